package io.nn.lpop

import java.util.WeakHashMap

/** Per-view data kept only while the view lives. */
object md3 {
    @JvmField
    val a = WeakHashMap<Any, Any>()
}
