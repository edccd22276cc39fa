/*
 * Holds the member access token parsed from member_access_token.
 */
package com.tv.core.domain.model

import com.google.gson.annotations.SerializedName

data class LoginApResponse(
    @SerializedName("member_access_token")
    var memberAccessToken: String? = null
)
