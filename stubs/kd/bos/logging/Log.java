/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.logging;

/**
 * A logger.
 */
public interface Log {

    /**
     * Tells whether warnings are written.
     */
    boolean isWarnEnabled();

    /**
     * Writes a warning.
     */
    void warn(String message);

    /**
     * Writes an information message.
     */
    void info(String message);

    /**
     * Writes an error.
     */
    void error(String message);

    /**
     * Writes an error with its cause.
     */
    void error(String message, Throwable throwable);
}
