/*
 * Looks up a binding class's static inflate method once by reflection, then invokes it with a null
 * receiver on each call.
 */
package io.nn.lpop

import android.view.LayoutInflater
import java.lang.reflect.Method

/** The static inflate(LayoutInflater) method of a view binding class. */
class InflateViewBinding(viewBindingClass: Class<*>) {
    private val inflateMethod: Method = viewBindingClass.getMethod("inflate", LayoutInflater::class.java)

    fun inflate(inflater: LayoutInflater): ViewBinding = inflateMethod.invoke(null, inflater) as ViewBinding
}
