/*
 * Wraps TicketDataSource: each method forwards its header map and any body or skip value
 * unchanged, then returns the source's Flow of ApiResponse as is. The repository holds no state
 * beyond the source, so its methods need no particular call order and each result depends only on
 * what the source emits.
 */
package com.tv.core.data.remote.repository

import com.tv.core.data.remote.datasource.TicketDataSource
import com.tv.core.data.remote.response.ApiResponse
import com.tv.core.domain.model.izihelp.AddCommentTicketRequest
import com.tv.core.domain.model.izihelp.AddressTicketResponse
import com.tv.core.domain.model.izihelp.CommentTicketResponse
import com.tv.core.domain.model.izihelp.CreateTicketRequest
import com.tv.core.domain.model.izihelp.CreateTicketResponse
import com.tv.core.domain.model.izihelp.DetailTicketResponse
import com.tv.core.domain.model.izihelp.ImageTicket
import com.tv.core.domain.model.izihelp.StoreTicket
import com.tv.core.domain.model.izihelp.TicketApiMain
import com.tv.core.domain.model.izihelp.TypeReason
import com.tv.core.domain.model.izihelp.UpdateTicket

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody

class TicketRepository(private val source: TicketDataSource) : Repository() {

    fun getListTicket(map: HashMap<String, Any>, skip: Int): Flow<ApiResponse<TicketApiMain>> =
        source.getListTicket(map, skip)

    fun getListStore(map: HashMap<String, Any>): Flow<ApiResponse<List<StoreTicket>>> =
        source.getListStore(map)

    /**
     * The public name differs from the source's: this method calls getListReason.
     */
    fun getListTypeReason(map: HashMap<String, Any>): Flow<ApiResponse<List<TypeReason>>> =
        source.getListReason(map)

    /**
     * The RequestBody is forwarded without inspection, so the caller must already have set its
     * content type and parts.
     */
    fun uploadImageTicket(map: HashMap<String, Any>, body: RequestBody): Flow<ApiResponse<ImageTicket>> =
        source.uploadImageTicket(map, body)

    fun detailTicket(map: HashMap<String, Any>, body: UpdateTicket): Flow<ApiResponse<DetailTicketResponse>> =
        source.detailTicket(map, body)

    fun addressTicketUser(map: HashMap<String, Any>): Flow<ApiResponse<AddressTicketResponse>> =
        source.addressTicketUser(map)

    fun commentTicketList(map: HashMap<String, Any>, body: UpdateTicket): Flow<ApiResponse<CommentTicketResponse>> =
        source.commentTicketList(map, body)

    fun createTicket(map: HashMap<String, Any>, body: CreateTicketRequest): Flow<ApiResponse<CreateTicketResponse>> =
        source.createTicket(map, body)

    /**
     * The payload type is Any, so callers must cast whatever the source emits.
     */
    fun addCommentTicket(map: HashMap<String, Any>, body: AddCommentTicketRequest): Flow<ApiResponse<Any>> =
        source.addCommentTicket(map, body)
}
