/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.exception;

/**
 * An error's code and message.
 */
public class ErrorCode {

    private final String code;

    private final String message;

    /**
     * Creates the error code.
     */
    public ErrorCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Returns the code.
     */
    public String getCode() {
        return code;
    }

    /**
     * Returns the message.
     */
    public String getMessage() {
        return message;
    }
}
