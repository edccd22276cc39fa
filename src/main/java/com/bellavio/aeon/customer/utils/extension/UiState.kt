package com.bellavio.aeon.customer.utils.extension

/**
 * Outcome of a repository call as view models hand it to screens.
 */
enum class RepoState {
    NONE, SUCCESS, FAIL
}

/**
 * State of one request for a screen: its [state], the [result] on success, and on failure the
 * [message] and [code] to show. View models name the parts differently when they build one
 * (data or result; message, mess or error; code or errorCode), so the constructor takes each
 * name and the state keeps one of each. A new UiState() is the state before any answer.
 */
open class UiState<T>(
    val state: RepoState = RepoState.NONE,
    data: T? = null,
    message: String? = null,
    errorCode: Int? = null,
    code: Int? = null,
    error: String? = null,
    mess: String? = null,
) {
    private val data: T? = data

    /**
     * The answer of a success state; null in any other state.
     */
    @Suppress("UNCHECKED_CAST")
    val result: T
        get() = data as T
    val message: String? = message ?: mess ?: error
    val code: Int? = code ?: errorCode

    /**
     * A success state with its data.
     */
    class Success<T>(val data: T?) : UiState<T>(RepoState.SUCCESS, data)

    /**
     * A failed state with its message and code.
     */
    class Error<T>(message: String? = null, code: Int? = null) :
        UiState<T>(RepoState.FAIL, message = message, code = code)
}
