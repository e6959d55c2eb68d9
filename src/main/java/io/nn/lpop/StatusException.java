/*
 * Passes a message and an integer code, optionally with a cause, straight to BaseStatusException.
 */
package io.nn.lpop;

public final class StatusException extends BaseStatusException {
  public StatusException(String message, int code) {
    super(message, code);
  }

  public StatusException(String message, int code, Throwable cause) {
    super(message, code, cause);
  }
}
