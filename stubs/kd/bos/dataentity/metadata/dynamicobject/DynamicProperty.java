/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.dataentity.metadata.dynamicobject;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;

/**
 * A property with a name, an alias and a display name.
 */
public class DynamicProperty implements IDataEntityProperty {

    private final String name;

    private final String alias;

    private final LocaleString displayName;

    /**
     * Creates a property; a null display name leaves it without one.
     */
    public DynamicProperty(String name, String alias, String displayName) {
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
}
