/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.dataentity.entity;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.IDataEntityType;

/**
 * A record of an entity type: its values held by property name.
 */
public class DynamicObject {

    private final IDataEntityType dataEntityType;

    private final Map<String, Object> values = new HashMap<>();

    /**
     * Creates an empty record of the given type.
     */
    public DynamicObject(IDataEntityType dataEntityType) {
        this.dataEntityType = dataEntityType;
    }

    /**
     * Returns the record's entity type.
     */
    public IDataEntityType getDataEntityType() {
        return dataEntityType;
    }

    /**
     * Returns the value of a property. A dotted name "a.b" reads b of the record held in a, and
     * gives null when a is null.
     */
    public Object get(String name) {
        int dot = name.indexOf('.');
        if (dot < 0) {
            return values.get(name);
        }
        DynamicObject nested = (DynamicObject)values.get(name.substring(0, dot));
        return nested == null ? null : nested.get(name.substring(dot + 1));
    }

    /**
     * Sets the value of a property.
     */
    public void set(String name, Object value) {
        values.put(name, value);
    }

    /**
     * Returns the value as text; null stays null.
     */
    public String getString(String name) {
        Object value = get(name);
        return value == null ? null : value.toString();
    }

    /**
     * Returns the value as a long: null gives 0, numbers and numeric text are converted.
     */
    public long getLong(String name) {
        Object value = get(name);
        if (value == null) {
            return 0L;
        }
        return value instanceof Number ? ((Number)value).longValue() : Long.parseLong(value.toString().trim());
    }

    /**
     * Returns the value as a boolean: null gives false, and the text "1" or "true" gives true.
     */
    public boolean getBoolean(String name) {
        Object value = get(name);
        if (value instanceof Boolean) {
            return (Boolean)value;
        }
        String text = String.valueOf(value);
        return "1".equals(text) || "true".equalsIgnoreCase(text);
    }

    /**
     * Returns the value as a date.
     */
    public Date getDate(String name) {
        return (Date)get(name);
    }

    /**
     * Returns the value as a localized text; plain text is wrapped.
     */
    public ILocaleString getLocaleString(String name) {
        Object value = get(name);
        if (value == null || value instanceof ILocaleString) {
            return (ILocaleString)value;
        }
        return new LocaleString(value.toString());
    }

    /**
     * Returns the record held in a property.
     */
    public DynamicObject getDynamicObject(String name) {
        return (DynamicObject)get(name);
    }

    /**
     * Returns the rows held in a property; an empty collection is created and held on first read.
     */
    public DynamicObjectCollection getDynamicObjectCollection(String name) {
        DynamicObjectCollection rows = (DynamicObjectCollection)get(name);
        if (rows == null) {
            rows = new DynamicObjectCollection();
            set(name, rows);
        }
        return rows;
    }

    /**
     * Returns a new record of the same type with the same values, each collection in a new list.
     */
    public DynamicObject copy() {
        DynamicObject copy = new DynamicObject(dataEntityType);
        values.forEach((name, value) -> copy.set(name,
            value instanceof DynamicObjectCollection ? new DynamicObjectCollection((DynamicObjectCollection)value) : value));
        return copy;
    }
}
