package io.nn.lpop;

/** Marks a StageGroup as disposable. */
public interface Disposable {
}
