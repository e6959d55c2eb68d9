/*
 * Makes every subclass a CoroutineScope, so launch and async can be called on it directly.
 */
package io.nn.lpop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** A view model that is itself the scope of its work: viewModelScope, cancelled when it is cleared. */
abstract class BaseViewModel : ViewModel(), CoroutineScope {
    /**
     * The context is read from viewModelScope, so work started here is cancelled in onCleared and
     * runs on the main dispatcher unless told otherwise.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext
}
