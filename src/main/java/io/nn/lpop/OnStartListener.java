package io.nn.lpop;

/** Told when a download starts running. */
public interface OnStartListener {
    void onStart();
}
