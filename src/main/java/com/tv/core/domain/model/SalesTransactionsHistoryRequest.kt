/*
 * Sales history page request: a cursor and a limit, both null by default.
 */
package com.tv.core.domain.model

data class SalesTransactionsHistoryRequest(
    var cursor: String? = null,
    var limit: Int? = null
)
