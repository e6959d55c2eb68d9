/*
 * Looks up a view binding class's bind(View) method once, by reflection.
 */
package io.nn.lpop

import android.view.View
import java.lang.reflect.Method

/** The static bind(View) method of a view binding class. */
class BindViewBinding(viewBindingClass: Class<*>) {
    /**
     * The lookup throws NoSuchMethodException at construction if the class has no public
     * bind(View).
     */
    val bindMethod: Method = viewBindingClass.getMethod("bind", View::class.java)
}
