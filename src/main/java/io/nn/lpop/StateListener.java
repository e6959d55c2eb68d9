/*
 * Completion callback that receives the finished task as a TaskResult.
 */
package io.nn.lpop;

/** Told when a task completed. */
public interface StateListener {
    void onComplete(TaskResult taskResult);
}
