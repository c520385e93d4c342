/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.orm.query;

/**
 * The empty value of a filter row left blank; it compares as empty text.
 */
public class QEmptyValue {

    @Override
    public String toString() {
        return "";
    }
}
