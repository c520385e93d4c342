/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.dataentity.entity;

/**
 * A text that may differ per language.
 */
public interface ILocaleString {

    /**
     * Returns the text in the current language.
     */
    String getLocaleValue();
}
