/*
 * Keeps one ViewTargetRequestManager per view, created lazily.
 */
package io.nn.lpop

import android.view.View
import java.util.WeakHashMap

object BitmapConfigs {
    /**
     * Views are weak keys, so a view's manager can be collected with the view.
     */
    private val managers = WeakHashMap<View, ViewTargetRequestManager>()

    /** The view's request manager, made on first use. */
    @JvmStatic
    @Synchronized
    fun requestManager(view: View): ViewTargetRequestManager = managers.getOrPut(view) { ViewTargetRequestManager() }
}
