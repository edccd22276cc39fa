/*
 * Sealed wrapper that tags a result as success, loading or error.
 */
package com.tv.core.data.remote.response

sealed class ApiResponse<out T>(
    val data: T? = null,
    val message: String? = null,
    val code: Int? = 0
) {
    class Success<T>(data: T) : ApiResponse<T>(data)
    class Loading<T>(data: T? = null) : ApiResponse<T>(data)
    /**
     * The error code passed here is stored in the base field code.
     */
    class Error<T>(message: String, data: T? = null, errorCode: Int? = 0) :
        ApiResponse<T>(data, message, errorCode)
}
