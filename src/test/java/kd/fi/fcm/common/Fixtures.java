package kd.fi.fcm.common;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * Does the host's part for the tests: registers entity types and makes records of them.
 */
public final class Fixtures {

    private Fixtures() {
    }

    /**
     * Registers a type with the given properties, plain fields for the names, and empties its rows.
     */
    public static EntityType type(String name, Object... properties) {
        EntityType type = new EntityType(name, "t_" + name, name);
        for (Object property : properties) {
            type.getProperties().add(property instanceof String ? field((String)property) : (IDataEntityProperty)property);
        }
        EntityMetadataCache.register(type);
        BusinessDataServiceHelper.rows(name).clear();
        return type;
    }

    /**
     * A plain field whose alias and display name are its name.
     */
    public static DynamicProperty field(String name) {
        return new DynamicProperty(name, name, name);
    }

    /**
     * A new record of a registered type with the given name and value pairs.
     */
    public static DynamicObject record(String entityName, Object... namesAndValues) {
        DynamicObject record = BusinessDataServiceHelper.newDynamicObject(entityName);
        for (int i = 0; i < namesAndValues.length; i += 2) {
            record.set((String)namesAndValues[i], namesAndValues[i + 1]);
        }
        return record;
    }
}
