/*
 * Forwards login requests to UserApDataSource with no header map. The emitted ApiResponse wraps
 * the server's ApiResponseAp envelope, so callers unwrap both layers to reach LoginApResponse.
 */
package com.tv.core.data.remote.repository

import com.tv.core.data.remote.datasource.UserApDataSource
import com.tv.core.data.remote.response.ApiResponse
import com.tv.core.domain.model.ApiResponseAp
import com.tv.core.domain.model.LoginApRequest
import com.tv.core.domain.model.LoginApResponse

import kotlinx.coroutines.flow.Flow

class UserApRepository(private val source: UserApDataSource) : Repository() {

    fun loginAp(item: LoginApRequest): Flow<ApiResponse<ApiResponseAp<LoginApResponse>>> =
        source.checkLogin(item)
}
