package io.nn.lpop

import android.view.LayoutInflater
import androidx.fragment.app.Fragment

/**
 * A fragment's layout inflater. Fragment.getLayoutInflater() makes it once and keeps it itself, so
 * the value read is the kept one and storing it back has nothing left to do.
 */
var Fragment.layoutInflaterCache: LayoutInflater?
    get() = layoutInflater
    set(@Suppress("UNUSED_PARAMETER") value) {}
