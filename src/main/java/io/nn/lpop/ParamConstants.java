package io.nn.lpop;

/** Constants of rollout assignments. */
public final class ParamConstants {
    public static final int MARKER = 0;
}
