package io.nn.lpop;

/** Callback that a ViewAccessor walks a view tree with. */
public interface ViewTreeCallback {
}
