/*
 * Declares the Retrofit endpoints for coupons, member login, voucher redemption, point and bill
 * history, and tickets. Each method only builds a Call, and nothing is sent until the caller
 * executes or enqueues it. The coupon, login and redemption calls send just a body and return the
 * ApiResponseAp envelope. The history, bill and ticket calls also take a header map and return
 * their response models directly. Every path begins with a slash, so Retrofit resolves it against
 * the host of the base URL and drops any path segment the base URL carries.
 */
package com.tv.core.data.remote.network

import com.tv.core.domain.model.ApiResponseAp
import com.tv.core.domain.model.BillDetailResponse
import com.tv.core.domain.model.BillHistoryRequest
import com.tv.core.domain.model.BillHistoryResponse
import com.tv.core.domain.model.BillSapCXRequest
import com.tv.core.domain.model.CouPonDetailMemberResponse
import com.tv.core.domain.model.CouPonDetailRequest
import com.tv.core.domain.model.CouPonDetailResponse
import com.tv.core.domain.model.CouPonRequest
import com.tv.core.domain.model.CouponListRepo
import com.tv.core.domain.model.CouponMemberHistoryDetailRequest
import com.tv.core.domain.model.CouponMemberHistoryDetailResponse
import com.tv.core.domain.model.CouponMemberHistoryRequest
import com.tv.core.domain.model.CouponMemberHistoryResponse
import com.tv.core.domain.model.CouponMemberListRepo
import com.tv.core.domain.model.ErrorResponse
import com.tv.core.domain.model.LoginApRequest
import com.tv.core.domain.model.LoginApResponse
import com.tv.core.domain.model.RedeemMultiVoucherResponse
import com.tv.core.domain.model.RedeemVoucherRequest
import com.tv.core.domain.model.RedeemVoucherResponse
import com.tv.core.domain.model.SalesTransactionsHistoryRequest
import com.tv.core.domain.model.SalesTransactionsHistoryResponse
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

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

interface Api {

    @POST("/api/pms/search")
    fun listCouponAsync(@Body item: CouPonRequest): Call<ApiResponseAp<CouponListRepo>>

    @POST("/api/pms/coupon_search")
    fun listCouponMemberAsync(@Body item: CouPonRequest): Call<ApiResponseAp<CouponMemberListRepo>>

    @POST("/api/pms/detail")
    fun detailCouponAsync(@Body item: CouPonDetailRequest): Call<ApiResponseAp<CouPonDetailResponse>>

    /**
     * Same path, body type and result type as detailCouponAsync, so the two methods build
     * identical requests.
     */
    @POST("/api/pms/detail")
    fun detailCouponAsync1(@Body item: CouPonDetailRequest): Call<ApiResponseAp<CouPonDetailResponse>>

    @POST("/api/pms/coupon_detail")
    fun detailMemberCouponAsync(@Body item: CouPonDetailRequest): Call<ApiResponseAp<CouPonDetailMemberResponse>>


    @POST("/api/member/login")
    fun loginAsync(@Body item: LoginApRequest): Call<ApiResponseAp<LoginApResponse>>


    @POST("/api/pms/exchange")
    fun redeemVoucherAsync(@Body item: RedeemVoucherRequest): Call<ApiResponseAp<RedeemVoucherResponse>>

    /**
     * Takes the same request model as redeemVoucherAsync but posts to the multiple-exchange path
     * and parses a different response model.
     */
    @POST("/api/pms/multipleexchange")
    fun redeemMultiVoucherAsync(@Body item: RedeemVoucherRequest): Call<ApiResponseAp<RedeemMultiVoucherResponse>>

    @POST("/api/pms/history_coupon")
    fun couponMemberHistoryAsync(@Body item: CouponMemberHistoryRequest): Call<ApiResponseAp<CouponMemberHistoryResponse>>


    @POST("/api/pms/history_coupon_detail")
    fun couponMemberHistoryDetailAsync(@Body item: CouponMemberHistoryDetailRequest): Call<ApiResponseAp<CouponMemberHistoryDetailResponse>>


    /**
     * Each entry in header is sent as a request header using its value's string form. Unlike the
     * coupon calls above, the reply is parsed straight into the response model with no
     * ApiResponseAp wrapper.
     */
    @POST("/api/point_history")
    fun SalesTransactionsHistoryAsync(
        @HeaderMap header: HashMap<String, Any>,
        @Body item: SalesTransactionsHistoryRequest
    ): Call<SalesTransactionsHistoryResponse>


    @POST("/api/bill_history")
    fun getBillHistory(
        @HeaderMap header: HashMap<String, Any>,
        @Body params: BillHistoryRequest,
    ): Call<BillHistoryResponse>

    /**
     * This is the only bill call that uses GET. billID is not sent in a body; it is added to the
     * URL as the URL-encoded bill_id query parameter.
     */
    @GET("/api/bill_detail")
    fun getBillDetail(
        @HeaderMap header: HashMap<String, Any>,
        @Query("bill_id") billID: String,
    ): Call<BillDetailResponse>


    /**
     * A successful reply body is parsed as ErrorResponse, since this call declares no other result
     * model.
     */
    @POST("/api/add_bill_after_order")
    fun addBillAfterOrder(
        @HeaderMap header: HashMap<String, Any>,
        @Body item: BillSapCXRequest
    ): Call<ErrorResponse>


    // Izihelp API Ticket
    @GET("/api/ticket/listticket")
    fun listTicket(
        @HeaderMap header: HashMap<String, Any>,
        @Query("skip") skip: Int,
    ): Call<TicketApiMain>

    /**
     * This call and typeReason both return a bare list rather than a wrapper object.
     */
    @GET("/api/ticket/list_store")
    fun storeTicket(@HeaderMap header: HashMap<String, Any>): Call<List<StoreTicket>>

    @GET("/api/ticket/list_type")
    fun typeReason(@HeaderMap header: HashMap<String, Any>): Call<List<TypeReason>>

    /**
     * Retrofit sends the RequestBody as given and no converter touches it, so the caller must set
     * its content type and encoding, for example a multipart body for an image.
     */
    @POST("/api/ticket/updateimage")
    fun imageTicket(
        @HeaderMap header: HashMap<String, Any>,
        @Body body: RequestBody,
    ): Call<ImageTicket>

    /**
     * detailTicket and commentTicket post the same UpdateTicket model to different paths and parse
     * different responses.
     */
    @POST("/api/ticket/detailticket")
    fun detailTicket(
        @HeaderMap header: HashMap<String, Any>,
        @Body params: UpdateTicket,
    ): Call<DetailTicketResponse>

    /**
     * Although this is a POST, it declares no body parameter, so only the headers carry caller
     * data.
     */
    @POST("/api/ticket/addrequester")
    fun addressTicket(@HeaderMap header: HashMap<String, Any>): Call<AddressTicketResponse>

    @POST("/api/ticket/commentticket")
    fun commentTicket(
        @HeaderMap header: HashMap<String, Any>,
        @Body params: UpdateTicket,
    ): Call<CommentTicketResponse>

    @POST("/api/ticket/createticket")
    fun createTicket(
        @HeaderMap header: HashMap<String, Any>,
        @Body params: CreateTicketRequest,
    ): Call<CreateTicketResponse>

    /**
     * Call<Any> leaves the reply untyped: callers get whatever generic form the converter produces
     * and must cast it themselves.
     */
    @POST("/api/ticket/addcomment")
    fun addCommentTicket(
        @HeaderMap header: HashMap<String, Any>,
        @Body body: AddCommentTicketRequest,
    ): Call<Any>


}
