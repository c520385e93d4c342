/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

/**
 * A decimal field.
 */
public class DecimalProp extends DynamicProperty {

    /**
     * Creates the field.
     */
    public DecimalProp(String name, String alias, String displayName) {
        super(name, alias, displayName);
    }
}
