/*
 * Exposes a login check as a cold flow on the IO dispatcher that emits loading and then the call's
 * result, with doCatch given an error lambda and the class name.
 */
package com.tv.core.data.remote.datasource

import com.tv.core.data.remote.network.Api
import com.tv.core.data.remote.response.ApiResponse
import com.tv.core.domain.model.ApiResponseAp
import com.tv.core.domain.model.LoginApRequest
import com.tv.core.domain.model.LoginApResponse
import com.tv.core.utils.doCatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UserApDataSource (private val api: Api) : BaseDataSource() {
    /**
     * Simple class name passed to doCatch alongside both lambdas.
     */
    private val className = this.javaClass.simpleName

    fun checkLogin(item: LoginApRequest): Flow<ApiResponse<ApiResponseAp<LoginApResponse>>> = flow {
        doCatch(
            {
                emit(ApiResponse.Loading())
                emit(callApi(api.loginAsync(item)))
            },
            {
                // A null message becomes the text "null" through toString.
                emit(ApiResponse.Error(it.message.toString(), null))
            },
            className
        )
    }.flowOn(Dispatchers.IO)
}
