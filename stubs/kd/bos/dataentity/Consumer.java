/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.dataentity;

/**
 * An action on one value.
 */
@FunctionalInterface
public interface Consumer<T> {

    /**
     * Performs the action on the value.
     */
    void accept(T t);
}
