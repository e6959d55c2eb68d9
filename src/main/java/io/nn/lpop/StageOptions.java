package io.nn.lpop;

/** Options a StageGroup is made with. */
public interface StageOptions {
}
