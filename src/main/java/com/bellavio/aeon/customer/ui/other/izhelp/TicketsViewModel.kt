/*
 * Exposes the ticket screens' server calls as LiveData: each method forwards its arguments
 * unchanged to the TicketRepository and converts the returned Flow with asLiveData on ioContext.
 * No state is kept between calls, so each call yields a new LiveData. Its Flow is collected only
 * while that LiveData has an active observer, and collection is cancelled after asLiveData's
 * default timeout once observers go away.
 */
package com.bellavio.aeon.customer.ui.other.izhelp

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.bellavio.aeon.customer.ui.xbase.BaseViewModel
import com.bellavio.aeon.customer.utils.AppUtils
import com.tv.core.data.remote.repository.TicketRepository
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

import java.io.File

class TicketsViewModel(val data:TicketRepository) : BaseViewModel() {

    /**
     * skip travels to the repository untouched alongside map; each call returns an independent
     * LiveData, so results for different skip values are not combined here and must be merged by
     * the caller.
     */
    fun getListTicket(map:HashMap<String,Any>, skip:Int) : LiveData<ApiResponse<TicketApiMain>> {
        return data.getListTicket(map, skip).asLiveData(ioContext)
    }

    fun getListStore(map:HashMap<String,Any>) : LiveData<ApiResponse<List<StoreTicket>>>{
        return data.getListStore(map).asLiveData(ioContext)
    }

    fun getListTypeReason(map:HashMap<String,Any>) : LiveData<ApiResponse<List<TypeReason>>>{
        return data.getListTypeReason(map).asLiveData(ioContext)
    }

    /**
     * This is the only method that builds its request body itself: key, file and fileName are
     * turned into a body by AppUtils.getMultipartFileOneBody before the repository sees them.
     */
    fun uploadImageTicket(map:HashMap<String,Any>, key:String, file: File, fileName:String) : LiveData<ApiResponse<ImageTicket>> {
        return data.uploadImageTicket(map, AppUtils.getMultipartFileOneBody(key, file, fileName)).asLiveData(ioContext)
    }

    /**
     * Takes the same UpdateTicket body type as commentTicketList, so one UpdateTicket value can be
     * passed to both requests.
     */
    fun detailTicket(map:HashMap<String,Any>, body:UpdateTicket) : LiveData<ApiResponse<DetailTicketResponse>> {
        return data.detailTicket(map,body).asLiveData(ioContext)
    }

    fun addressTicketUser(map:HashMap<String,Any>) : LiveData<ApiResponse<AddressTicketResponse>> {
        return data.addressTicketUser(map).asLiveData(ioContext)
    }

    fun commentTicketList(map:HashMap<String,Any>, body:UpdateTicket) : LiveData<ApiResponse<CommentTicketResponse>> {
        return data.commentTicketList(map, body).asLiveData(ioContext)
    }

    fun createTicket(map:HashMap<String,Any>, body:CreateTicketRequest) : LiveData<ApiResponse<CreateTicketResponse>> {
        return data.createTicket(map, body).asLiveData(ioContext)
    }

    /**
     * The payload is typed Any, so observers can read the ApiResponse state but get no typed
     * content back.
     */
    fun addCommentTicket(map:HashMap<String,Any>, body:AddCommentTicketRequest) : LiveData<ApiResponse<Any>> {
        return data.addCommentTicket(map,body).asLiveData(ioContext)
    }
}
