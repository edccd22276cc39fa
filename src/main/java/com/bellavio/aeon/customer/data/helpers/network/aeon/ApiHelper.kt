package com.bellavio.aeon.customer.data.helpers.network.aeon

import com.bellavio.aeon.customer.data.DataCallBack
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.categoryV2.CategoryV2Response
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.categoryV2.SearchChildCategoryParam
import okhttp3.OkHttpClient

/**
 * The app's helper for the members back end: every call of ApiCallHelper, plus the category calls
 * the Kotlin view models make with named arguments (which only Kotlin members take).
 */
class ApiHelper(okHttpClient: OkHttpClient) : ApiCallHelper(okHttpClient) {

    fun getListRootCategory(token: String?, callback: DataCallBack<CategoryV2Response>?) {
        processRequest(client.getRootCategories(getHeaders(token)), callback)
    }

    fun getListChildCategory(token: String?, codeCategory: String?, callback: DataCallBack<CategoryV2Response>?) {
        processRequest(client.getChildCategories(getHeaders(token), getParams(SearchChildCategoryParam(codeCategory ?: ""))), callback)
    }
}
