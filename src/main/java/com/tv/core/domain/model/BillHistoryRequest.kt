/*
 * Holds an optional paging cursor and page size for bill history.
 */
package com.tv.core.domain.model

data class BillHistoryRequest(

        var cursor: String? = null,

        var limit: Int? = null

)
