/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.entity;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;

/**
 * An entity type: a name, an alias, a display name and a list of properties.
 */
public class EntityType implements IDataEntityType {

    private final String name;

    private final String alias;

    private final LocaleString displayName;

    private final List<IDataEntityProperty> properties = new ArrayList<>();

    /**
     * Creates a type without properties; a null display name leaves it without one.
     */
    public EntityType(String name, String alias, String displayName) {
        this.name = name;
        this.alias = alias;
        this.displayName = displayName == null ? null : new LocaleString(displayName);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAlias() {
        return alias;
    }

    /**
     * Returns the display name, or null when there is none.
     */
    public LocaleString getDisplayName() {
        return displayName;
    }

    @Override
    public List<IDataEntityProperty> getProperties() {
        return properties;
    }
}
