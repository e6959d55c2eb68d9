/*
 * Lets app bindings satisfy the AndroidX interface. By default getRoot throws with the binding's
 * simple class name, so a delegate that asks a binding without a root for its root fails at once.
 */
package io.nn.lpop;

import android.view.View;

/** The app's bindings, joined to AndroidX's ViewBinding so its delegates accept them. */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {

    /** Several bindings keep no root field; only those that do override this. */
    @Override
    default View getRoot() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " keeps no root view");
    }
}
