package com.bellavio.aeon.customer.utils.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs [onSuccess] for a success state and [onFailed] for a failed one; the state before any
 * answer runs neither.
 */
fun <T> UiState<T>.handleStateFlow(onSuccess: () -> Unit, onFailed: () -> Unit) {
    when (state) {
        RepoState.SUCCESS -> onSuccess()
        RepoState.FAIL -> onFailed()
        else -> Unit
    }
}

/**
 * The same for a state passed in. Screens name the two actions response/error or
 * onSuccess/onFailed; both names are taken, and the later pair wins when both are given.
 */
fun <T> handleStateFlow(
    state: UiState<T>,
    response: () -> Unit = {},
    error: () -> Unit = {},
    onSuccess: () -> Unit = response,
    onFailed: () -> Unit = error,
) {
    state.handleStateFlow(onSuccess, onFailed)
}

/**
 * Runs the block in the owner's lifecycle scope once it is at least created; it is cancelled when
 * the owner is destroyed.
 */
fun LifecycleOwner.launchWhenCreated(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launchWhenCreated(block)

/**
 * Starts each block in its own coroutine of the fragment's lifecycle scope, so several flows can
 * be collected at once.
 */
fun Fragment.initLaunch(vararg blocks: suspend CoroutineScope.() -> Unit): List<Job> =
    blocks.map { launchWhenCreated(it) }

@JvmName("initLaunchIn")
fun initLaunch(fragment: Fragment, vararg blocks: suspend CoroutineScope.() -> Unit): List<Job> =
    blocks.map { fragment.launchWhenCreated(it) }
