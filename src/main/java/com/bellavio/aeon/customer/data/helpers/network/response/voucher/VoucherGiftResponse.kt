/*
 * Holds one voucher record read from a network response, and every property is nullable with a
 * null default, so a record built with no arguments has all fields null.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.voucher

/**
 * Properties typed Any? carry no static type, so callers must check what runtime type they
 * actually hold before using them.
 */
data class VoucherGiftResponse(
     val activity_at: Any? = null,
     val category_code: String? = null,
     val created_at: Any? = null,
     val created_by: Any? = null,
     val customer_id: Int? = null,
     val deactivation_transaction_id: Any? = null,
     val expire_date: String? = null,
     val modified_at: Any? = null,
     val modified_by: Any? = null,
     val status: Int? = null,
     val transaction_id: Any? = null,
     val used_at: Any? = null,
     val voucher_code: String? = null,
     val voucher_price: Long? = null,
     val voucher_type: Any? = null,
     val url_image: String? = null,
     val event_name: String? = null,
     val event_name_english: String? = null
)
