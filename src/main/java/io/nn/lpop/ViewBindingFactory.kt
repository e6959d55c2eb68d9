/*
 * Maps a Fragment to a ViewBinding by choosing a strategy from type: 0 binds the host's existing
 * view through a cached bind method, and every other value inflates a new binding with the host's
 * layout inflater. Each branch works on the host given to the constructor rather than on the
 * argument passed to invoke.
 */
package io.nn.lpop

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ViewBindingFactory(
    private val viewBindingClass: Class<*>, private val host: Fragment, private val type: Int
) : Lambda<Any?>(1), Function1<Fragment, Any?> {
    override fun invoke(it: Fragment): ViewBinding = when (type) {
        0 -> {
            // Repeated calls for the same binding class reuse one BindViewBinding from bindCache.
            val bind = ViewBindingCache.bindCache.getOrPut(viewBindingClass) {
                BindViewBinding(viewBindingClass)
            }
            // bindMethod is called statically with a null receiver; requireView throws
            // IllegalStateException when the host has no view yet.
            bind.bindMethod.invoke(null, host.requireView()) as ViewBinding
        }

        // This branch requires host to be a DialogFragment. The inflater is created once and
        // cached on the host.
        1 -> {
            val inflate = ViewBindingCache.inflaterFor(viewBindingClass)
            val dialogHost = host as DialogFragment
            var inflater = dialogHost.layoutInflaterCache
            if (inflater == null) {
                inflater = dialogHost.onGetLayoutInflater(null)
                dialogHost.layoutInflaterCache = inflater
            }
            inflate.inflate(inflater)
        }

        else -> {
            // Used for each type other than 0 and 1; the inflater from onGetLayoutInflater(null)
            // is stored on the host so later calls reuse it.
            val inflate = ViewBindingCache.inflaterFor(viewBindingClass)
            var inflater = host.layoutInflaterCache
            if (inflater == null) {
                inflater = host.onGetLayoutInflater(null)
                host.layoutInflaterCache = inflater
            }
            inflate.inflate(inflater)
        }
    }
}
