/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

/**
 * A field that refers to a record of another entity type.
 */
public class BasedataProp extends DynamicProperty {

    private final IDataEntityType complexType;

    /**
     * Creates the field referring to records of the given type.
     */
    public BasedataProp(String name, String alias, String displayName, IDataEntityType complexType) {
        super(name, alias, displayName);
        this.complexType = complexType;
    }

    /**
     * Returns the referenced type.
     */
    public IDataEntityType getComplexType() {
        return complexType;
    }
}
