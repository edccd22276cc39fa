package com.tv.core.utils

import kotlinx.coroutines.CancellationException
import timber.log.Timber

/**
 * Runs block; an exception it throws (other than a cancellation) is logged under className and
 * handed to onErrorCallback.
 */
suspend inline fun doCatch(
    block: () -> Unit,
    onErrorCallback: (Throwable) -> Unit,
    className: String
) {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.tag(className).e(e)
        onErrorCallback(e)
    }
}
