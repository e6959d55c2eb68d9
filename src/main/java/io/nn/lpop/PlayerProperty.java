package io.nn.lpop;

import kotlin.reflect.KProperty;

/** A delegated property as the binding delegates receive it: Kotlin's KProperty. */
@SuppressWarnings("rawtypes")
public interface PlayerProperty extends KProperty {
}
