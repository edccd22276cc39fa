/*
 * Sends every request of the members back end through getClient's ApiClient and hands the call and
 * its callback to processRequest, which BaseApiHelper holds. Before each call, getHeaders builds
 * the headers from a token passed by the caller or, in the no-argument form, from the stored login
 * token, and adds the current language and the shared request id. Query maps come from query or
 * queryObject, which drop any pair whose value is null, or from getParams applied to a param
 * object; some param objects go to the client as they are. The request id is static, so every
 * instance shares it until changeUUID replaces it.
 */
package com.bellavio.aeon.customer.data.helpers.network.aeon;

import android.os.Build;

import com.bellavio.aeon.customer.AppConfigs;
import com.bellavio.aeon.customer.data.BaseDataManager;
import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.CallBackHandler;
import com.bellavio.aeon.customer.data.helpers.network.base.ApiCallback;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseApiHelper;
import com.bellavio.aeon.customer.data.helpers.network.param.ChangeLanguageParam;
import com.bellavio.aeon.customer.data.helpers.network.param.NotificationsParam;
import com.bellavio.aeon.customer.data.helpers.network.param.auth.MemberInforVerifyParam;
import com.bellavio.aeon.customer.data.helpers.network.param.auth.OTPCheckParam;
import com.bellavio.aeon.customer.data.helpers.network.param.auth.OTPRegisterParam;
import com.bellavio.aeon.customer.data.helpers.network.param.auth.OTPRegisterV2Param;
import com.bellavio.aeon.customer.data.helpers.network.param.gift.GetGiftByCategory;
import com.bellavio.aeon.customer.data.helpers.network.param.gift.GetMyGiftParam;
import com.bellavio.aeon.customer.data.helpers.network.param.gift.GiftCartFilterParam;
import com.bellavio.aeon.customer.data.helpers.network.param.map.MapPromotionParam;
import com.bellavio.aeon.customer.data.helpers.network.param.promotion.BranchPromotionParam;
import com.bellavio.aeon.customer.data.helpers.network.param.promotion.NewPromotionParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.DeliveryFeeParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.DetailDishParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.DetailProductParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.DetailShoppingGuideParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.DishParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.FavoriteParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.FoodSearchParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.GetEventParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.HighlightParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.ListProductByCateParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.ListProductEventLoadmoreParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.ListProductHighLightParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.LoadMoreDishParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.PopupHighlightParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.ProductByCateParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.ProductParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.ShoppingGuideParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.ShowAllProductShoppingGuideParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.SimilarProductParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.event.GetCategoryInEventParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.hot_deals.CategoriesHotDealParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.hot_deals.GetAllHotDealParam;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.categoryV2.FilterConditionV2Param;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.order.GetListOrderParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.order.GetOrderByCodeParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.shoppingguide.GetCategoryInShoppingGuideParam;
import com.bellavio.aeon.customer.data.helpers.network.param.voucher.HistoryVoucherParam;
import com.bellavio.aeon.customer.data.helpers.network.response.LastLoginResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeliveryAddressResponse;
import com.bellavio.aeon.customer.data.model.MainProductInCartParse;
import com.bellavio.aeon.customer.data.model.ProductInCartParse;
import com.bellavio.aeon.customer.di.DataProvider;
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
import java.util.UUID;

import okhttp3.OkHttpClient;
import retrofit2.Call;

/**
 * Calls on the members back end (ApiClient), under ApiHelper. Each request carries the headers of
 * getHeaders and hands its result to the given DataCallBack through CallBackHandler.
 */
public class ApiCallHelper extends BaseApiHelper<ApiClient> {

    /**
     * Host of the members back end; ApiClient's paths are relative to its "api/".
     */
    public static final String HOST = "https://members.retailer.example/api/";

    /**
     * Id sent as x-request-id; CallBackHandler replaces it after each answered request.
     */
    private static String requestId = UUID.randomUUID().toString();

    /**
     * The OkHttpClient is handed straight to BaseApiHelper; this class adds no configuration of
     * its own.
     */
    public ApiCallHelper(OkHttpClient okHttpClient) {
        super(okHttpClient);
    }

    /**
     * Static and synchronized on the class, like getUUID, so every instance shares one id and a
     * single call replaces it for all of them at once.
     */
    public static synchronized void changeUUID() {
        requestId = UUID.randomUUID().toString();
    }

    /**
     * getHeaders reads this for every request, so all requests sent between two changeUUID calls
     * carry the same id.
     */
    public static synchronized String getUUID() {
        return requestId;
    }

    @Override
    protected String provideHost() {
        // The host actually used is whatever AppConfigs.host returns when given HOST.
        return AppConfigs.host(HOST);
    }

    @Override
    protected Class<ApiClient> provideClient() {
        return ApiClient.class;
    }

    @Override
    protected <R> ApiCallback handle(DataCallBack<R> dataCallBack) {
        // The explicit <R> ties the returned ApiCallback to the callback's result type;
        // CallBackHandler also receives this helper, not just the callback.
        return CallBackHandler.<R>handle(this, dataCallBack);
    }

    /**
     * Authorization (HEADER_HEAD_TOKEN + token) only when there is a token, the current language
     * and the request id. BaseDataManager.getLoginToken already gives the token with its
     * HEADER_HEAD_TOKEN scheme (just the scheme when nobody is logged in); a bare token gets it.
     */
    @Override
    protected HashMap<String, Object> getHeaders(String token) {
        HashMap<String, Object> headers = new HashMap<>();
        // With scheme S: null stays null; a value that already starts with S, such as the stored
        // login token, is kept; a bare "abc" becomes S + "abc"; and the "" passed by the login and
        // registration calls becomes S alone.
        String authorization = token == null || token.startsWith(ApiClient.HEADER_HEAD_TOKEN)
                ? token : ApiClient.HEADER_HEAD_TOKEN + token;
        // Only a value longer than the bare scheme counts as a token. Null, "" and the scheme-only
        // token of a logged-out session therefore all leave Authorization out rather than sending
        // an empty credential.
        if (authorization != null && authorization.length() > ApiClient.HEADER_HEAD_TOKEN.length()) {
            headers.put(ApiClient.HEADER_AUTHORIZATION, authorization);
        }
        // Language and request id go on every request, whether or not an Authorization header was
        // added.
        headers.put(ApiClient.HEADER_LANG, getLanguage());
        headers.put(ApiClient.HEADER_UUID, getUUID());
        return headers;
    }

    /**
     * Headers for calls whose callers pass no token: the stored login token, if any.
     */
    private HashMap<String, Object> getHeaders() {
        // Used by calls that take no token argument. When nobody is logged in, the scheme-only
        // token makes getHeaders omit Authorization, so these calls also work anonymously.
        return getHeaders(BaseDataManager.getLoginToken());
    }

    private String getLanguage() {
        // When DataProvider has no context, the preferences are not read at all and "vi" is used;
        // otherwise the stored preference language is returned.
        return DataProvider.provideContext() == null ? "vi" : DataProvider.providePrefs().getLanguage();
    }

    private static String deviceName() {
        // Manufacturer and model joined by one space. It is sent with login, profit-member
        // creation and forgetPasswordVer2.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    private static String osName() {
        // For example, a release value "13" gives "Android 13".
        return "Android " + Build.VERSION.RELEASE;
    }

    /**
     * Takes alternating keys and values and returns them as a string map for the client.
     */
    private static HashMap<String, String> query(Object... keysAndValues) {
        HashMap<String, String> params = new HashMap<>();
        // i + 1 < length stops before a trailing key that has no value, so with an odd argument
        // count the last key is silently dropped.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            // Pairs with a null value are left out, so an optional filter is simply missing; for
            // example, query("id", null, "langcode", "en") gives only langcode=en.
            if (keysAndValues[i + 1] != null) {
                // String.valueOf turns numbers into decimal text, so a store of 12 becomes "12". A
                // repeated key overwrites the earlier value.
                params.put(String.valueOf(keysAndValues[i]), String.valueOf(keysAndValues[i + 1]));
            }
        }
        return params;
    }

    private static HashMap<String, Object> queryObject(Object... keysAndValues) {
        // Same pairs and the same null filtering as query, copied into a map with Object values
        // for the client methods that take that map type.
        return new HashMap<>(query(keysAndValues));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void processRaw(Call call, DataCallBack callback) {
        // The raw Call and DataCallBack skip the generic match between the response type and the
        // callback type. A callback typed Object, or an untyped one, can therefore receive the
        // result; the cast is unchecked.
        processRequest(call, callback);
    }

    //region start, device, resources

    public void getSyncData(DataCallBack<SyncResponse> callback) {
        // Sends only the common headers. Authorization depends on whether a login token is stored.
        processRequest(getClient().getSyncData(getHeaders()), callback);
    }

    public void getResource(DataCallBack<List<ResourceResponse>> callback) {
        // Same stored-token header rule as getSyncData; the result is a list of resources.
        processRequest(getClient().getResources(getHeaders()), callback);
    }

    public void getProvince(DataCallBack<List<Province>> callback) {
        // No parameters besides the common headers; the result is a list of Province.
        processRequest(getClient().getProvince(getHeaders()), callback);
    }

    public void getMqttConfig(DataCallBack<MQTTConfigResponse> callback) {
        // Same stored-token header rule as getSyncData, with no parameters.
        processRequest(getClient().getMqttConfig(getHeaders()), callback);
    }

    public void registerDevice(String token, String fcmToken, DataCallBack<RegisterDeviceResponse> callback) {
        // The caller's token goes into the headers instead of the stored one. The push token is
        // sent together with the device's Android release.
        processRequest(getClient().registerDevice(getHeaders(token), new RegisterDeviceParam(fcmToken, Build.VERSION.RELEASE)), callback);
    }

    public void unregisterDevice(String token, DataCallBack<UnregisterDeviceResponse> callback) {
        // No param object; the only things sent are the given token's headers with language and
        // request id.
        processRequest(getClient().unregisterDevice(getHeaders(token)), callback);
    }

    public void changeLanguage(String token, String lang, DataCallBack<ChangeLanguageResponse> callback) {
        // The new language goes in the params, but the lang header still carries the language
        // getLanguage reads now, not lang.
        processRequest(getClient().changeLanguage(getHeaders(token), getParams(new ChangeLanguageParam(lang))), callback);
    }

    public void updateLastLogin(String token, DataCallBack<LastLoginResponse> callback) {
        // Uses only the given token's headers and sends no param object.
        processRequest(getClient().updateLastLogin(getHeaders(token)), callback);
    }

    public void getStaticPages(DataCallBack<List<StaticPageResponse>> callback) {
        // Returns every static page; getStaticPagesByType asks for only some types.
        processRequest(getClient().getListStaticPages(getHeaders()), callback);
    }

    /**
     * The types go as one comma-separated "type" value.
     */
    public void getStaticPagesByType(List<String> types, DataCallBack<List<StaticPageResponse>> callback) {
        HashMap<String, String> params = new HashMap<>();
        // For example, types ["a", "b"] send type=a,b, and an empty list sends an empty type
        // value.
        params.put("type", android.text.TextUtils.join(",", types));
        processRequest(getClient().getStaticPagesByType(getHeaders(), params), callback);
    }

    //endregion

    //region account

    public void login(String phone, String password, String fcmToken, String otpCheck, DataCallBack<LoginResponse> callback) {
        // getHeaders("") gives no Authorization, so login never reuses a stored session token. The
        // device name and OS name are read from Build on each call.
        processRequest(getClient().login(getHeaders(""), new LoginParam(phone, password, deviceName(), osName(), fcmToken, otpCheck)), callback);
    }

    public void getOTP(int screen, String phoneNumber, DataCallBack<OTPResponse> callback) {
        // The screen value goes into OTPParam next to the phone number. This is the same endpoint
        // as getOTPWithForgotPassword, but with a typed result.
        processRequest(getClient().getOTP(getHeaders(), new OTPParam(phoneNumber, screen)), callback);
    }

    public void getOTPWithForgotPassword(int screen, String phoneNumber, DataCallBack<Object> callback) {
        // Same endpoint and param as getOTP, but routed through processRaw so that an Object
        // callback can take the result.
        processRaw(getClient().getOTP(getHeaders(), new OTPParam(phoneNumber, screen)), callback);
    }

    public void checkOTP(String phoneNumber, String otp, DataCallBack<OTPCheckResponse> callback) {
        // checkOTPMember sends the same OTPCheckParam, but to a different endpoint.
        processRequest(getClient().checkOTP(getHeaders(), getParams(new OTPCheckParam(phoneNumber, otp))), callback);
    }

    public void checkOTPMember(String phoneNumber, String otp, DataCallBack<OTPCheckResponse> callback) {
        // Same param as checkOTP, through getParams, with stored-token headers.
        processRequest(getClient().checkOTPMember(getHeaders(), getParams(new OTPCheckParam(phoneNumber, otp))), callback);
    }

    public void getOTPRegister(String phoneNumber, DataCallBack<OTPRegisterResponse> callback) {
        // Only the phone number goes in the params.
        processRequest(getClient().getOTPRegister(getHeaders(), getParams(new OTPRegisterParam(phoneNumber))), callback);
    }

    public void checkPhoneNumber(String phoneNumber, int page, DataCallBack<OTPRegisterV2Response> callback) {
        // The page value goes beside the phone number in OTPRegisterV2Param.
        processRequest(getClient().checkPhoneNumber(getHeaders(), getParams(new OTPRegisterV2Param(phoneNumber, page))), callback);
    }

    public void checkId(HashMap<String, String> params, DataCallBack<JsonElement> callback) {
        // The caller builds the query map, and it is passed as is, so no null filtering applies.
        // The result stays raw JSON for the caller to read.
        processRequest(getClient().checkId(getHeaders(), params), callback);
    }

    public void checkPass(HashMap<String, String> params, DataCallBack<JsonElement> callback) {
        // Works like checkId, against the password check endpoint, and also returns raw JSON.
        processRequest(getClient().checkPass(getHeaders(), params), callback);
    }

    public void createProfitMember(String phone, String password, String code, DataCallBack<ProfitMemberResponse> callback) {
        // Empty token again, so no Authorization is sent. The device and OS names go along with
        // phone, password and code.
        processRequest(getClient().createProfitMember(getHeaders(""), new ProfitMemberParam(phone, password, code, deviceName(), osName())), callback);
    }

    public void updateInformation(UpdateInfoParam param, DataCallBack<RegisterResponse> callback) {
        // Uses stored-token headers, unlike register, which sends the empty token.
        processRequest(getClient().updateInformation(getHeaders(), param), callback);
    }

    public void register(RegisterParam param, DataCallBack<RegisterResponse> callback) {
        // getHeaders("") means a stored session is never attached to a registration.
        processRequest(getClient().register(getHeaders(""), param), callback);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void checkMemberShipInformation(MemberInforVerifyParam param, DataCallBack callback) {
        // The caller's callback is untyped, so the call goes through processRaw; the params come
        // from getParams on the verify param.
        processRaw(getClient().getMembershipInfo(getHeaders(), getParams(param)), callback);
    }

    public void forgetPassword(ForgetPassParam param, DataCallBack<ForgetPassResponse> callback) {
        // Sent with no Authorization, since the user is not logged in during this flow.
        processRequest(getClient().forgetPassword(getHeaders(""), param), callback);
    }

    public void resetPassword(ResetPassParam param, DataCallBack<ResetPassResponse> callback) {
        // Also uses the empty token, so no session header is sent.
        processRequest(getClient().resetPassword(getHeaders(""), param), callback);
    }

    public void forgetPasswordVer2(String phone, String password, String code, DataCallBack<ForgetPassResponseVer2> callback) {
        // Carries the same device and OS names as login, built fresh from Build.
        processRequest(getClient().forgetPasswordV2(getHeaders(""), new ForgetPassParamVer2(phone, password, code, deviceName(), osName())), callback);
    }

    public void getProfile(String token, DataCallBack<ProfileResponse> callback) {
        // The profile calls take the caller's token instead of reading the stored one.
        processRequest(getClient().getProfile(getHeaders(token)), callback);
    }

    public void updateProfile(String token, ProfileUpdateParam param, DataCallBack<ProfileResponse> callback) {
        // Same response type as getProfile, with the given token's headers.
        processRequest(getClient().updateProfile(getHeaders(token), param), callback);
    }

    public void updateAvatar(String token, ChangeAvatarParam param, DataCallBack<ProfileResponse> callback) {
        // Same response type as getProfile.
        processRequest(getClient().updateAvatar(getHeaders(token), param), callback);
    }

    public void changePassword(String token, PasswordChangeParam param, DataCallBack<ProfileResponse> callback) {
        // Same response type as getProfile.
        processRequest(getClient().passwordChange(getHeaders(token), param), callback);
    }

    public void deleteProfile(String token, DataCallBack<BaseParam> callback) {
        // No param object; the result is typed as BaseParam.
        processRequest(getClient().deleteProfile(getHeaders(token)), callback);
    }

    //endregion

    //region vouchers

    public void getVoucherTypes(DataCallBack<List<PriceVoucherResponse>> callback) {
        // No token argument, so the stored login token decides Authorization.
        processRequest(getClient().getVoucherTypes(getHeaders()), callback);
    }

    public void addVoucher(String token, AddVoucherParam param, DataCallBack<AddVoucherResponse> callback) {
        // The given token and param object go as they are; getParams is not applied.
        processRequest(getClient().addVoucher(getHeaders(token), param), callback);
    }

    public void getVoucherGiftList(String token, DataCallBack<List<VoucherGiftResponse>> callback) {
        // The language is sent twice: as the lang header and as the lang query value, both read
        // from getLanguage.
        processRequest(getClient().getVoucherGiftList(getHeaders(token), query("lang", getLanguage())), callback);
    }

    public void getVoucherList(String token, DataCallBack<List<GetVoucherResponse>> callback) {
        // Uses only the given token's headers, with no parameters.
        processRequest(getClient().getVoucherList(getHeaders(token)), callback);
    }

    public void getVoucherHistory(String token, String cursor, DataCallBack<HistoryVoucherResponse> callback) {
        // The cursor is wrapped in HistoryVoucherParam and goes through getParams.
        processRequest(getClient().getVoucherHistory(getHeaders(token), getParams(new HistoryVoucherParam(cursor))), callback);
    }

    public void getStaffInfo(String token, String staffId, DataCallBack<StaffInfoResponse> callback) {
        // The staff id is its own client argument, not a query map entry.
        processRequest(getClient().getStaffInfo(getHeaders(token), staffId), callback);
    }

    public void deactiveVoucher(String token, DeactiveVoucherParam param, DataCallBack<DeactiveVoucherResponse> callback) {
        // The param object is passed as is, without getParams.
        processRequest(getClient().deactiveVoucher(getHeaders(token), param), callback);
    }

    //endregion

    //region home, promotions, stores

    public void getIncentives(DataCallBack<List<IncentiveResponse>> callback) {
        // No token argument, so the stored login token decides Authorization.
        processRequest(getClient().getIncentives(getHeaders()), callback);
    }

    public void getSurveyList(String token, DataCallBack<List<SurveyResponse>> callback) {
        // Uses only the given token's headers.
        processRequest(getClient().getSurveyList(getHeaders(token)), callback);
    }

    public void getCouponDetail(String token, String id, DataCallBack<CouponResponse> callback) {
        // The id is its own client argument.
        processRequest(getClient().getCouponDetail(getHeaders(token), id), callback);
    }

    public void getBranchList(DataCallBack<List<Branch>> callback, String type) {
        // A null type drops the only pair, so the query map is empty.
        processRequest(getClient().getBranchList(getHeaders(), query("type", type)), callback);
    }

    public void getMapPromotion(String token, String locationId, DataCallBack<List<LocationPromotion>> callback) {
        // The location id goes in MapPromotionParam, through getParams.
        processRequest(getClient().getMapPromotion(getHeaders(token), getParams(new MapPromotionParam(locationId))), callback);
    }

    public void getPromotions(Integer limit, String cursor, Integer type, Integer typeDisplay, int storeCode, int userId,
                              DataCallBack<NewPromotionsResponse> callback) {
        // The constructor order differs from this method's arguments: type, cursor, limit,
        // typeDisplay, then the language, store code and user id. Limit and type are Integers, so
        // they may be null.
        NewPromotionParam param = new NewPromotionParam(type, cursor, limit, typeDisplay, getLanguage(), storeCode, userId);
        // Stored-token headers even though a user id is part of the params.
        processRequest(getClient().getPromotions(getHeaders(), getParams(param)), callback);
    }

    public void getPromotionDetail(String id, DataCallBack<NewPromotion> callback) {
        // A null id is dropped by query; langcode comes from getLanguage.
        processRequest(getClient().getPromotionDetail(getHeaders(), query("id", id, "langcode", getLanguage())), callback);
    }

    public void getBanners(int storeCode, int userId, DataCallBack<NewBannersResponse> callback) {
        // The ints are always present, since they cannot be null; for example, storeCode 3 goes as
        // "3".
        processRequest(getClient().getBanners(getHeaders(), queryObject("storeCode", storeCode, "userId", userId, "langcode", getLanguage())), callback);
    }

    public void getBrands(String cursor, int limit, DataCallBack<BrandsResponse> callback) {
        // A null cursor is dropped, while limit is always sent.
        processRequest(getClient().getBrands(getHeaders(), queryObject("cursor", cursor, "limit", limit)), callback);
    }

    public void getBrandDetail(String refId, DataCallBack<Brand> callback) {
        // A null refId leaves the query empty.
        processRequest(getClient().getBrandDetail(getHeaders(), queryObject("ref_id", refId)), callback);
    }

    public void getInsuranceCode(String token, String buyId, DataCallBack<String> callback) {
        // buy_id goes through queryObject; the result is a plain String.
        processRequest(getClient().getInsuranceDetail(getHeaders(token), queryObject("buy_id", buyId)), callback);
    }

    public void getBranchPromotion(String token, String storeId, String cursor, String category, int mallId,
                                   DataCallBack<BranchPromotionResponse> callback) {
        // BranchPromotionParam takes storeId, mallId, cursor and category, in a different order
        // from the arguments.
        processRequest(getClient().getBranchPromotion(getHeaders(token), getParams(new BranchPromotionParam(storeId, mallId, cursor, category))), callback);
    }

    public void getBranchPromotionDetail(String token, String id, DataCallBack<BranchPromotionDetailResponse> callback) {
        // The id is its own client argument, with the given token's headers.
        processRequest(getClient().getBranchPromotionDetail(getHeaders(token), id), callback);
    }

    public void getCategoryList(String token, DataCallBack<List<CategoryResponse>> callback) {
        // Uses only the given token's headers.
        processRequest(getClient().getCategoryList(getHeaders(token)), callback);
    }

    public void sendBeacon(String token, String uuid, String major, String minor, DataCallBack<BeaconResponse> callback) {
        // The beacon's uuid, major and minor go in BeaconParam as they are.
        processRequest(getClient().sendBeacon(getHeaders(token), new BeaconParam(uuid, major, minor)), callback);
    }

    public void getBusIdByBeacon(String token, String beaconUid, DataCallBack<BusByBeaconResponse> callback) {
        // The beacon uid is its own client argument.
        processRequest(getClient().getBusIdByBeacon(getHeaders(token), beaconUid), callback);
    }

    public void getReview(DataCallBack<ReviewResponse> callback) {
        // No token argument, so the stored login token decides Authorization.
        processRequest(getClient().getReview(getHeaders()), callback);
    }

    public void getLoyaltyStamp(String code, DataCallBack<LoyaltyStampResponse> callback) {
        // A null code is dropped, which leaves the query empty.
        processRequest(getClient().getLoyaltyStamp(getHeaders(), query("code", code)), callback);
    }

    //endregion

    //region notifications

    public void getNotifications(String token, String cursor, DataCallBack<NotificationsResponse> callback) {
        // getNewsByType uses this same endpoint and adds a type to NotificationsParam.
        processRequest(getClient().getNotifications(getHeaders(token), getParams(new NotificationsParam(cursor))), callback);
    }

    public void readAllNews(String token, DataCallBack<JsonElement> callback) {
        // No parameters; the result is kept as raw JSON.
        processRequest(getClient().getReadAllNews(getHeaders(token)), callback);
    }

    public void deleteAllNews(String token, DataCallBack<JsonElement> callback) {
        // Same shape as readAllNews, with a raw JSON result.
        processRequest(getClient().getDeleteAllNews(getHeaders(token)), callback);
    }

    public void getNotificationDetail(String token, String refId, DataCallBack<NotificationDetailResponse> callback) {
        // The ref id is its own client argument.
        processRequest(getClient().getNotificationDetail(getHeaders(token), refId), callback);
    }

    public void setNotificationRead(String token, String id, DataCallBack<NotificationReadResponse> callback) {
        // The id is its own client argument; nothing else is sent.
        processRequest(getClient().setNotificationRead(getHeaders(token), id), callback);
    }

    public void getNotificationCount(String token, DataCallBack<NotificationCountResponse> callback) {
        // Uses only the given token's headers.
        processRequest(getClient().getNotificationsCount(getHeaders(token)), callback);
    }

    //endregion

    //region shopping

    public void getEventsList(String token, int store, int start, int end, DataCallBack<ListEventResponse> callback) {
        // The store and the start/end range go in GetEventParam, through getParams.
        processRequest(getClient().getEventsList(getHeaders(token), getParams(new GetEventParam(store, start, end))), callback);
    }

    public void getBestSellerProducts(String token, int store, int start, int end, DataCallBack<ListProductResponse> callback) {
        // Same store and range arguments as getEventsList, in ProductParam.
        processRequest(getClient().getBestSellerProducts(getHeaders(token), getParams(new ProductParam(store, start, end))), callback);
    }

    public void getDishs(String token, int start, int end, DataCallBack<ListDishResponse> callback) {
        // getDishsDetail sends the same DishParam to another endpoint with a different response
        // type.
        processRequest(getClient().getDish(getHeaders(token), getParams(new DishParam(start, end))), callback);
    }

    public void getDishsDetail(String token, int start, int end, DataCallBack<ListDishResponseV2> callback) {
        // Same DishParam as getDishs; the response is ListDishResponseV2.
        processRequest(getClient().getDishDetail(getHeaders(token), getParams(new DishParam(start, end))), callback);
    }

    public void getDishsDetailProduct(String token, String uuid, int storeCode, DataCallBack<DetailDishResponse> callback) {
        // The uuid and store code go in DetailDishParam.
        processRequest(getClient().getDishDetailProduct(getHeaders(token), getParams(new DetailDishParam(uuid, storeCode))), callback);
    }

    public void getDishLoadmore(String token, String categoryCode, int start, int end, DataCallBack<DishLoadMoreResponse> callback) {
        // The category code and range go in LoadMoreDishParam.
        processRequest(getClient().getDishLoadmore(getHeaders(token), getParams(new LoadMoreDishParam(categoryCode, start, end))), callback);
    }

    public void getFoodSearch(String token, String name, DataCallBack<ListDishResponse> callback) {
        // The search name goes in FoodSearchParam; the result has the same type as getDishs.
        processRequest(getClient().getFoodSearch(getHeaders(token), getParams(new FoodSearchParam(name))), callback);
    }

    public void getHighlight(String token, int start, int end, int store, DataCallBack<ListEventResponse> callback) {
        // HighlightParam takes start, end and store, in that order.
        processRequest(getClient().getHighlight(getHeaders(token), getParams(new HighlightParam(start, end, store))), callback);
    }

    public void getEventHighlighInPopup(String token, int store, DataCallBack<ListEventResponse> callback) {
        // Only the store is sent.
        processRequest(getClient().getEventHighlighInPopup(getHeaders(token), getParams(new PopupHighlightParam(store))), callback);
    }

    public void getShoppingGuide(String token, int store, DataCallBack<ListShoppingGuideResponse> callback) {
        // Only the store is sent, in ShoppingGuideParam.
        processRequest(getClient().getShoppingGuide(getHeaders(token), getParams(new ShoppingGuideParam(store))), callback);
    }

    public void updateMallShopping(String token, int mallId, DataCallBack<UpdateMallReponse> callback) {
        // UpdateMallParam is passed as is, without getParams.
        processRequest(getClient().updateMallShopping(getHeaders(token), new UpdateMallParam(mallId)), callback);
    }

    public void getDetailProduct(String token, String ref, DataCallBack<JsonElement> callback) {
        // DetailProductParam carries the ref and the current language; the result is raw JSON.
        processRequest(getClient().getDetailProductByKey(getHeaders(token), getParams(new DetailProductParam(ref, getLanguage()))), callback);
    }

    public void getBannersShoppingAndHotDeal(int store, DataCallBack<TopBannerResponse> callback) {
        // No token argument, so the stored token decides Authorization; the int store is always
        // sent.
        processRequest(getClient().getBannersShoppingAndHotDeal(getHeaders(), query("store", store)), callback);
    }

    public void getHotDealsShopping(String token, int store, DataCallBack<HotDealResponse> callback) {
        // Both store and lang are always present, so nothing is filtered out.
        processRequest(getClient().getHotDealsShopping(getHeaders(token), query("store", store, "lang", getLanguage())), callback);
    }

    public void getKeywordSearchShopping(String token, DataCallBack<KeyWordResponse> callback) {
        processRequest(getClient().getKeywordSearchShopping(getHeaders(token)), callback);
    }

    public void getListFavorite(String token, String store, int start, int end, DataCallBack<ListProductResponse> callback) {
        // The store is a String here, unlike the int store of most shopping calls.
        processRequest(getClient().getListFavorite(getHeaders(token), getParams(new FavoriteParam(store, start, end))), callback);
    }

    public void updateFavoriteV2(String token, UpdateFavoriteV2Param param, DataCallBack<UpdateFavoriteResponse> callback) {
        // The param object is passed as is.
        processRequest(getClient().updateFavoriteV2(getHeaders(token), param), callback);
    }

    public void getListProductEventByID(String token, String uuid, int store, int start, int end, DataCallBack<ListProductResponse> callback) {
        // getListProductEventByIdV2 sends the same ListProductHighLightParam to another endpoint.
        processRequest(getClient().getListProductEventByID(getHeaders(token), getParams(new ListProductHighLightParam(uuid, store, start, end))), callback);
    }

    public void getListProductEventByIdV2(String token, String uuid, int store, int start, int end, DataCallBack<ListProductV2Response> callback) {
        // Same param as getListProductEventByID; the response is ListProductV2Response.
        processRequest(getClient().getListProductEventByIdV2(getHeaders(token), getParams(new ListProductHighLightParam(uuid, store, start, end))), callback);
    }

    public void getListCategoryInShoppingGuide(String token, GetCategoryInShoppingGuideParam param, DataCallBack<ListCategoryInEventResponse> callback) {
        processRequest(getClient().getListCategoryInShoppingGuide(getHeaders(token), getParams(param)), callback);
    }

    public void getListCategoryInEvent(String token, GetCategoryInEventParam param, DataCallBack<ListCategoryInEventResponse> callback) {
        processRequest(getClient().getListCategoryInEvent(getHeaders(token), getParams(param)), callback);
    }

    public void getDetailShoppingGuideV2(String token, String uuid, int store, int start, int end, DataCallBack<ListShoppingGuideV2Response> callback) {
        // DetailShoppingGuideParam carries uuid, store and range.
        processRequest(getClient().getDetailShoppingGuideV2(getHeaders(token), getParams(new DetailShoppingGuideParam(uuid, store, start, end))), callback);
    }

    public void getProductLoadmore(String token, String eventId, String store, String cateCode, int start, int end, DataCallBack<ProductLoadmoreResponse> callback) {
        // The event id, store, category code and range go in ListProductEventLoadmoreParam.
        processRequest(getClient().getProductLoadmore(getHeaders(token), getParams(new ListProductEventLoadmoreParam(eventId, store, cateCode, start, end))), callback);
    }

    public void getProductLoadmoreMailer(String token, String guideId, String store, String cateCode, int start, int end, DataCallBack<ProductLoadmoreMailerResponse> callback) {
        // Same argument shape as getProductLoadmore, in ShowAllProductShoppingGuideParam.
        processRequest(getClient().getProductLoadmoreMailer(getHeaders(token), getParams(new ShowAllProductShoppingGuideParam(guideId, store, cateCode, start, end))), callback);
    }

    public void getProductByCate(String token, String store, String key, String cate, int start, int end, DataCallBack<ProductByCateResponse> callback) {
        // The param is built from the arguments; getProductByKey reaches the same client endpoint
        // with a param the caller built.
        processRequest(getClient().getProductByCate(getHeaders(token), getParams(new ProductByCateParam(store, key, cate, start, end))), callback);
    }

    public void getProductByKey(String token, ProductByCateParam param, DataCallBack<ProductByCateResponse> callback) {
        // Same client method as getProductByCate; only the way the param is built differs.
        processRequest(getClient().getProductByCate(getHeaders(token), getParams(param)), callback);
    }

    public void getListProductByCate(String token, ListProductByCateParam param, DataCallBack<ProductByCateResponse> callback) {
        // The caller's param goes through getParams.
        processRequest(getClient().getListProductByCate(getHeaders(token), getParams(param)), callback);
    }

    public void getSimilarProduct(String token, SimilarProductParam param, DataCallBack<ListProductResponse> callback) {
        // Same response type as getBestSellerProducts.
        processRequest(getClient().getSimilarProductByCate(getHeaders(token), getParams(param)), callback);
    }

    public void getCategoryShopping(String token, DataCallBack<CategoryShoppingResponse> callback) {
        processRequest(getClient().getCategoryShopping(getHeaders(token)), callback);
    }

    public void getCategoriesFilterHotDeal(String token, CategoriesHotDealParam param, DataCallBack<List<ListCategoryShoppingResponse>> callback) {
        // The result is a list of ListCategoryShoppingResponse.
        processRequest(getClient().getCategoriesFilterHotDeal(getHeaders(token), getParams(param)), callback);
    }

    public void getHotDealFilterCondition(String token, SearchHotDealParam param, DataCallBack<FilterConditionResponse> callback) {
        // The filter-condition call sends SearchHotDealParam through getParams, while
        // getHotDealProductByFilter passes the same type as is.
        processRequest(getClient().getHotDealFilterCondition(getHeaders(token), getParams(param)), callback);
    }

    public void getHotDealProductByFilter(String token, SearchHotDealParam param, DataCallBack<ProductByFilterResponse> callback) {
        // The param object is passed as is, without getParams.
        processRequest(getClient().getHotDealProductByFilter(getHeaders(token), param), callback);
    }

    //endregion

    //region cart, delivery, orders

    public void reloadProductsInCart(String token, List<ProductInCartParse> products, List<MainProductInCartParse> mainProducts,
                                     DataCallBack<ListProductResponse> callback) {
        // Both cart lists are wrapped in one ReloadProductsInCartParam.
        processRequest(getClient().reloadProductsInCart(getHeaders(token), new ReloadProductsInCartParam(products, mainProducts)), callback);
    }

    public void getDeliveryFeeByStore(String token, DeliveryFeeParam param, DataCallBack<List<DeliveryFeeResponse>> callback) {
        // The caller's DeliveryFeeParam goes through getParams; the result is a list of fees.
        processRequest(getClient().getDeliveryFeeByStore(getHeaders(token), getParams(param)), callback);
    }

    public void getListDeliveryAddress(String token, DataCallBack<ListDeliveryAddressResponse> callback) {
        processRequest(getClient().getListDeliveryAddress(getHeaders(token)), callback);
    }

    public void addDeliveryAddress(String token, AddDeliveryAddressParam param, DataCallBack<AddDeliveryAddressResponse> callback) {
        // The param object is passed as is.
        processRequest(getClient().addDeliveryAddress(getHeaders(token), param), callback);
    }

    public void updateDeliveryAddress(String token, DeliveryAddressResponse address, DataCallBack<UpdateDeliveryAddressResponse> callback) {
        // The whole address response object is wrapped in UpdateDeliveryAddressParam.
        processRequest(getClient().updateDeliveryAddress(getHeaders(token), new UpdateDeliveryAddressParam(address)), callback);
    }

    public void deleteDeliveryAddress(String token, DeliveryAddressResponse address, DataCallBack<DeleteDeliveryAddressResponse> callback) {
        // Wrapped the same way as the update call, in DeleteDeliveryAddressParam.
        processRequest(getClient().deleteDeliveryAddress(getHeaders(token), new DeleteDeliveryAddressParam(address)), callback);
    }

    public void checkOrderBeforeAdd(String token, CreateOrderParam param, DataCallBack<CheckOrderResponse> callback) {
        // createNewOrder takes the same CreateOrderParam, so the same param object can be checked
        // first and then sent.
        processRequest(getClient().checkOrderBeforeAdd(getHeaders(token), param), callback);
    }

    public void createNewOrder(String token, CreateOrderParam param, DataCallBack<CreateOderReponse> callback) {
        // Same param type as checkOrderBeforeAdd, passed as is.
        processRequest(getClient().createNewOrder(getHeaders(token), param), callback);
    }

    public void getListOrder(String token, String storeCode, String fromDate, String toDate, int status, int start, int end,
                             DataCallBack<ListOrderResponse> callback) {
        // The store code, date range, status and range go in GetListOrderParam.
        processRequest(getClient().getListOrder(getHeaders(token), getParams(new GetListOrderParam(storeCode, fromDate, toDate, status, start, end))), callback);
    }

    public void getOrderByCode(String token, String code, DataCallBack<ListOrderResponse> callback) {
        // A single code is sent; the result uses the list-order response type.
        processRequest(getClient().getOrderByCode(getHeaders(token), getParams(new GetOrderByCodeParam(code))), callback);
    }

    public void getCancelOrderReason(String token, DataCallBack<ListReasonResponse> callback) {
        processRequest(getClient().getCancelOrderReason(getHeaders(token)), callback);
    }

    public void cancelOrder(String token, CancelOrderParam param, DataCallBack<UpdateOrderResponse> callback) {
        // ratingOrder returns the same UpdateOrderResponse type.
        processRequest(getClient().cancelOrder(getHeaders(token), param), callback);
    }

    public void ratingOrder(String token, RatingOrderParam param, DataCallBack<UpdateOrderResponse> callback) {
        processRequest(getClient().ratingOrder(getHeaders(token), param), callback);
    }

    //endregion

    //region gifts

    public void getRegions(String token, DataCallBack<List<RegionResponse>> callback) {
        // Uses only the given token's headers.
        processRequest(getClient().getRegions(getHeaders(token)), callback);
    }

    public void updateArea(String token, AreaParam param, DataCallBack<UpdateRegionResponse> callback) {
        // AreaParam goes to updateAreaUser as is.
        processRequest(getClient().updateAreaUser(getHeaders(token), param), callback);
    }

    public void getListGiftCategory(String token, DataCallBack<GiftIncentiveResponse> callback) {
        processRequest(getClient().getGiftsCategory(getHeaders(token)), callback);
    }

    public void getListGiftFollowCategory(String token, String areaCode, DataCallBack<GiftIncentiveResponse> callback) {
        // A null area code is dropped, which leaves the query empty.
        processRequest(getClient().getGiftsFollowCategory(getHeaders(token), query("area", areaCode)), callback);
    }

    public void getListGiftByCategory(String token, GetGiftByCategory param, DataCallBack<ListGiftResponse> callback) {
        processRequest(getClient().getListGiftByCategory(getHeaders(token), getParams(param)), callback);
    }

    public void getTotalMyGift(String token, DataCallBack<TotalMyGiftResponse> callback) {
        processRequest(getClient().getTotalMyGift(getHeaders(token)), callback);
    }

    public void getMyGift(String token, GetMyGiftParam param, DataCallBack<ListMyGiftResponse> callback) {
        processRequest(getClient().getMyGift(getHeaders(token), getParams(param)), callback);
    }

    public void getListGiftByFilter(String token, GiftCartFilterParam param, DataCallBack<ListMyGiftResponse> callback) {
        processRequest(getClient().getListGiftByFilter(getHeaders(token), getParams(param)), callback);
    }

    public void getGiftDetailByCode(String token, String giftCode, int storeCode, DataCallBack<GiftDetailResponse> callback) {
        // The int store code is always sent; a null gift code is dropped.
        processRequest(getClient().getGiftDetailByCode(getHeaders(token), query("code", giftCode, "store_code", storeCode)), callback);
    }

    public void receiveGift(String token, ReceiveGiftParam param, DataCallBack<GiftDetailResponse> callback) {
        // Same response type as getGiftDetailByCode.
        processRequest(getClient().receiveGift(getHeaders(token), param), callback);
    }

    public void addGiftToGiftCart(String token, AddGiftToGiftCartParam param, DataCallBack<GiftDetailResponse> callback) {
        // Same response type as getGiftDetailByCode.
        processRequest(getClient().addToGiftCart(getHeaders(token), param), callback);
    }

    //endregion

    //region bus

    public void getNotificationBus(String token, DataCallBack<BusNotificationResponse> callback) {
        processRequest(getClient().getNotificationBus(getHeaders(token)), callback);
    }

    public void getBusLineByStore(String token, String storeId, DataCallBack<BuslineResponse> callback) {
        // A null store id leaves the query empty.
        processRequest(getClient().getBusLineByStore(getHeaders(token), query("store", storeId)), callback);
    }

    public void getBusSchedule(String token, String busLineCode, int code, DataCallBack<BusScheduleResponse> callback) {
        // getBusRunning, getBusMap, getBusLineInfo and getBusNotification send this same
        // bus_line_code/code pair.
        processRequest(getClient().getBusSchedule(getHeaders(token), query("bus_line_code", busLineCode, "code", code)), callback);
    }

    public void getBusRunning(String token, String busLineCode, int code, DataCallBack<List<BusRunningResponse>> callback) {
        processRequest(getClient().getBusRunning(getHeaders(token), query("bus_line_code", busLineCode, "code", code)), callback);
    }

    public void getBusMap(String token, String busLineCode, int code, DataCallBack<BusMapResponse> callback) {
        processRequest(getClient().getBusMap(getHeaders(token), query("bus_line_code", busLineCode, "code", code)), callback);
    }

    public void getBusLineInfo(String token, String busLineCode, int code, DataCallBack<BusLineInfoResponse> callback) {
        processRequest(getClient().getBusLineInfo(getHeaders(token), query("bus_line_code", busLineCode, "code", code)), callback);
    }

    public void getBusNotification(String token, String busLineCode, int code, DataCallBack<BusLineNotificationsResponse> callback) {
        processRequest(getClient().getBusNotification(getHeaders(token), query("bus_line_code", busLineCode, "code", code)), callback);
    }

    public void addBusLineNotification(String token, BusLineNotificationParam param, DataCallBack<BusLineNotificationsResponse> callback) {
        // The param object is passed as is; the response type matches getBusNotification.
        processRequest(getClient().addBusLineNotification(getHeaders(token), param), callback);
    }

    public void getBusReview(String token, String busLineCode, int start, int end, DataCallBack<BusReviewResponse> callback) {
        // The start and end ints are always sent; a null line code is dropped.
        processRequest(getClient().getBusReview(getHeaders(token), query("bus_line_code", busLineCode, "start", start, "end", end)), callback);
    }

    public void addReview(String token, CreateReviewParam param, DataCallBack<CreateReviewResponse> callback) {
        processRequest(getClient().addReview(getHeaders(token), param), callback);
    }

    public void getBusLocationDetail(String token, String busLineCode, String busTripCode, DataCallBack<BusPointResponse> callback) {
        // Either code is dropped by query when it is null.
        processRequest(getClient().getBusLocationDetail(getHeaders(token), query("bus_line_code", busLineCode, "bus_trip_code", busTripCode)), callback);
    }

    public void getDriverDetail(String token, String busCode, DataCallBack<BusScannerResponse> callback) {
        // The bus code goes under the key "code".
        processRequest(getClient().getDriverDetail(getHeaders(token), query("code", busCode)), callback);
    }

    public void checkBusNotification(String token, DataCallBack<List<CheckBusNotificationResponse>> callback) {
        processRequest(getClient().checkBusNotification(getHeaders(token)), callback);
    }

    public void getListRatingBus(String token, DataCallBack<ReasonRatingBusResponse> callback) {
        processRequest(getClient().getListRatingBus(getHeaders(token)), callback);
    }

    public void getCommentDetailById(String token, int id, DataCallBack<BusCommentResponse> callback) {
        // The int id is always sent, as decimal text.
        processRequest(getClient().getCommentDetailById(getHeaders(token), query("id", id)), callback);
    }

    //endregion

    //region shopping V2, hot deals, loyalty, news by type

    public void getFilterConditionProduct(String token, FilterConditionV2Param param, DataCallBack<FilterConditionResponse> callback) {
        // The caller's param goes through getParams.
        processRequest(getClient().getFilterConditionCategory(getHeaders(token), getParams(param)), callback);
    }

    /**
     * The cursor (null for the first page) is set on the filter before it is sent.
     */
    public void getProductByFilter(String token, String cursor, SearchProductV2Param param, DataCallBack<ProductV2Response> callback) {
        // The cursor is set on the caller's object itself, so it stays set on that object after
        // the request.
        param.setCursor(cursor);
        processRequest(getClient().getProductByFilter(getHeaders(token), param), callback);
    }

    public void getListEventsHotDeals(String token, GetAllHotDealParam param, DataCallBack<HotDealEventResponse> callback) {
        processRequest(getClient().getEventsHotDeals(getHeaders(token), getParams(param)), callback);
    }

    public void getListGiftHotDeal(SearchHotDealParam param, DataCallBack<ListGiftHotDealResponse> callback) {
        // No token argument, so the stored token decides Authorization; the param object is passed
        // as is.
        processRequest(getClient().getAllListGiftEvent(getHeaders(), param), callback);
    }

    public void deActiveVoucher(VoucherGiftResponse voucher, DataCallBack<JsonElement> callback) {
        // The voucher response object itself is sent, with stored-token headers.
        processRequest(getClient().deActiveVoucher(getHeaders(), voucher), callback);
    }

    public void getDetailStamp(String store, String ref, DataCallBack<StampDetailResponse> callback) {
        // getDetailStampCode sends the same store/ref query to another endpoint.
        processRequest(getClient().getStampDetail(getHeaders(), query("store", store, "ref", ref)), callback);
    }

    public void getDetailStampCode(String store, String ref, DataCallBack<StampDetailResponse> callback) {
        // Same query and response type as getDetailStamp.
        processRequest(getClient().getStampDetailCode(getHeaders(), query("store", store, "ref", ref)), callback);
    }

    public void getNewsByType(String token, String cursor, int type, DataCallBack<NotificationsResponse> callback) {
        // Same endpoint as getNotifications; NotificationsParam also carries the type.
        processRequest(getClient().getNotifications(getHeaders(token), getParams(new NotificationsParam(cursor, type))), callback);
    }

    //endregion
}
