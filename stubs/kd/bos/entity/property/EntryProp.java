/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

/**
 * An entry: rows of another entity type held by a record.
 */
public class EntryProp extends DynamicProperty {

    private final IDataEntityType itemType;

    /**
     * Creates the entry whose rows are of the given type.
     */
    public EntryProp(String name, String alias, String displayName, IDataEntityType itemType) {
        super(name, alias, displayName);
        this.itemType = itemType;
    }

    /**
     * Returns the type of the entry's rows.
     */
    public IDataEntityType getItemType() {
        return itemType;
    }
}
