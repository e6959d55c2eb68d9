package io.nn.lpop;

/** Owns the view models a state is built for. */
public interface ViewModelOwner {
}
