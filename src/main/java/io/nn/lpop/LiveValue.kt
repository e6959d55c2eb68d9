package io.nn.lpop

import androidx.lifecycle.MutableLiveData

/** The view models' observable state: AndroidX MutableLiveData. */
typealias LiveValue<T> = MutableLiveData<T>
