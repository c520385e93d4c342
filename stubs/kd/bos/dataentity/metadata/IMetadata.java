/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.dataentity.metadata;

/**
 * A named piece of metadata.
 */
public interface IMetadata {

    /**
     * Returns the name.
     */
    String getName();

    /**
     * Returns the alias, the name of the column that stores it.
     */
    String getAlias();
}
