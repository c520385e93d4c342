/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.entity.property;

/**
 * A big-integer field, a kind of decimal field.
 */
public class BigIntProp extends DecimalProp {

    /**
     * Creates the field.
     */
    public BigIntProp(String name, String alias, String displayName) {
        super(name, alias, displayName);
    }
}
