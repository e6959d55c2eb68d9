/*
 * Callback that receives a task's result as an untyped Object.
 */
package io.nn.lpop;

/** Told a task's result. */
public interface ResultSink {
    void onResult(Object result);
}
