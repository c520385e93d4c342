/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.dataentity.metadata;

import java.util.List;

/**
 * An entity type: a name and its properties.
 */
public interface IDataEntityType extends IMetadata {

    /**
     * Returns the properties, a list that may be added to.
     */
    List<IDataEntityProperty> getProperties();
}
