/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, along with shared header
 * names, content-type strings and status-code constants. Retrofit generates the implementation
 * from the annotations. Each method becomes one request: its relative path resolves against the
 * Retrofit base URL, its headers come from the caller's header map, and its query string, path
 * segment or serialized body come from the remaining argument. Every method returns an unexecuted
 * Call, so nothing reaches the network until the caller runs execute or enqueue, and a Call runs
 * only once unless it is cloned. The interface holds no state beyond its constants.
 */
package com.bellavio.aeon.customer.data.helpers.network.aeon;

import com.google.gson.JsonElement;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;
import com.bellavio.aeon.customer.data.helpers.network.param.BeaconParam;
import com.bellavio.aeon.customer.data.helpers.network.param.RegisterDeviceParam;
import com.bellavio.aeon.customer.data.helpers.network.param.auth.ForgetPassParam;
import com.bellavio.aeon.customer.data.helpers.network.param.auth.ForgetPassParamVer2;
import com.bellavio.aeon.customer.data.helpers.network.param.auth.LoginParam;
import com.bellavio.aeon.customer.data.helpers.network.param.auth.OTPParam;
import com.bellavio.aeon.customer.data.helpers.network.param.auth.ProfitMemberParam;
import com.bellavio.aeon.customer.data.helpers.network.param.auth.RegisterParam;
import com.bellavio.aeon.customer.data.helpers.network.param.auth.ResetPassParam;
import com.bellavio.aeon.customer.data.helpers.network.param.auth.UpdateInfoParam;
import com.bellavio.aeon.customer.data.helpers.network.param.bus.BusLineNotificationParam;
import com.bellavio.aeon.customer.data.helpers.network.param.bus.CreateReviewParam;
import com.bellavio.aeon.customer.data.helpers.network.param.gift.AddGiftToGiftCartParam;
import com.bellavio.aeon.customer.data.helpers.network.param.gift.AreaParam;
import com.bellavio.aeon.customer.data.helpers.network.param.gift.ReceiveGiftParam;
import com.bellavio.aeon.customer.data.helpers.network.param.profile.ChangeAvatarParam;
import com.bellavio.aeon.customer.data.helpers.network.param.profile.PasswordChangeParam;
import com.bellavio.aeon.customer.data.helpers.network.param.profile.ProfileUpdateParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.AddDeliveryAddressParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.DeleteDeliveryAddressParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.ReloadProductsInCartParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateDeliveryAddressParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateMallParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.hot_deals.SearchHotDealParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.order.CancelOrderParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.order.CreateOrderParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.order.RatingOrderParam;
import com.bellavio.aeon.customer.data.helpers.network.param.voucher.AddVoucherParam;
import com.bellavio.aeon.customer.data.helpers.network.param.voucher.DeactiveVoucherParam;
import com.bellavio.aeon.customer.data.helpers.network.response.BeaconResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.BusByBeaconResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.ChangeLanguageResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.CouponResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.LastLoginResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.NotificationCountResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.NotificationDetailResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.NotificationReadResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.NotificationsResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.RegisterDeviceResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.ReviewResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.SurveyResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.SyncResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.UnregisterDeviceResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.ForgetPassResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.ForgetPassResponseVer2;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.LoginResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.MemberInforResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPCheckResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPRegisterResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPRegisterV2Response;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.ProfitMemberResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.RegisterResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.ResetPassResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.banner.NewBannersResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.banner.TopBannerResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion.BranchPromotionDetailResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion.BranchPromotionResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion.CategoryResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.brand.Brand;
import com.bellavio.aeon.customer.data.helpers.network.response.brand.BrandsResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusCommentResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusLineInfoResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusLineNotificationsResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusMapResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusNotificationResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusPointResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusReviewResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusRunningResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusScannerResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusScheduleResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BuslineResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.CheckBusNotificationResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.CreateReviewResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.ReasonRatingBusResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftDetailResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftIncentiveResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.ListGiftHotDealResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.ListGiftResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.ListMyGiftResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.RegionResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.TotalMyGiftResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.UpdateRegionResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.hot_deal.FilterConditionResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.hot_deal.HotDealEventResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.hot_deal.HotDealResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.hot_deal.ProductByFilterResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.incentive.IncentiveResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.loyalty.LoyaltyStampResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.loyalty.StampDetailResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.data.helpers.network.response.map.LocationPromotion;
import com.bellavio.aeon.customer.data.helpers.network.response.mqtt.MQTTConfigResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotion;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotionsResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.resource.ResourceResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.AddDeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.CitySupportDeliFoodResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeleteDeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeliveryFeeResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.KeyWordResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListDeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListDishResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListEventResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListShoppingGuideResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateDeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateMallReponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.category.CategoryShoppingResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.category.ListCategoryShoppingResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.category.ProductByCateResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.categoryV2.CategoryV2Response;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.categoryV2.ProductV2Response;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.categoryV2.SearchProductV2Param;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.ListDishResponseV2;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.detaildish.DetailDishResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.loadmore.DishLoadMoreResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.ListCategoryInEventResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.ListProductV2Response;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.ProductLoadmoreResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.guideV2.ListShoppingGuideV2Response;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.guideV2.ProductLoadmoreMailerResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.CheckOrderResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.CreateOderReponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.ListOrderResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.ListReasonResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.UpdateOrderResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.AddVoucherResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.DeactiveVoucherResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.GetVoucherResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.HistoryVoucherResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.PriceVoucherResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.StaffInfoResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.VoucherGiftResponse;
import com.bellavio.aeon.customer.ui.address.model.Province;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Interface fields are implicitly public static final, so callers read them as ApiClient.NAME. The
 * header-name strings fit as keys in the HeaderMap arguments that every method takes.
 */
public interface ApiClient {
    String HEADER_CONTENT_TYPE = "Content-Type";
    String HEADER_CONTENT_TYPE_VALUE = "application/x-www-form-urlencoded";
    /**
     * JSON content type, the other value for the same Content-Type header.
     */
    String HEADER_CONTENT_TYPE_VALUE_JSON = "application/json";

    /**
     * Multipart content-type string for the same header.
     */
    String HEADER_CONTENT_TYPE_IMAGE = "multipart/form-data";
    /**
     * Retrofit writes a part header as form-data; name="<value>". The embedded quotes here
     * therefore close the name after file and append filename="_img.png", giving form-data;
     * name="file"; filename="_img.png" " in full. Moving or dropping a quote breaks that header.
     */
    String UPLOAD_IMAGE_PART = "file\"; filename=\"_img.png\" ";
    /**
     * MediaType.parse returns null for a malformed string. image/png is well formed, so this
     * constant is non-null. It is evaluated once, when the interface is first initialized.
     */
    MediaType MEDIA_TYPE_IMAGE = MediaType.parse("image/png");

    /**
     * Header names only. Their values are supplied per call through each method's header map, and
     * Retrofit sends every entry's value through toString.
     */
    String HEADER_API_KEY = "x-api-key";
    String HEADER_AUTHORIZATION = "Authorization";
    /**
     * Accept-Language is the standard HTTP header for the preferred response language.
     */
    String HEADER_LANG = "Accept-Language";
    /**
     * The trailing space separates the prefix from whatever is appended. For example,
     * HEADER_HEAD_TOKEN + "abc" gives "BEARER abc". Without the space the two would run together.
     */
    String HEADER_HEAD_TOKEN = "BEARER ";
    String HEADER_UUID = "x-request-id";

    /**
     * The value ends with a space, so an equality check against it matches only a message that
     * also ends with that space.
     */
    String RESPONSE_MESSAGE_OK = "OK ";
    /**
     * Plain int status codes, comparable with Retrofit's Response.code(). 200 is HTTP OK.
     */
    int RESPONSE_CODE_SUCCESS = 200;
    /**
     * 406 is the HTTP Not Acceptable status, and 409 below is HTTP Conflict.
     */
    int RESPONSE_CODE_NOTHING = 406;
    int RESPONSE_CODE_DATA_CHANGED = 409;
    int RESPONSE_CODE_BAD_REQUEST = 400;
    /**
     * 401 is HTTP Unauthorized and 400 above is HTTP Bad Request. Both arrive as non-2xx
     * responses, so Retrofit delivers them through Response with isSuccessful() false, not as a
     * thrown error.
     */
    int RESPONSE_CODE_INVALID_TOKEN = 401;
    /**
     * 500 is HTTP Internal Server Error. Like the other non-2xx codes it reaches the caller as a
     * Response whose body() is null and whose errorBody() holds the payload.
     */
    int RESPONSE_UNKNOW_ERROR_FROM_SERVER = 500;

    /**
     * Header-only GET. Retrofit throws IllegalArgumentException when the request is built if the
     * map itself, any key or any value is null.
     */
    @GET("sync")
    Call<SyncResponse> getSyncData(@HeaderMap HashMap<String, Object> headerMap);

    /**
     * Same header-only pattern. The response body is converted into MQTTConfigResponse by the
     * converter registered on the Retrofit instance.
     */
    @GET("get_config_bus")
    Call<MQTTConfigResponse> getMqttConfig(@HeaderMap HashMap<String, Object> headerMap);

    /**
     * A List return type means the response body must be a JSON array. A top-level object fails
     * conversion and reaches the caller as a failure, not an empty list.
     */
    @GET("area")
    Call<List<RegionResponse>> getRegions(@HeaderMap HashMap<String, Object> paramsHeader);

    @PUT("update_area")
    Call<UpdateRegionResponse> updateAreaUser(@HeaderMap HashMap<String, Object> paramsHeader, @Body AreaParam param);

    /**
     * Another array-shaped response. An empty JSON array converts to an empty list.
     */
    @GET("resources")
    Call<List<ResourceResponse>> getResources(@HeaderMap HashMap<String, Object> paramsHeader);

    /**
     * POST and DELETE share the devices path. This one carries the RegisterDeviceParam body, and
     * unregisterDevice below sends no body.
     */
    @POST("devices")
    Call<RegisterDeviceResponse> registerDevice(@HeaderMap HashMap<String, Object> paramsHeader, @Body RegisterDeviceParam deviceParam);

    @DELETE("devices")
    Call<UnregisterDeviceResponse> unregisterDevice(@HeaderMap HashMap<String, Object> paramsHeader);

    //Stores
    @GET("stores")
    Call<List<Branch>> getBranchList(@HeaderMap HashMap<String, Object> paramsHeader, @QueryMap HashMap<String, String> paramsQuery);

    /**
     * The slash belongs to the relative path, giving a nested segment under the base URL. QueryMap
     * entries are URL-encoded and appended as name=value pairs, and a null map, key or value
     * throws IllegalArgumentException.
     */
    @GET("map/promotions")
    Call<List<LocationPromotion>> getMapPromotion(@HeaderMap HashMap<String, Object> paramsHeader, @QueryMap HashMap<String, String> paramsQuery);

    /**
     * The path string is sent exactly as written, so the server route must match this spelling
     * character for character.
     */
    @GET("get_provices")
    Call<List<Province>> getProvince(@HeaderMap HashMap<String, Object> header);

    /**
     * Shares the otp path with checkOTP below and differs only by method. POST sends the OTPParam
     * body, while GET sends query parameters and has no body.
     */
    @POST("otp")
    Call<OTPResponse> getOTP(@HeaderMap HashMap<String, Object> paramsHeader, @Body OTPParam body);

    /**
     * GET cannot carry a body in Retrofit, so all inputs travel in the query map.
     */
    @GET("otp")
    Call<OTPCheckResponse> checkOTP(@HeaderMap HashMap<String, Object> paramsHeader, @QueryMap HashMap<String, String> paramsQuery);

    /**
     * Different path but the same OTPCheckResponse type as checkOTP, so callers can read both
     * results the same way.
     */
    @GET("otp_member")
    Call<OTPCheckResponse> checkOTPMember(@HeaderMap HashMap<String, Object> paramsHeader, @QueryMap HashMap<String, String> paramsQuery);

    //branch promotion
    @GET("promotions")
    Call<BranchPromotionResponse> getBranchPromotion(@HeaderMap HashMap<String, Object> paramsHeader, @QueryMap HashMap<String, String> paramsQuery);

    @GET("promotions/{detail_id}")
    Call<BranchPromotionDetailResponse> getBranchPromotionDetail(@HeaderMap HashMap<String, Object> paramsHeader, @Path("detail_id") String detail_id);

    /**
     * Header-only GET returning GiftIncentiveResponse, the same type getGiftsFollowCategory
     * returns.
     */
    @GET("get_list_gift_category")
    Call<GiftIncentiveResponse> getGiftsCategory(@HeaderMap HashMap<String, Object> paramsHeader);

    /**
     * The response must be a JSON array of CategoryResponse elements.
     */
    @GET("categories")
    Call<List<CategoryResponse>> getCategoryList(@HeaderMap HashMap<String, Object> paramsHeader);

    /**
     * Takes a query map and returns GiftIncentiveResponse, unlike the load_more variant below,
     * which returns ListGiftResponse for the same kind of query.
     */
    @GET("get_list_gift_follow_category")
    Call<GiftIncentiveResponse> getGiftsFollowCategory(@HeaderMap HashMap<String, Object> paramsHeader, @QueryMap HashMap<String, String> paramsQuery);

    /**
     * Separate path and a different response type from getGiftsFollowCategory, so the two results
     * cannot be parsed interchangeably.
     */
    @GET("get_list_gift_follow_category_load_more")
    Call<ListGiftResponse> getListGiftByCategory(@HeaderMap HashMap<String, Object> paramsHeader, @QueryMap HashMap<String, String> paramsQuery);


    /**
     * The GET here and the POST in addBusLineNotification both return
     * BusLineNotificationsResponse, so one parser serves both.
     */
    @GET("get_bus_line_notification")
    Call<BusLineNotificationsResponse> getBusNotification(@HeaderMap HashMap<String, Object> paramsHeader, @QueryMap HashMap<String, String> paramsQuery);

    /**
     * The body is serialized from BusLineNotificationParam. A null param throws before sending.
     */
    @POST("add_bus_line_notification")
    Call<BusLineNotificationsResponse> addBusLineNotification(@HeaderMap HashMap<String, Object> paramsHeader, @Body BusLineNotificationParam param);

    /**
     * Header-only GET.
     */
    @GET("bus_notification")
    Call<BusNotificationResponse> getNotificationBus(@HeaderMap HashMap<String, Object> paramsHeader);


    /**
     * POST with a CreateReviewParam body, answered as CreateReviewResponse.
     */
    @POST("rating_bus_line")
    Call<CreateReviewResponse> addReview(@HeaderMap HashMap<String, Object> paramsHeader, @Body CreateReviewParam param);

    /**
     * Query-map GET returning a single BusReviewResponse object, not a list.
     */
    @GET("bus_line_rating")
    Call<BusReviewResponse> getBusReview(@HeaderMap HashMap<String, Object> paramsHeader, @QueryMap HashMap<String, String> paramsQuery);

    /**
     * Query-map GET. Keys and values are URL-encoded because the map is not marked encoded.
     */
    @GET("bus_schedule")
    Call<BusScheduleResponse> getBusSchedule(@HeaderMap HashMap<String, Object> paramsHeader, @QueryMap HashMap<String, String> paramsQuery);

    /**
     * Header-only GET returning a single object.
     */
    @GET("list_reason_bus")
    Call<ReasonRatingBusResponse> getListRatingBus(@HeaderMap HashMap<String, Object> paramsHeader);

    /**
     * Query-map GET returning BusLineInfoResponse.
     */
    @GET("get_bus_line_information")
    Call<BusLineInfoResponse> getBusLineInfo(@HeaderMap HashMap<String, Object> paramsHeader, @QueryMap HashMap<String, String> paramsQuery);

    /**
     * Query-map GET returning BusPointResponse.
     */
    @GET("get_bus_location_detail")
    Call<BusPointResponse> getBusLocationDetail(@HeaderMap HashMap<String, Object> paramsHeader, @QueryMap HashMap<String, String> paramsQuery);

    /**
     * The path parameter sits in the middle of the path. For example, beaconUid "b1" yields
     * beacons/b1/bus_routes. The Java parameter name differs from the brace name, and only the
     * annotation value has to match.
     */
    @GET("beacons/{beacon_uuid}/bus_routes")
    Call<BusByBeaconResponse> getBusIdByBeacon(@HeaderMap HashMap<String, Object> paramsHeader, @Path("beacon_uuid") String beaconUid);

    /**
     * GET with query parameters. The response converts into BusScannerResponse.
     */
    @GET("scan_qrcode")
    Call<BusScannerResponse> getDriverDetail(@HeaderMap HashMap<String, Object> paramsHeader, @QueryMap HashMap<String, String> paramsQuery);

    /**
     * A JSON array response. The header map here is named headerQuery, but it is still sent as
     * headers, not as query parameters.
     */
    @GET("get_list_bus_running_on_line")
    Call<List<BusRunningResponse>> getBusRunning(@HeaderMap HashMap<String, Object> headerQuery, @QueryMap HashMap<String, String> paramsQuery);

    /**
     * Single-object response built from the same header-plus-query pattern.
     */
    @GET("bus_map")
    Call<BusMapResponse> getBusMap(@HeaderMap HashMap<String, Object> headerQuery, @QueryMap HashMap<String, String> paramsQuery);

    /**
     * POST to beacons, which shares its first segment with the GET path in getBusIdByBeacon but is
     * a different URL.
     */
    @POST("beacons")
    Call<BeaconResponse> sendBeacon(@HeaderMap HashMap<String, Object> paramsHeader, @Body BeaconParam param);

    /**
     * Query-map GET returning BusCommentResponse.
     */
    @GET("bus_line_rating_detail")
    Call<BusCommentResponse> getCommentDetailById(@HeaderMap HashMap<String, Object> paramsHeader, @QueryMap HashMap<String, String> paramsQuery);

    /**
     * Query-map GET returning BuslineResponse.
     */
    @GET("bus_line_by_store")
    Call<BuslineResponse> getBusLineByStore(@HeaderMap HashMap<String, Object> headerQuery, @QueryMap HashMap<String, String> paramsQuery);

    //login
    @POST("auth")
    Call<LoginResponse> login(@HeaderMap HashMap<String, Object> paramsHeader, @Body LoginParam body);

    /**
     * The HashMap body is serialized as a flat key-value object. Call<JsonElement> yields Gson's
     * untyped tree, so callers read fields by name without a model class.
     */
    @POST("auth/check_passport")
    Call<JsonElement> checkId(@HeaderMap HashMap<String, Object> paramsHeader, @Body HashMap<String, String> paramsPass);

    /**
     * Same untyped pattern as checkId. Only the path differs.
     */
    @POST("auth/checkpassword")
    Call<JsonElement> checkPass(@HeaderMap HashMap<String, Object> paramsHeader, @Body HashMap<String, String> paramsPass);

    /**
     * POST with ProfitMemberParam, answered as ProfitMemberResponse.
     */
    @POST("auth/profit_member_sign_up")
    Call<ProfitMemberResponse> createProfitMember(@HeaderMap HashMap<String, Object> paramsHeader, @Body ProfitMemberParam param);

    /**
     * Returns RegisterResponse, the same type as register below, so both responses can be handled
     * by shared code.
     */
    @POST("auth/profit_member_update_address")
    Call<RegisterResponse> updateInformation(@HeaderMap HashMap<String, Object> paramsHeader, @Body UpdateInfoParam param);

    /**
     * POST with RegisterParam, answered as RegisterResponse.
     */
    @POST("auth/sign_up")
    Call<RegisterResponse> register(@HeaderMap HashMap<String, Object> paramsHeader, @Body RegisterParam body);

    /**
     * Query-map GET answered as OTPRegisterResponse. The _v2 variant below returns a different
     * type.
     */
    @GET("customers/check")
    Call<OTPRegisterResponse> getOTPRegister(@HeaderMap HashMap<String, Object> paramsHeader, @QueryMap HashMap<String, String> paramsQuery);

    /**
     * Separate path and response type from getOTPRegister, so results are not interchangeable.
     */
    @GET("customers/check_v2")
    Call<OTPRegisterV2Response> checkPhoneNumber(@HeaderMap HashMap<String, Object> paramsHeader, @QueryMap HashMap<String, String> paramsQuery);

    /**
     * POST on forget_password. resetPassword uses PUT on the same path with a different body and
     * response type.
     */
    @POST("forget_password")
    Call<ForgetPassResponse> forgetPassword(@HeaderMap HashMap<String, Object> paramsHeader, @Body ForgetPassParam body);

    /**
     * Header-only GET on static_pages. getStaticPagesByType adds a pre-encoded query map to the
     * same path.
     */
    @GET("static_pages")
    Call<List<StaticPageResponse>> getListStaticPages(@HeaderMap HashMap<String, Object> paramsHeader);

    /**
     * GET profile. updateProfile, passwordChange and updateAvatar all also return ProfileResponse.
     */
    @GET("profile")
    Call<ProfileResponse> getProfile(@HeaderMap HashMap<String, Object> header);

    /**
     * PUT on the same path as getProfile, carrying the ProfileUpdateParam body.
     */
    @PUT("profile")
    Call<ProfileResponse> updateProfile(@HeaderMap HashMap<String, Object> header, @Body ProfileUpdateParam profileUpdateParam);

    /**
     * Sub-path of profile, with a PasswordChangeParam body.
     */
    @PUT("profile/password")
    Call<ProfileResponse> passwordChange(@HeaderMap HashMap<String, Object> header, @Body PasswordChangeParam passwordChangeParam);

    /**
     * Sub-path of profile, with a ChangeAvatarParam body serialized by the converter, not sent as
     * a multipart upload.
     */
    @PUT("profile/avatar")
    Call<ProfileResponse> updateAvatar(@HeaderMap HashMap<String, Object> paramsHeader, @Body ChangeAvatarParam param);

    /**
     * PUT on the forget_password path that forgetPassword POSTs to, distinguished only by method
     * and body type.
     */
    @PUT("forget_password")
    Call<ResetPassResponse> resetPassword(@HeaderMap HashMap<String, Object> paramsHeader, @Body ResetPassParam body);

    /**
     * Separate path with its own parameter and response types.
     */
    @PUT("forget_password_v2")
    Call<ForgetPassResponseVer2> forgetPasswordV2(@HeaderMap HashMap<String, Object> headerParams, @Body ForgetPassParamVer2 body);

    //Home
    @GET("promotionevent_highlight")
    Call<NewBannersResponse> getBanners(@HeaderMap HashMap<String, Object> paramsHeader, @QueryMap HashMap<String, Object> paramsQuery);

    /**
     * String-valued query map, while getBanners above takes Object values.
     */
    @GET("topbanner")
    Call<TopBannerResponse> getBannersShoppingAndHotDeal(@HeaderMap HashMap<String, Object> paramsHeader, @QueryMap HashMap<String, String> paramsQuery);

    /**
     * Object query values go through the Retrofit string converter, which defaults to toString. An
     * Integer 2 is sent as 2, and a null value still throws.
     */
    @GET("get_list_brand")
    Call<BrandsResponse> getBrands(@HeaderMap HashMap<String, Object> paramsHeader, @QueryMap HashMap<String, Object> paramsQuery);

    /**
     * The response converts straight into a Brand object, with no wrapper type.
     */
    @GET("detail_brand")
    Call<Brand> getBrandDetail(@HeaderMap HashMap<String, Object> paramsHeader, @QueryMap HashMap<String, Object> paramsQuery);

    /**
     * Call<String> requires a converter on the Retrofit instance that can produce String.
     * Otherwise Retrofit cannot create this method.
     */
    @GET("insurance/getcode")
    Call<String> getInsuranceDetail(@HeaderMap HashMap<String, Object> paramsHeader, @QueryMap HashMap<String, Object> paramsQuery);

    @PUT("notifications/readall")
    Call<JsonElement> getReadAllNews(@HeaderMap HashMap<String, Object> paramsHeader);

    /**
     * Same empty-body PUT pattern with an untyped JsonElement result.
     */
    @PUT("notifications/deleteall")
    Call<JsonElement> getDeleteAllNews(@HeaderMap HashMap<String, Object> paramsHeader);

    /**
     * Header-only GET returning a JSON array of CheckBusNotificationResponse.
     */
    @GET("check_bus_notification")
    Call<List<CheckBusNotificationResponse>> checkBusNotification(@HeaderMap HashMap<String, Object> paramsHeader);

    /**
     * Query-map GET on notifications. Sub-paths of the same path follow below.
     */
    @GET("notifications")
    Call<NotificationsResponse> getNotifications(@HeaderMap HashMap<String, Object> headerQueries, @QueryMap HashMap<String, String> paramsQuery);

    /**
     * Fixed sub-path num. A ref_id of num passed to getNotificationDetail would request this same
     * URL.
     */
    @GET("notifications/num")
    Call<NotificationCountResponse> getNotificationsCount(@HeaderMap HashMap<String, Object> headerQueries);

    /**
     * Any ref_id string fills the segment after URL encoding, so a value with spaces or reserved
     * characters is escaped, not rejected.
     */
    @GET("notifications/{ref_id}")
    Call<NotificationDetailResponse> getNotificationDetail(@HeaderMap HashMap<String, Object> headerQueries, @Path("ref_id") String ref_id);

    /**
     * The path parameter comes before the fixed read segment. For example, id 7 becomes
     * notifications/7/read, sent as a PUT with an empty body.
     */
    @PUT("notifications/{notification_id}/read")
    Call<NotificationReadResponse> setNotificationRead(@HeaderMap HashMap<String, Object> headerQueries, @Path("notification_id") String notification_id);

    /**
     * Header-only GET returning a list.
     */
    @GET("surveys")
    Call<List<SurveyResponse>> getSurveyList(@HeaderMap HashMap<String, Object> paramsHeader);

    /**
     * The path parameter is under surveys, but the response converts into CouponResponse.
     */
    @GET("surveys/{survey_uuid}")
    Call<CouponResponse> getCouponDetail(@HeaderMap HashMap<String, Object> paramsHeader, @Path("survey_uuid") String survey_uuid);

    /**
     * Query-map GET that converts straight into NewPromotion.
     */
    @GET("get_detail_promotionevent")
    Call<NewPromotion> getPromotionDetail(@HeaderMap HashMap<String, Object> paramsHeader, @QueryMap HashMap<String, String> paramsQuery);

    /**
     * Query-map GET returning NewPromotionsResponse.
     */
    @GET("promotionevent")
    Call<NewPromotionsResponse> getPromotions(@HeaderMap HashMap<String, Object> paramsHeader, @QueryMap HashMap<String, String> paramsQuery);

    /**
     * Same POST path as updateFavoriteV2. The JSON sent depends on which parameter class the
     * caller passes, while the response type is shared.
     */
    @POST("product_favorited")
    Call<UpdateFavoriteResponse> updateFavorite(@HeaderMap HashMap<String, Object> headerMap, @Body UpdateFavoriteParam param);

    /**
     * Same endpoint as updateFavorite but with UpdateFavoriteV2Param, so its fields shape the
     * body.
     */
    @POST("product_favorited")
    Call<UpdateFavoriteResponse> updateFavoriteV2(@HeaderMap HashMap<String, Object> headerMap, @Body UpdateFavoriteV2Param param);

    /**
     * Query-map GET returning ListProductResponse.
     */
    @GET("get_products_favorited")
    Call<ListProductResponse> getListFavorite(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);


    /**
     * PUT with an UpdateMallParam body.
     */
    @PUT("update_store_shopping")
    Call<UpdateMallReponse> updateMallShopping(@HeaderMap HashMap<String, Object> headerMap, @Body UpdateMallParam param);

    /**
     * Header-only GET returning CategoryV2Response, the same type as getChildCategories.
     */
    @GET("categories_shopping_parent")
    Call<CategoryV2Response> getRootCategories(@HeaderMap HashMap<String, Object> headerMap);

    /**
     * Same response type as getRootCategories, with query parameters added.
     */
    @GET("categories_shopping_by_parent")
    Call<CategoryV2Response> getChildCategories(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * Untyped JsonElement result, so callers read the product fields from the raw tree.
     */
    @GET("get_product_by_id")
    Call<JsonElement> getDetailProductByKey(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);


    /**
     * Query-map GET returning ListOrderResponse, the same type as getOrderByCode.
     */
    @GET("order")
    Call<ListOrderResponse> getListOrder(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * PUT with a CancelOrderParam body. ratingOrder shares the UpdateOrderResponse type.
     */
    @PUT("order_cancel")
    Call<UpdateOrderResponse> cancelOrder(@HeaderMap HashMap<String, Object> headerMap, @Body CancelOrderParam param);

    /**
     * PUT with a RatingOrderParam body, returning the same UpdateOrderResponse as cancelOrder.
     */
    @PUT("order_rate")
    Call<UpdateOrderResponse> ratingOrder(@HeaderMap HashMap<String, Object> headerMap, @Body RatingOrderParam param);

    /**
     * Query-map GET returning ListEventResponse, as getEventHighlighInPopup and getHighlight also
     * do.
     */
    @GET("event")
    Call<ListEventResponse> getEventsList(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);


    /**
     * Query-map GET returning HotDealEventResponse.
     */
    @GET("get_event_hot_deal")
    Call<HotDealEventResponse> getEventsHotDeals(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * Header-only GET returning a JSON array.
     */
    @GET("get_list_city_support_deli_food")
    Call<List<CitySupportDeliFoodResponse>> getListCitySupportDeliFood(@HeaderMap HashMap<String, Object> headerMap);

    /**
     * Query-map GET returning ListProductResponse.
     */
    @GET("get_products_best_seller")
    Call<ListProductResponse> getBestSellerProducts(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);


    /**
     * Query-map GET returning ProductByCateResponse, the same type as getListProductByCate.
     */
    @GET("get_product_by_cate")
    Call<ProductByCateResponse> getProductByCate(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * Query-map GET returning a JSON array.
     */
    @GET("categories_hotdeal")
    Call<List<ListCategoryShoppingResponse>> getCategoriesFilterHotDeal(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * Header-only GET.
     */
    @GET("get_list_keywork_popular")
    Call<KeyWordResponse> getKeywordSearchShopping(@HeaderMap HashMap<String, Object> headerMap);

    /**
     * Returns ListOrderResponse, the same type as getListOrder, so a single order arrives in list
     * form.
     */
    @GET("order_details")
    Call<ListOrderResponse> getOrderByCode(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * Shares ProductByCateResponse with getProductByCate under a different path.
     */
    @GET("get_list_product_by_cate")
    Call<ProductByCateResponse> getListProductByCate(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * Query-map GET returning ListProductResponse.
     */
    @GET("get_similar_product_by_cate")
    Call<ListProductResponse> getSimilarProductByCate(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * Query-map GET returning ListEventResponse.
     */
    @GET("event_popup")
    Call<ListEventResponse> getEventHighlighInPopup(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * Header-only GET returning ReviewResponse.
     */
    @GET("get_statistic_event")
    Call<ReviewResponse> getReview(@HeaderMap HashMap<String, Object> headerMap);

    /**
     * Query-map GET returning HotDealResponse.
     */
    @GET("get_all_event_hot_deal")
    Call<HotDealResponse> getHotDealsShopping(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * Query-map GET returning ListEventResponse.
     */
    @GET("event_highlight")
    Call<ListEventResponse> getHighlight(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * Header-only GET.
     */
    @GET("categories_shopping")
    Call<CategoryShoppingResponse> getCategoryShopping(@HeaderMap HashMap<String, Object> headerMap);

    /**
     * Returns ListProductResponse, while the _v2 path below returns ListProductV2Response.
     */
    @GET("get_event_by_id")
    Call<ListProductResponse> getListProductEventByID(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * The v2 path and type differ from getListProductEventByID.
     */
    @GET("get_event_by_id_v2")
    Call<ListProductV2Response> getListProductEventByIdV2(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * Query-map GET returning ListShoppingGuideResponse.
     */
    @GET("shopping_guide")
    Call<ListShoppingGuideResponse> getShoppingGuide(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * Query-map GET returning ListProductResponse.
     */
    @GET("shopping_guide_details")
    Call<ListProductResponse> getListProductInShoppingGuide(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * The v2 detail path returns ListShoppingGuideV2Response.
     */
    @GET("shopping_guide_details_v2")
    Call<ListShoppingGuideV2Response> getDetailShoppingGuideV2(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * Query-map GET returning ProductLoadmoreMailerResponse.
     */
    @GET("shopping_guide_details_loadmore")
    Call<ProductLoadmoreMailerResponse> getProductLoadmoreMailer(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * Query-map GET returning ProductLoadmoreResponse.
     */
    @GET("get_event_by_id_loadmore")
    Call<ProductLoadmoreResponse> getProductLoadmore(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * A slash-separated sub-path queried with a map.
     */
    @GET("memberships/verify")
    Call<MemberInforResponse> getMembershipInfo(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * POST with an AddDeliveryAddressParam body.
     */
    @POST("customer_address_add")
    Call<AddDeliveryAddressResponse> addDeliveryAddress(@HeaderMap HashMap<String, Object> headerMap, @Body AddDeliveryAddressParam paramBody);


    /**
     * Header-only GET returning ListDeliveryAddressResponse.
     */
    @GET("customer_address")
    Call<ListDeliveryAddressResponse> getListDeliveryAddress(@HeaderMap HashMap<String, Object> headerMap);

    /**
     * PUT with an UpdateDeliveryAddressParam body.
     */
    @PUT("customer_address_update")
    Call<UpdateDeliveryAddressResponse> updateDeliveryAddress(@HeaderMap HashMap<String, Object> headerMap, @Body UpdateDeliveryAddressParam paramBody);

    /**
     * Deletion is sent as a PUT with a body, not as an HTTP DELETE, so the parameter object
     * travels in the request body.
     */
    @PUT("customer_address_delete")
    Call<DeleteDeliveryAddressResponse> deleteDeliveryAddress(@HeaderMap HashMap<String, Object> headerMap, @Body DeleteDeliveryAddressParam body);

    /**
     * Returns a JSON array of DeliveryFeeResponse.
     */
    @GET("get_delivery_by_store")
    Call<List<DeliveryFeeResponse>> getDeliveryFeeByStore(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * POST with a ReloadProductsInCartParam body, answered as ListProductResponse.
     */
    @POST("reload_products_in_cart")
    Call<ListProductResponse> reloadProductsInCart(@HeaderMap HashMap<String, Object> headerMap, @Body ReloadProductsInCartParam body);


    /**
     * Query-map GET returning ListDishResponse, the same type as getDish.
     */
    @GET("get_delicious_by_name")
    Call<ListDishResponse> getFoodSearch(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * Takes the same CreateOrderParam as createNewOrder, so one built parameter object can be sent
     * to both endpoints.
     */
    @POST("check_order_before_add")
    Call<CheckOrderResponse> checkOrderBeforeAdd(@HeaderMap HashMap<String, Object> headerMap, @Body CreateOrderParam createOrderParam);

    /**
     * Header-only GET returning a JSON array.
     */
    @GET("incentives")
    Call<List<IncentiveResponse>> getIncentives(@HeaderMap HashMap<String, Object> headerMap);

    /**
     * Query-map GET returning LoyaltyStampResponse.
     */
    @GET("stamp_program")
    Call<LoyaltyStampResponse> getLoyaltyStamp(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);


    /**
     * Query-map GET returning DetailDishResponse.
     */
    @GET("delicious_food_day_details")
    Call<DetailDishResponse> getDishDetailProduct(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * Query-map GET returning DishLoadMoreResponse.
     */
    @GET("delicious_food_day_loadmore")
    Call<DishLoadMoreResponse> getDishLoadmore(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * Header-only GET returning a JSON array.
     */
    @GET("vouchers")
    Call<List<GetVoucherResponse>> getVoucherList(@HeaderMap HashMap<String, Object> headerMap);

    /**
     * Header-only GET returning a JSON array.
     */
    @GET("voucher_types")
    Call<List<PriceVoucherResponse>> getVoucherTypes(@HeaderMap HashMap<String, Object> headerMap);

    /**
     * PUT with an AddVoucherParam body.
     */
    @PUT("vouchers/redeem")
    Call<AddVoucherResponse> addVoucher(@HeaderMap HashMap<String, Object> headerMap, @Body AddVoucherParam body);

    /**
     * Query-map GET returning HistoryVoucherResponse.
     */
    @GET("vouchers/history")
    Call<HistoryVoucherResponse> getVoucherHistory(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * PUT with a DeactiveVoucherParam body.
     */
    @PUT("vouchers/deactivate")
    Call<DeactiveVoucherResponse> deactiveVoucher(@HeaderMap HashMap<String, Object> headerMap, @Body DeactiveVoucherParam body);



    /**
     * encoded = true makes Retrofit append keys and values as given, without escaping. Callers
     * must encode them first: a space must already appear as %20. Unlike the other methods, this
     * one accepts any Map.
     */
    @GET("static_pages")
    Call<List<StaticPageResponse>> getStaticPagesByType(@HeaderMap HashMap<String, Object> headerMap,@QueryMap(encoded = true) Map<String, String> urlParams);

    /**
     * Header-only GET.
     */
    @GET("get_reason_cancel")
    Call<ListReasonResponse> getCancelOrderReason(@HeaderMap HashMap<String, Object> headerMap);

    /**
     * Query-map GET returning StampDetailResponse, the same type as getStampDetailCode.
     */
    @GET("stamp_detail")
    Call<StampDetailResponse> getStampDetail(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);


    /**
     * Same response type as getStampDetail under a different path.
     */
    @GET("stamp_detail_code")
    Call<StampDetailResponse> getStampDetailCode(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * POST with a CreateOrderParam body, answered as CreateOderReponse.
     */
    @POST("order_add")
    Call<CreateOderReponse> createNewOrder(@HeaderMap HashMap<String, Object> headerMap, @Body CreateOrderParam body);

    /**
     * A GET, so the map named body is sent as query parameters, not as a request body.
     */
    @GET("profile/language")
    Call<ChangeLanguageResponse> changeLanguage(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> body);

    /**
     * GET with headers only, answered as LastLoginResponse.
     */
    @GET("profile/last_login")
    Call<LastLoginResponse> updateLastLogin(@HeaderMap HashMap<String, Object> headerMap);

    @PUT("profile/delete")
    Call<BaseParam> deleteProfile(@HeaderMap HashMap<String, Object> headerMap);

    /**
     * Only the annotation value id must match {id}. The Java parameter name is not used on the
     * wire.
     */
    @GET("staff/{id}")
    Call<StaffInfoResponse> getStaffInfo(@HeaderMap HashMap<String, Object> headerMap, @Path("id") String instructor_id);

    /**
     * Header-only GET.
     */
    @GET("get_total_gift_of_customer")
    Call<TotalMyGiftResponse> getTotalMyGift(@HeaderMap HashMap<String, Object> headerMap);

    /**
     * Query-map GET returning ListMyGiftResponse, the same type as getListGiftByFilter.
     */
    @GET("get_list_gift")
    Call<ListMyGiftResponse> getMyGift(@HeaderMap HashMap<String, Object> headerMap,@QueryMap HashMap<String, String> params);

    /**
     * Same response type as getMyGift under a different path.
     */
    @GET("get_list_gift_by_status_and_type")
    Call<ListMyGiftResponse> getListGiftByFilter(@HeaderMap HashMap<String, Object> headerMap,@QueryMap HashMap<String, String> params);

    /**
     * POST with an AddGiftToGiftCartParam body. getGiftDetailByCode and receiveGift share the
     * GiftDetailResponse type.
     */
    @POST("add_gift_history")
    Call<GiftDetailResponse> addToGiftCart(@HeaderMap HashMap<String, Object> headerMap, @Body AddGiftToGiftCartParam body);

    /**
     * Query-map GET returning GiftDetailResponse.
     */
    @GET("get_gift_detail_by_code")
    Call<GiftDetailResponse> getGiftDetailByCode(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * PUT with a ReceiveGiftParam body, returning GiftDetailResponse.
     */
    @PUT("change_gift_status")
    Call<GiftDetailResponse> receiveGift(@HeaderMap HashMap<String, Object> headerMap, @Body ReceiveGiftParam body);

    /**
     * Query-map GET returning ListCategoryInEventResponse, the same type as
     * getListCategoryInEvent.
     */
    @GET("get_category_in_shoppingguide")
    Call<ListCategoryInEventResponse> getListCategoryInShoppingGuide(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * Same response type as getListCategoryInShoppingGuide under a different path.
     */
    @GET("get_category_in_event")
    Call<ListCategoryInEventResponse> getListCategoryInEvent(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * A POST whose filters travel in the SearchProductV2Param body, not in a query string.
     */
    @POST("get_list_all_product_by_cate")
    Call<ProductV2Response> getProductByFilter(@HeaderMap HashMap<String, Object> headerMap, @Body SearchProductV2Param body);

    /**
     * Query-map GET returning ListDishResponse.
     */
    @GET("delicious_food_day")
    Call<ListDishResponse> getDish(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * The v2 path returns ListDishResponseV2.
     */
    @GET("delicious_food_day_v2")
    Call<ListDishResponseV2> getDishDetail(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * The map's keys and values form the JSON body. The Java name category_id never reaches the
     * wire.
     */
    @POST("filter_condition_category")
    Call<FilterConditionResponse> getFilterConditionCategory(@HeaderMap HashMap<String, Object> headerMap, @Body HashMap<String, String> category_id);

    /**
     * Same pattern as getFilterConditionCategory. Only the map's entries are sent, not the Java
     * name provider_id.
     */
    @POST("filter_condition")
    Call<FilterConditionResponse> getHotDealFilterCondition(@HeaderMap HashMap<String, Object> headerMap, @Body HashMap<String, String> provider_id);

    /**
     * POST with a SearchHotDealParam body, answered as ProductByFilterResponse.
     */
    @POST("search_product_by_condition")
    Call<ProductByFilterResponse> getHotDealProductByFilter(@HeaderMap HashMap<String, Object> headerMap, @Body SearchHotDealParam body);

    /**
     * Takes the same SearchHotDealParam as getHotDealProductByFilter, so one built parameter
     * object fits both.
     */
    @POST("get_all_list_gift_event")
    Call<ListGiftHotDealResponse> getAllListGiftEvent(@HeaderMap HashMap<String, Object> headerMap, @Body SearchHotDealParam body);

    /**
     * Returns a JSON array of VoucherGiftResponse elements.
     */
    @GET("get_voucher_hotdeal_by_customer")
    Call<List<VoucherGiftResponse>> getVoucherGiftList(@HeaderMap HashMap<String, Object> headerMap, @QueryMap HashMap<String, String> params);

    /**
     * The body type is the element type returned by getVoucherGiftList, so an element from that
     * list can be passed back as is and reserialized by the converter.
     */
    @PUT("vouchers_hotdeal/deactivate")
    Call<JsonElement> deActiveVoucher(@HeaderMap HashMap<String, Object> headerMap,  @Body VoucherGiftResponse body);

}
