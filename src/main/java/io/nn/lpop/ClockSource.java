package io.nn.lpop;

/** The scheduler a StageGroup keeps. */
public interface ClockSource {
}
