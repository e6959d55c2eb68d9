package io.nn.lpop

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.viewBinding

/** A fragment's view binding delegate: binds the fragment's view on first read, cleared with the view. */
object BindingDelegates {
    @JvmStatic
    fun <T : ViewBinding> viewBinding(fragment: Fragment, bindingClass: Class<T>) = fragment.viewBinding(bindingClass)
}
