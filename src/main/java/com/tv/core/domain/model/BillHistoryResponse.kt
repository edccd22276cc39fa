/*
 * Carries one page of BillHistory items plus a cursor; either may be null.
 */
package com.tv.core.domain.model

data class BillHistoryResponse(

        var cursor: String? = null,

        var data: List<BillHistory>? = null

)
