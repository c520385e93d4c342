/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.entity.filter;

/**
 * One row of a filter condition: a field, a compare such as "=" or "in", and a value.
 */
public class FilterRow {

    private final String fieldName;

    private final String compare;

    private final Object value;

    /**
     * Creates the row.
     */
    public FilterRow(String fieldName, String compare, Object value) {
        this.fieldName = fieldName;
        this.compare = compare;
        this.value = value;
    }

    /**
     * Returns the field name.
     */
    public String getFieldName() {
        return fieldName;
    }

    /**
     * Returns the compare.
     */
    public String getCompare() {
        return compare;
    }

    /**
     * Returns the value.
     */
    public Object getValue() {
        return value;
    }
}
