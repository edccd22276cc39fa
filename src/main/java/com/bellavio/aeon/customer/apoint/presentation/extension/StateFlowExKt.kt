/*
 * Helpers over MutableStateFlow. sendValue assigns a value. call assigns the current value back on
 * either thread. asStateFlow returns the same instance, typed as read-only.
 */
package com.bellavio.aeon.customer.apoint.presentation.extension

import android.os.Looper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

fun <T> MutableStateFlow<T>.sendValue(value: T) {
    this.value = value
}

private fun isRunOnMainThread() = Looper.myLooper() == Looper.getMainLooper()

fun <T> MutableStateFlow<T>.call() {
    if (isRunOnMainThread()) {
        this.value = this.value
    } else {
        this.sendValue(this.value)
    }
}

/**
 * No wrapper is made, so a caller can cast the result back to MutableStateFlow.
 */
fun <T> MutableStateFlow<T>.asStateFlow(): StateFlow<T> = this
