/*
 * Turns a failed ticket image upload into an error state for the collector.
 */
package com.tv.core.data.remote.datasource

import com.tv.core.data.remote.response.ApiResponse
import com.tv.core.domain.model.izihelp.ImageTicket
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an error state carrying the exception message.
 */
class ImageTicketUploadErrorAction(
    private val collector: FlowCollector<ApiResponse<ImageTicket>>
) {

    suspend fun execute( e: Exception) {

        // A null exception message becomes the text "null" through toString, and the second
        // argument is null.
        collector.emit(
            value = ApiResponse.Error(
                e.message.toString(),
                null
            )
        )
    }

}
