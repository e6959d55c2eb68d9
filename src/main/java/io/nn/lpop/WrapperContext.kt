/*
 * A CoroutineExceptionHandler element registered under the handler key, so a context that holds it
 * receives uncaught failures of the coroutines launched there.
 */
package io.nn.lpop

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Logs what fails uncaught in the image loader's scope, so one failed request does not crash the app. */
class WrapperContext(private val imageLoader: RealImageLoader) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The handler only logs, under the RealImageLoader tag with the loader and the stack
        // trace. The exception is not rethrown.
        Log.e("RealImageLoader", "Image request failed in $imageLoader", exception)
    }
}
