package io.nn.lpop

import android.view.View
import androidx.core.view.ViewCompat

/** View helpers: [k] gives a view's transition name. */
object ad3 {
    @JvmStatic
    fun k(view: View): String? = ViewCompat.getTransitionName(view)
}
