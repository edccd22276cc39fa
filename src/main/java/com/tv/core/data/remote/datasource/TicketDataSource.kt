/*
 * Wraps each ticket Api call in a cold Flow that emits one ApiResponse: either the call's result
 * passed through callApi, or an ApiResponse.Error built from the thrown exception's message. Every
 * method has the same shape, handing its map and any body unchanged to the matching Api method,
 * with doCatch receiving className alongside the failure handler. The flow bodies run on
 * Dispatchers.IO whatever the collector's context. Nothing runs until a flow is collected, and
 * each collection makes a fresh request.
 */
package com.tv.core.data.remote.datasource

import com.tv.core.data.remote.network.Api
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
import com.tv.core.utils.doCatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

class TicketDataSource(val api: Api) : BaseDataSource() {
    /**
     * Taken from the runtime class, so a subclass would pass its own simple name to doCatch.
     */
    private val className = javaClass.simpleName


    /**
     * skip goes to api.listTicket as its own argument next to map rather than inside it.
     */
    fun getListTicket(map: HashMap<String, Any>,skip: Int): Flow<ApiResponse<TicketApiMain>> = flow<ApiResponse<TicketApiMain>> {
        doCatch({
            emit(callApi(api.listTicket(map, skip)))
        }, {
            // Throwable.message is nullable, and toString on null yields the text "null", so the
            // Error always holds a non-null string.
            emit(ApiResponse.Error(it.message.toString()))
        }, className)
    }.flowOn(Dispatchers.IO)

    fun getListStore(map: HashMap<String, Any>): Flow<ApiResponse<List<StoreTicket>>> = flow<ApiResponse<List<StoreTicket>>> {
        doCatch({
            emit(callApi(api.storeTicket(map)))
        }, {
            emit(ApiResponse.Error(it.message.toString()))
        }, className)
    }.flowOn(Dispatchers.IO)

    fun getListReason(map: HashMap<String, Any>): Flow<ApiResponse<List<TypeReason>>> = flow<ApiResponse<List<TypeReason>>> {
        doCatch({
            emit(callApi(api.typeReason(map)))
        }, {
            emit(ApiResponse.Error(it.message.toString()))
        }, className)
    }.flowOn(Dispatchers.IO)
    /**
     * The RequestBody arrives already built, so its content and media type are fixed by the caller
     * before this flow is collected.
     */
    fun uploadImageTicket(map: HashMap<String, Any>,body:RequestBody): Flow<ApiResponse<ImageTicket>> = flow<ApiResponse<ImageTicket>> {
        doCatch({
            emit(callApi(api.imageTicket(map, body)))
        }, {
            emit(ApiResponse.Error(it.message.toString()))
        }, className)
    }.flowOn(Dispatchers.IO)
    /**
     * This and commentTicketList both send an UpdateTicket body; they differ only in the Api
     * method called and the response type.
     */
    fun detailTicket(map: HashMap<String, Any>,body: UpdateTicket): Flow<ApiResponse<DetailTicketResponse>> = flow<ApiResponse<DetailTicketResponse>> {
        doCatch({
            emit(callApi(api.detailTicket(map, body)))
        }, {
            emit(ApiResponse.Error(it.message.toString()))
        }, className)
    }.flowOn(Dispatchers.IO)
    fun addressTicketUser(map: HashMap<String, Any>): Flow<ApiResponse<AddressTicketResponse>> = flow<ApiResponse<AddressTicketResponse>> {
        doCatch({
            emit(callApi(api.addressTicket(map)))
        }, {
            emit(ApiResponse.Error(it.message.toString()))
        }, className)
    }.flowOn(Dispatchers.IO)

    /**
     * Same request shape as detailTicket, so a caller can reuse one UpdateTicket for both calls.
     */
    fun commentTicketList(map: HashMap<String, Any>,body: UpdateTicket): Flow<ApiResponse<CommentTicketResponse>> = flow<ApiResponse<CommentTicketResponse>> {
        doCatch({
            emit(callApi(api.commentTicket(map, body)))
        }, {
            emit(ApiResponse.Error(it.message.toString()))
        }, className)
    }.flowOn(Dispatchers.IO)

    fun createTicket(map: HashMap<String, Any>,body: CreateTicketRequest): Flow<ApiResponse<CreateTicketResponse>> = flow<ApiResponse<CreateTicketResponse>> {
        doCatch({
            emit(callApi(api.createTicket(map, body)))
        }, {
            emit(ApiResponse.Error(it.message.toString()))
        }, className)
    }.flowOn(Dispatchers.IO)

    /**
     * The success payload is typed as Any, so callers get no compile-time shape for the result and
     * must check its type before using it.
     */
    fun addCommentTicket(map: HashMap<String, Any>,body: AddCommentTicketRequest): Flow<ApiResponse<Any>> = flow<ApiResponse<Any>> {
        doCatch({
            emit(callApi(api.addCommentTicket(map, body)))
        }, {
            emit(ApiResponse.Error(it.message.toString()))
        }, className)
    }.flowOn(Dispatchers.IO)


}
