package io.nn.lpop;

/** Owner of a StageGroup's stage handlers. */
public interface StageOwner {
}
