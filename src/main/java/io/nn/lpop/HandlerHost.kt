package io.nn.lpop

import android.os.Handler

/** Runs work on [handler]. */
class HandlerHost(@JvmField val handler: Handler)
