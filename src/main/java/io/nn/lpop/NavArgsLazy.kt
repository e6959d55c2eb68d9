/*
 * Lazily builds navigation arguments by reflectively calling the args class's static fromBundle on
 * a bundle from argsProducer. The result is cached on this instance, and the looked-up Method is
 * cached per class in fromBundleMethods, which is kept outside the instance.
 */
package io.nn.lpop

import android.os.Bundle
import androidx.navigation.NavArgs
import java.lang.reflect.Method
import kotlin.reflect.KClass

class NavArgsLazy<Args : NavArgs>(
    val navArgsClass: KClass<Args>,
    val argsProducer: () -> Bundle
) : Lazy<Args> {
    var cached: Args? = null

    override val value: Args
        get() {
            var args = this.cached
            if (args == null) {
                val bundle: Bundle = this.argsProducer()
                var method: Method? = fromBundleMethods[this.navArgsClass]
                if (method == null) {
                    // The lookup runs only on a cache miss, so later instances for the same args
                    // class skip reflection.
                    method = this.navArgsClass.java.getMethod("fromBundle", *fromBundleParameterTypes)
                    fromBundleMethods[this.navArgsClass] = method
                }
                @Suppress("UNCHECKED_CAST")
                args = method.invoke(null, bundle) as Args
                this.cached = args
            }
            return args
        }

    override fun isInitialized(): Boolean = this.cached != null
}
