package io.nn.lpop

import android.app.Activity

/** Holds the activity it was made for and the kind of callback (MainActivity keeps one, kind 0). */
class ActivityCallback(val activity: Activity, val kind: Int)
