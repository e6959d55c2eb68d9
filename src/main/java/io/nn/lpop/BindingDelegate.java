/*
 * Exposes a library ViewBindingProperty as a plain Kotlin ReadOnlyProperty.
 */
package io.nn.lpop;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/** An activity's view binding property (the ViewBindingPropertyDelegate library's), read with getValue. */
public final class BindingDelegate implements ReadOnlyProperty<Object, Object> {
    private final ViewBindingProperty<Object, ?> property;

    @SuppressWarnings("unchecked")
    public BindingDelegate(ViewBindingProperty<?, ?> property) {
        // The cast is unchecked, so the property will accept any owner. A wrong owner only fails
        // inside the library's getValue.
        this.property = (ViewBindingProperty<Object, ?>) property;
    }

    @Override
    public Object getValue(Object thisRef, KProperty<?> kProperty) {
        // Every read goes to the library property, which binds on first use.
        return property.getValue(thisRef, kProperty);
    }
}
