/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The registered entity types, by name.
 */
public class EntityMetadataCache {

    private static final Map<String, EntityType> TYPES = new ConcurrentHashMap<>();

    private EntityMetadataCache() {
    }

    /**
     * Registers a type under its name, replacing one registered before under that name.
     */
    public static void register(EntityType type) {
        TYPES.put(type.getName(), type);
    }

    /**
     * Returns the type registered under the name; throws for an unknown name.
     */
    public static EntityType getDataEntityType(String name) {
        EntityType type = name == null ? null : TYPES.get(name);
        if (type == null) {
            throw new IllegalArgumentException("entity type not registered: " + name);
        }
        return type;
    }
}
