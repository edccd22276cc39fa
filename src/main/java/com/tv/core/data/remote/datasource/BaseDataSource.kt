/*
 * Wraps Retrofit calls so that each one returns an ApiResponse: Success holding a non-null body,
 * or Error holding a message and usually the HTTP code. callApi runs a blocking Call, while
 * apiCall awaits a suspend lambda that returns a Response. Both turn thrown exceptions into an
 * Error. Both use getMessageFromResponse to read a message from a JSON error body. Subclasses
 * inherit these helpers and log under their own class name.
 */
package com.tv.core.data.remote.datasource

import com.google.gson.Gson
import com.tv.core.data.remote.response.ApiResponse
import com.tv.core.domain.model.ErrorResponse
import com.tv.core.domain.model.enum_.RequestStatus
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber
import java.util.concurrent.TimeoutException

open class BaseDataSource {

    /**
     * This is resolved at runtime, so a subclass instance logs under the subclass's simple name,
     * not BaseDataSource.
     */
    private val className: String = this.javaClass.simpleName

    /**
     * execute() blocks the calling thread until the response arrives or the call fails.
     */
    fun <T : Any> callApi(request: Call<T>, call: ((ApiResponse<T>) -> Unit)? = null): ApiResponse<T> {

        // The catch block reports this value: 204 if execute() throws, otherwise the code of the
        // response already received.
        var errorCode = 204
        try {
            // A timeout is rethrown without its original message
            val response = try {
                request.execute()
            } catch (e: TimeoutException) {
                throw TimeoutException()
            }
            errorCode = response.code()
            if (response.isSuccessful) {
                Timber.tag(className).i("makeApiCall: %s", response)
                Timber.tag(className).i("isSuccess: %s", response.isSuccessful)
                Timber.tag(className).i("callBody: %s", response.body())
                val body = response.body()
                if (body != null) {
                    return ApiResponse.Success(body)
                }
                // A 2xx reply with a null body, such as a 204, becomes an Error that carries that
                // code rather than a Success.
                return ApiResponse.Error("body null", errorCode = errorCode)
            } else {
                // The bad-gateway status returns an empty message and skips error-body parsing.
                if (response.code() == RequestStatus.BAD_GATEWAY.value) {
                    return ApiResponse.Error("", errorCode = response.code())
                } else if (response.code() == RequestStatus.NO_CONTENT.value) {
                    return ApiResponse.Error("body null", errorCode = response.code())
                } else {
                    val msg = getMessageFromResponse(response)

                    Timber.tag("Error").e(response.message())
                    Timber.tag("ErrorCode").e(response.code().toString())
                    Timber.tag("ErrorCodeBody").e(msg)
                    var message = msg.ifEmpty {
                        response.message()
                    }
                    // Unauthenticated errors leave data unset. Other errors pass response.body(),
                    // which Retrofit leaves null for non-2xx responses.
                    if (response.code() == RequestStatus.NO_AUTHENTICATION.value) {
                        return ApiResponse.Error(
                            message,
                            errorCode = response.code()
                        )
                    }
                    return ApiResponse.Error(
                        message,
                        data = response.body(),
                        errorCode = response.code()
                    )
                }
            }
        } catch (e: Exception) {
            // If e.message is null, toString() produces the text "null" as the error message.
            return ApiResponse.Error(e.message.toString(),errorCode = errorCode)
        }
    }

    /**
     * Unlike callApi, this version leaves errorCode unset for a null success body and for
     * exceptions.
     */
    suspend fun <T : Any> apiCall(call: suspend () -> Response<T>): ApiResponse<T> {
        try {
            val response: Response<T> = call()
            Timber.tag(className).i("makeApiCall: %s", response)
            Timber.tag(className).i("callSms: %s", response.message())
            Timber.tag(className).i("isSuccess: %s", response.isSuccessful)
            Timber.tag(className).i("callBody: %s", response.body())
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    return ApiResponse.Success(body)
                }
                return ApiResponse.Error("body null")
            } else {
                // Only the unauthenticated and bad-request statuses read the error body; any other
                // status uses the HTTP reason phrase.
                if (response.code() == RequestStatus.NO_AUTHENTICATION.value) {
                    val message = getMessageFromResponse(response)
                    return ApiResponse.Error(message, null, response.code())
                } else if (response.code() == RequestStatus.BAD_REQUEST.value) {
                    val message = getMessageFromResponse(response)
                    return ApiResponse.Error(message, data = response.body(), errorCode = response.code())
                } else {
                    val message = response.message().toString()
                    return ApiResponse.Error(message,errorCode = response.code())
                }
            }
        } catch (e: Exception) {
            return ApiResponse.Error(e.message.toString())
        }
    }

    private fun <T> getMessageFromResponse(response: Response<T>): String {
        try {
            val errorBody = response.errorBody()!!.string()
            // Gson returns null for an empty error body, so the assignment to the non-null type
            // fails and control reaches the catch.
            val responseBody: ErrorResponse = Gson().fromJson(errorBody, ErrorResponse::class.java)
            val message: String? = responseBody.message
            // An error body whose message is null or empty also falls back to the reason phrase.
            return if (message.isNullOrEmpty()) response.message() else message
        } catch (e: Exception) {
            // A null error body or malformed JSON ends here, and the HTTP reason phrase is
            // returned instead.
            return response.message()
        }
    }

}
