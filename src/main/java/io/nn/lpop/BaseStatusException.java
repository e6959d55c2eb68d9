/*
 * A checked exception that keeps a numeric status next to its message and optional cause.
 */
package io.nn.lpop;

/** An exception carrying a numeric status code with its message. */
public class BaseStatusException extends Exception {
    /**
     * Set once in the constructor and read by callers to tell failures apart.
     */
    public final int code;

    public BaseStatusException(String message, int code) {
        super(message);
        this.code = code;
    }

    public BaseStatusException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
