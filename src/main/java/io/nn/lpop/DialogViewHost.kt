package io.nn.lpop

/** A fragment shown as a dialog: AndroidX DialogFragment. */
typealias DialogViewHost = androidx.fragment.app.DialogFragment
