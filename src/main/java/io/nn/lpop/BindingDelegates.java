/*
 * Makes a fragment's view binding property through the ViewBindingPropertyDelegate library.
 */
package io.nn.lpop;

import androidx.fragment.app.Fragment;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

/** A fragment's view binding, bound to its view on first read and cleared with the view (ViewBindingPropertyDelegate). */
public final class BindingDelegates {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ViewBindingProperty viewBinding(Fragment fragment, Class<?> viewBindingClass) {
        // The factory is passed, as a raw Function1, as the function the library calls to make the
        // binding. Its type arguments are erased to fit the library signature.
        return FragmentViewBindings.viewBindingFragment(fragment, (kotlin.jvm.functions.Function1) new ViewBindingFactory(viewBindingClass, fragment, 0));
    }
}
