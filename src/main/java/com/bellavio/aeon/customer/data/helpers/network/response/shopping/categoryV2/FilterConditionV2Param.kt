/*
 * Pairs a category code with a store; LangCode defaults to "vi" and can be changed.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.categoryV2

class FilterConditionV2Param(
    val cate_code: String,
    val store: Int,
    var LangCode:String= "vi"
) {
}
