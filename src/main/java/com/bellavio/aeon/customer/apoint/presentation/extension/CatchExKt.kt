package com.bellavio.aeon.customer.apoint.presentation.extension

import timber.log.Timber

/**
 * Runs block; an exception it throws is logged, so a bad row or response does not end the screen.
 */
inline fun doCatch(block: () -> Unit) {
    doCatch(block) {}
}

/**
 * Runs block; an exception it throws is logged and handed to onError.
 */
inline fun doCatch(block: () -> Unit, onError: (Exception) -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        Timber.e(e)
        onError(e)
    }
}
