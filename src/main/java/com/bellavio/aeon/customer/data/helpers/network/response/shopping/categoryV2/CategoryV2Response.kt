/*
 * Holds a category listing: an optional list of categories, each of which can nest child
 * categories of the same type, plus a total and an untyped hotdeal value.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.categoryV2

data class CategoryV2Response(
    val hotdeal: Any?,
    val param: List<Category>?,
    val total: Int?
) {
    /**
     * listChilds is the only var, so a category's children can be replaced after construction;
     * every other field is fixed and nullable.
     */
    data class Category(
        val Ancestor: Any?,
        val category_parent: Any?,
        val category_parent_root: Any?,
        val code: String?,
        val description: String?,
        val display_setting: Int?,
        val group_code: String?,
        val id: Int?,
        val langcode: String?,
        var listChilds: List<Category>?,
        val name: String?,
        val products: Any?,
        val status: Int?,
        val total: Int?,
        val url_image: String?,
        val url_image_cache: String?
    )
}
