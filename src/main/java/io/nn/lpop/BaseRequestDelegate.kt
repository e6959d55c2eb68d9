package io.nn.lpop

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Job

/** Delegate of a request whose target is not a view. */
class BaseRequestDelegate(lifecycle: Lifecycle, job: Job) : RequestDelegate(lifecycle, job)
