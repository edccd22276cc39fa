/*
 * Carries only the parent category identifier, as a non-null string.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.categoryV2

class SearchChildCategoryParam(
    val category_parent: String
) {
}
