package io.nn.lpop;

/** Marks a StageGroup as a lifecycle of stages. */
public interface Lifecycle {
}
