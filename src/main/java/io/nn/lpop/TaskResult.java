package io.nn.lpop;

/** A completed task. */
public interface TaskResult {
}
