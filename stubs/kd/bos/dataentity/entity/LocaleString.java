/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.dataentity.entity;

/**
 * A localized text holding one value, the same in every language.
 */
public class LocaleString implements ILocaleString {

    private final String value;

    /**
     * Wraps the given text.
     */
    public LocaleString(String value) {
        this.value = value;
    }

    @Override
    public String getLocaleValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
