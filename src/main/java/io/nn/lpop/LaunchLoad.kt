/*
 * Launches a loading coroutine tied to the view model's lifetime and maps IO failures to error
 * codes.
 */
package io.nn.lpop

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drake.net.exception.ConvertException
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs a screen's load in the view model's scope. A failure becomes an ErrorState in [state]:
 * 0 when the server's host is unknown (no internet), 1 when the connection fails, 2 otherwise.
 */
fun <T> ViewModel.launchLoad(state: MutableLiveData<ChannelState<T>>, load: suspend CoroutineScope.() -> Unit) =
    viewModelScope.launch {
        try {
            load()
        } catch (e: IOException) {
            // ConvertException is checked first; otherwise a cause of UnknownHostException gives 0
            // and any other IOException gives 1. Exceptions other than IOException propagate.
            state.value = ErrorState(if (e is ConvertException) 2 else if (e.cause is UnknownHostException) 0 else 1)
        }
    }
