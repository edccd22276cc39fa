/*
 * Drives one ticket image upload through a flow collector, passing the given map and request body
 * to the data source's API call.
 */
package com.tv.core.data.remote.datasource

import com.tv.core.data.remote.response.ApiResponse
import com.tv.core.domain.model.izihelp.ImageTicket
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody

/**
 * Emits a loading state, then the result of uploading the ticket image.
 */
class ImageTicketUploadAction(
    private val collector: FlowCollector<ApiResponse<ImageTicket>>,
    private val source: TicketDataSource,
    private val map: HashMap<String, Any>,
    private val body: RequestBody
) {

    suspend fun execute() {
        // Loading is emitted before the upload call begins, so collectors can show progress while
        // the suspending request runs.
        collector.emit(ApiResponse.Loading())
        collector.emit(
            source.callApi(
                source.api.imageTicket(
                    map,
                    body
                )
            )
        )

    }

}
