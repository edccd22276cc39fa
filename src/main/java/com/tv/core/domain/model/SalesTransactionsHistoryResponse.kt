/*
 * One page of sales history entries, together with a cursor string.
 */
package com.tv.core.domain.model

data class SalesTransactionsHistoryResponse(
    var cursor: String? = null,
    var data: List<SalesTransactionsHistoryD>? = null
)
