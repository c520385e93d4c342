/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.exception;

/**
 * A business error shown to the user.
 */
public class KDBizException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Creates the error with its message.
     */
    public KDBizException(String message) {
        super(message);
    }
}
