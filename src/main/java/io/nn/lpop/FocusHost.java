package io.nn.lpop;

/** Owner of a FocusListener: a CreateWindowStackEntry (type 0) or an EdgeGlow (any other type). */
public interface FocusHost {
}
