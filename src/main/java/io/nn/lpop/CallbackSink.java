/*
 * Receives a task's end: a failure with its exception, or completion without a value.
 */
package io.nn.lpop;

/** Told when a task fails or is done without a result. */
public interface CallbackSink {
    void onFailure(Exception exception);

    void onDone();
}
