/*
 * Implements the many use-case interfaces listed on the class as one data layer. Each call goes to
 * the REST helpers obtained from DataProvider, to the preferences store used as a key-value cache,
 * to the Room-backed cart repositories, or to a few in-memory fields on this instance.
 * Asynchronous results come back through DataCallBack or PrefsCallBack objects. Many reads try a
 * cache first, fall back to the network, and write the network result back before the caller is
 * told. Sign-in flows chain saves of profile, token, user name and user code before registering
 * the device for push messages. clearAppData wipes preferences but restores a chosen subset of
 * values.
 */
package com.bellavio.aeon.customer.data;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.gson.JsonElement;
import com.bellavio.aeon.customer.data.helpers.local.assets.AddressUtils;
import com.bellavio.aeon.customer.data.helpers.local.assets.CountryUtils;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PreferencesHelper;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.ProfileCache;
import com.bellavio.aeon.customer.data.helpers.network.aeon.ApiClient;
import com.bellavio.aeon.customer.data.helpers.network.aeon.ApiHelper;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;
import com.bellavio.aeon.customer.data.helpers.network.param.auth.ForgetPassParam;
import com.bellavio.aeon.customer.data.helpers.network.param.auth.MemberInforVerifyParam;
import com.bellavio.aeon.customer.data.helpers.network.param.auth.RegisterParam;
import com.bellavio.aeon.customer.data.helpers.network.param.auth.ResetPassParam;
import com.bellavio.aeon.customer.data.helpers.network.param.auth.UpdateInfoParam;
import com.bellavio.aeon.customer.data.helpers.network.param.bus.BusLineNotificationParam;
import com.bellavio.aeon.customer.data.helpers.network.param.bus.CreateReviewParam;
import com.bellavio.aeon.customer.data.helpers.network.param.gift.AddGiftToGiftCartParam;
import com.bellavio.aeon.customer.data.helpers.network.param.gift.AreaParam;
import com.bellavio.aeon.customer.data.helpers.network.param.gift.GetGiftByCategory;
import com.bellavio.aeon.customer.data.helpers.network.param.gift.GetMyGiftParam;
import com.bellavio.aeon.customer.data.helpers.network.param.gift.GiftCartFilterParam;
import com.bellavio.aeon.customer.data.helpers.network.param.gift.ReceiveGiftParam;
import com.bellavio.aeon.customer.data.helpers.network.param.profile.ChangeAvatarParam;
import com.bellavio.aeon.customer.data.helpers.network.param.profile.PasswordChangeParam;
import com.bellavio.aeon.customer.data.helpers.network.param.profile.ProfileUpdateParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.AddDeliveryAddressParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.DeliveryFeeParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.ListProductByCateParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.SimilarProductParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.event.GetCategoryInEventParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.order.CancelOrderParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.order.CreateOrderParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.order.RatingOrderParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.shoppingguide.GetCategoryInShoppingGuideParam;
import com.bellavio.aeon.customer.data.helpers.network.param.voucher.AddVoucherParam;
import com.bellavio.aeon.customer.data.helpers.network.param.voucher.DeactiveVoucherParam;
import com.bellavio.aeon.customer.data.helpers.network.promotion.ApiPromotionHelper;
import com.bellavio.aeon.customer.data.helpers.network.response.BusByBeaconResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.ChangeLanguageResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.CouponResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.NotificationCountResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.NotificationDetailResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.NotificationReadResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.NotificationsResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.RegisterDeviceResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.SurveyResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.SyncResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.UnregisterDeviceResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.ForgetPassResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.ForgetPassResponseVer2;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.LoginResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPCheckResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPRegisterResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPRegisterV2Response;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.ProfitMemberResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.RegisterResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.ResetPassResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.banner.NewBannersResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.banner.TopBannerResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion.BranchPromotion;
import com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion.BranchPromotionDetailResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion.BranchPromotionResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion.BranchPromotionUtils;
import com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion.CategoryResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion.CategoryUtils;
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
import com.bellavio.aeon.customer.data.helpers.network.response.gift.ListGiftResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.ListMyGiftResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.RegionResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.TotalMyGiftResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.UpdateRegionResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.hot_deal.HotDealResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.incentive.IncentiveResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.incentive.IncentiveUitls;
import com.bellavio.aeon.customer.data.helpers.network.response.loyalty.LoyaltyStampResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.mailer.MailerResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.data.helpers.network.response.map.FloorEntry;
import com.bellavio.aeon.customer.data.helpers.network.response.map.LocationMarkerEntry;
import com.bellavio.aeon.customer.data.helpers.network.response.map.LocationPromotion;
import com.bellavio.aeon.customer.data.helpers.network.response.map.MapUtils;
import com.bellavio.aeon.customer.data.helpers.network.response.mqtt.MQTTConfigResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotion;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotionsResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.resource.Language;
import com.bellavio.aeon.customer.data.helpers.network.response.resource.ResourceResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.resource.ResourceUtils;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.AddDeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeleteDeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeliveryFeeResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.EventResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.KeyWordResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListDeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListDishResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListEventResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListShoppingGuideResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateDeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateMallReponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.category.CategoryShoppingResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.category.ProductByCateResponse;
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
import com.bellavio.aeon.customer.data.model.ListAllPromotionCache;
import com.bellavio.aeon.customer.data.model.ListBranchesMapCache;
import com.bellavio.aeon.customer.data.model.ListCategoryCache;
import com.bellavio.aeon.customer.data.model.ListIncentiveCache;
import com.bellavio.aeon.customer.data.model.ListLanguageCache;
import com.bellavio.aeon.customer.data.model.ListMylPromotionCache;
import com.bellavio.aeon.customer.data.model.ListNewsCache;
import com.bellavio.aeon.customer.data.model.ListRegisterStaticCache;
import com.bellavio.aeon.customer.data.model.ListResourceCache;
import com.bellavio.aeon.customer.data.model.ListStaticPagesCache;
import com.bellavio.aeon.customer.data.model.ListVoucherCache;
import com.bellavio.aeon.customer.data.model.ListVoucherHistoryCache;
import com.bellavio.aeon.customer.data.model.MailerResponseCache;
import com.bellavio.aeon.customer.data.model.MainProductInCartParse;
import com.bellavio.aeon.customer.data.model.ProductInCartParse;
import com.bellavio.aeon.customer.data.model.ProvinceCache;
import com.bellavio.aeon.customer.data.model.SaveLocation;
import com.bellavio.aeon.customer.data.room.mainproductincart.MainProductInCart;
import com.bellavio.aeon.customer.data.room.mainproductincart.control.MainProductInCartRepository;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;
import com.bellavio.aeon.customer.data.room.productincart.control.ProductInCartRepository;
import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.data.usecases.UseCaseAddDeliveryAddress;
import com.bellavio.aeon.customer.data.usecases.UseCaseAddProductOption;
import com.bellavio.aeon.customer.data.usecases.UseCaseAddVoucher;
import com.bellavio.aeon.customer.data.usecases.UseCaseAddress;
import com.bellavio.aeon.customer.data.usecases.UseCaseAeonFair;
import com.bellavio.aeon.customer.data.usecases.UseCaseApplication;
import com.bellavio.aeon.customer.data.usecases.UseCaseBeacon;
import com.bellavio.aeon.customer.data.usecases.UseCaseBranchPromotion;
import com.bellavio.aeon.customer.data.usecases.UseCaseBrandDetail;
import com.bellavio.aeon.customer.data.usecases.UseCaseBrandList;
import com.bellavio.aeon.customer.data.usecases.UseCaseBusAllReview;
import com.bellavio.aeon.customer.data.usecases.UseCaseBusHome;
import com.bellavio.aeon.customer.data.usecases.UseCaseBusLine;
import com.bellavio.aeon.customer.data.usecases.UseCaseBusMap;
import com.bellavio.aeon.customer.data.usecases.UseCaseBusNotification;
import com.bellavio.aeon.customer.data.usecases.UseCaseBusPoint;
import com.bellavio.aeon.customer.data.usecases.UseCaseBusRating;
import com.bellavio.aeon.customer.data.usecases.UseCaseBusRouterDetails;
import com.bellavio.aeon.customer.data.usecases.UseCaseBusRouting;
import com.bellavio.aeon.customer.data.usecases.UseCaseBusScanner;
import com.bellavio.aeon.customer.data.usecases.UseCaseBusScannerDetail;
import com.bellavio.aeon.customer.data.usecases.UseCaseBusTripDetail;
import com.bellavio.aeon.customer.data.usecases.UseCaseBusWriteReview;
import com.bellavio.aeon.customer.data.usecases.UseCaseCancelOrder;
import com.bellavio.aeon.customer.data.usecases.UseCaseCartDetail;
import com.bellavio.aeon.customer.data.usecases.UseCaseCategory;
import com.bellavio.aeon.customer.data.usecases.UseCaseChangePassword;
import com.bellavio.aeon.customer.data.usecases.UseCaseContainer;
import com.bellavio.aeon.customer.data.usecases.UseCaseCreateBillStep2;
import com.bellavio.aeon.customer.data.usecases.UseCaseCreateProfitMember;
import com.bellavio.aeon.customer.data.usecases.UseCaseDetailAeonFair;
import com.bellavio.aeon.customer.data.usecases.UseCaseDetailHighLight;
import com.bellavio.aeon.customer.data.usecases.UseCaseDetailLoadmoreAeonFair;
import com.bellavio.aeon.customer.data.usecases.UseCaseDetailLoadmoreHighLight;
import com.bellavio.aeon.customer.data.usecases.UseCaseDishDetail;
import com.bellavio.aeon.customer.data.usecases.UseCaseErrorAeonFair;
import com.bellavio.aeon.customer.data.usecases.UseCaseErrorGuide;
import com.bellavio.aeon.customer.data.usecases.UseCaseErrorHighlight;
import com.bellavio.aeon.customer.data.usecases.UseCaseFavoriteShopping;
import com.bellavio.aeon.customer.data.usecases.UseCaseFindBus;
import com.bellavio.aeon.customer.data.usecases.UseCaseFoodSearch;
import com.bellavio.aeon.customer.data.usecases.UseCaseForgetOTPVer2;
import com.bellavio.aeon.customer.data.usecases.UseCaseForgetPassword;
import com.bellavio.aeon.customer.data.usecases.UseCaseForgetPasswordVer2;
import com.bellavio.aeon.customer.data.usecases.UseCaseForgetResetPasswordVer2;
import com.bellavio.aeon.customer.data.usecases.UseCaseGetVoucher;
import com.bellavio.aeon.customer.data.usecases.UseCaseGiftDetail;
import com.bellavio.aeon.customer.data.usecases.UseCaseGiftHome;
import com.bellavio.aeon.customer.data.usecases.UseCaseHistoryVoucher;
import com.bellavio.aeon.customer.data.usecases.UseCaseHome;
import com.bellavio.aeon.customer.data.usecases.UseCaseHomeShopping;
import com.bellavio.aeon.customer.data.usecases.UseCaseLanguage;
import com.bellavio.aeon.customer.data.usecases.UseCaseListDeliveryAddress;
import com.bellavio.aeon.customer.data.usecases.UseCaseListDish;
import com.bellavio.aeon.customer.data.usecases.UseCaseListMainDish;
import com.bellavio.aeon.customer.data.usecases.UseCaseListProduct;
import com.bellavio.aeon.customer.data.usecases.UseCaseListSpiceDish;
import com.bellavio.aeon.customer.data.usecases.UseCaseLogin;
import com.bellavio.aeon.customer.data.usecases.UseCaseLoginVer2;
import com.bellavio.aeon.customer.data.usecases.UseCaseMailer;
import com.bellavio.aeon.customer.data.usecases.UseCaseMailerDetail;
import com.bellavio.aeon.customer.data.usecases.UseCaseMailerLoadmore;
import com.bellavio.aeon.customer.data.usecases.UseCaseMain;
import com.bellavio.aeon.customer.data.usecases.UseCaseMainDetailAeonFair;
import com.bellavio.aeon.customer.data.usecases.UseCaseMainGuide;
import com.bellavio.aeon.customer.data.usecases.UseCaseMainHighLight;
import com.bellavio.aeon.customer.data.usecases.UseCaseMap;
import com.bellavio.aeon.customer.data.usecases.UseCaseNews;
import com.bellavio.aeon.customer.data.usecases.UseCaseNewsCoupon;
import com.bellavio.aeon.customer.data.usecases.UseCaseOrderDetails;
import com.bellavio.aeon.customer.data.usecases.UseCaseOrderHistory;
import com.bellavio.aeon.customer.data.usecases.UseCaseOtherPage;
import com.bellavio.aeon.customer.data.usecases.UseCasePartnerMalls;
import com.bellavio.aeon.customer.data.usecases.UseCasePopupEvent;
import com.bellavio.aeon.customer.data.usecases.UseCasePopupFilterGiftCart;
import com.bellavio.aeon.customer.data.usecases.UseCasePopupRegion;
import com.bellavio.aeon.customer.data.usecases.UseCaseProductByCate;
import com.bellavio.aeon.customer.data.usecases.UseCaseProductDetail;
import com.bellavio.aeon.customer.data.usecases.UseCaseProductSearchShopping;
import com.bellavio.aeon.customer.data.usecases.UseCaseProfile;
import com.bellavio.aeon.customer.data.usecases.UseCasePromotion;
import com.bellavio.aeon.customer.data.usecases.UseCasePromotionDetail;
import com.bellavio.aeon.customer.data.usecases.UseCaseRatingOrder;
import com.bellavio.aeon.customer.data.usecases.UseCaseRegister;
import com.bellavio.aeon.customer.data.usecases.UseCaseRegisterDetail;
import com.bellavio.aeon.customer.data.usecases.UseCaseRegisterMailer;
import com.bellavio.aeon.customer.data.usecases.UseCaseRegisterOTP;
import com.bellavio.aeon.customer.data.usecases.UseCaseRegisterPolicy;
import com.bellavio.aeon.customer.data.usecases.UseCaseRegisterV2;
import com.bellavio.aeon.customer.data.usecases.UseCaseResetPassword;
import com.bellavio.aeon.customer.data.usecases.UseCaseResource;
import com.bellavio.aeon.customer.data.usecases.UseCaseReviewDetail;
import com.bellavio.aeon.customer.data.usecases.UseCaseSearchShopping;
import com.bellavio.aeon.customer.data.usecases.UseCaseStaticPage;
import com.bellavio.aeon.customer.data.usecases.UseCaseStore;
import com.bellavio.aeon.customer.data.usecases.UseCaseSurvey;
import com.bellavio.aeon.customer.data.usecases.UseCaseUpdateMall;
import com.bellavio.aeon.customer.data.usecases.UseCaseUseVoucher;
import com.bellavio.aeon.customer.data.usecases.UseCaseWelcome;
import com.bellavio.aeon.customer.data.usecases.gift.UseCaseListGiftByCategory;
import com.bellavio.aeon.customer.data.usecases.gift.UseCaseMyGift;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.firebase.message.MyFirebaseMessagingService;
import com.bellavio.aeon.customer.ui.address.model.BaseAddress;
import com.bellavio.aeon.customer.ui.address.model.Province;
import com.bellavio.aeon.customer.utils.data.DateUtils;
import com.bellavio.aeon.customer.utils.functions.MessageUtils;
import com.bellavio.aeon.customer.utils.functions.PhoneUtils;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Methods called here but not declared in this class, such as getLoginToken, handleCallBack,
 * handleCache, isNetworkConnected and log, are inherited. The in-memory fields below live as long
 * as this instance. They are reset by clearAppData, and some also by clearCache.
 */
public class AppDataManager extends BaseDataManager implements UseCaseApplication, UseCaseContainer, UseCaseLogin,
        UseCaseForgetPassword, UseCaseMain, UseCaseHome, UseCaseProfile, UseCaseOtherPage, UseCaseRegister,
        UseCaseRegisterOTP, UseCaseRegisterDetail, UseCaseAddress, UseCaseChangePassword, UseCaseAddVoucher,
        UseCaseGetVoucher, UseCaseUseVoucher, UseCaseHistoryVoucher, UseCaseMap, UseCaseRegisterPolicy,
        UseCaseResetPassword,
        UseCaseStaticPage, UseCaseResource, UseCaseLanguage, UseCasePromotion, UseCaseNews, UseCaseMailer,
        UseCaseStore,
        UseCaseSurvey, UseCaseRegisterMailer, UseCaseBeacon, UseCasePartnerMalls, UseCasePromotionDetail,
        UseCaseBranchPromotion, UseCaseFindBus, UseCaseNewsCoupon,
        UseCaseRegisterV2, UseCaseCreateProfitMember, UseCaseWelcome, UseCaseLoginVer2, UseCaseForgetPasswordVer2,
        UseCaseForgetOTPVer2, UseCaseForgetResetPasswordVer2,
        UseCaseHomeShopping, BaseUseCase, UseCaseAeonFair, UseCaseListProduct, UseCaseListDish, UseCaseUpdateMall,
        UseCaseSearchShopping, UseCaseFavoriteShopping, UseCaseMailerDetail,
        UseCaseProductDetail, UseCaseDetailHighLight, UseCaseDetailAeonFair, UseCaseMainDetailAeonFair,
        UseCaseMainHighLight, UseCaseErrorHighlight, UseCaseErrorAeonFair, UseCaseListMainDish,
        UseCaseDishDetail, UseCaseListSpiceDish, UseCaseErrorGuide, UseCaseMainGuide, UseCaseDetailLoadmoreHighLight,
        UseCaseDetailLoadmoreAeonFair, UseCaseMailerLoadmore, UseCaseCartDetail, UseCaseListDeliveryAddress,
        UseCaseAddDeliveryAddress, UseCaseAddProductOption, UseCaseOrderHistory, UseCaseOrderDetails,
        UseCaseCategory, UseCaseProductByCate, UseCaseProductSearchShopping, UseCaseFoodSearch,
        UseCaseCancelOrder, UseCaseRatingOrder, UseCasePopupEvent, UseCaseMyGift, UseCaseListGiftByCategory,
        UseCaseGiftHome, UseCasePopupRegion, UseCaseGiftDetail,UseCaseCreateBillStep2,
        UseCasePopupFilterGiftCart,UseCaseBusHome,
        UseCaseBusLine, UseCaseBusRouterDetails, UseCaseBusAllReview, UseCaseBusWriteReview,
        UseCaseBusPoint, UseCaseBusTripDetail, UseCaseBusMap, UseCaseBusNotification, UseCaseBusScanner, UseCaseBusScannerDetail, UseCaseBusRouting, UseCaseBusRating, UseCaseReviewDetail, UseCaseBrandList, UseCaseBrandDetail {

    // In-memory copy of the last voucher list fetched from the API. While it is non-null,
    // getVoucherList answers from it without any request. It is nulled by clearCache and
    // clearAppData.
    private List<GetVoucherResponse> listVoucher = null;
    // Filled only by doGetProfile when it is called with needClear true. getProfileInCatch and
    // getPoint return it as-is while it is set. It is separate from the ProfileCache singleton
    // that getProfileNewWay uses.
    private ProfileResponse profileResponse = null;
    // Merged voucher-history pages, loaded from preferences when the first page is requested.
    // getVoucherHistoryFromApi appends later pages here and writes the result back to preferences.
    private ListVoucherHistoryCache mVoucherHistoryCache;

    // Set by the first page of the all-promotions list and nulled whenever a request starts with a
    // null cursor. Whether it is null decides if a response counts as a first page or as a page to
    // append.
    private ListAllPromotionCache mAllProCache;
    private ListMylPromotionCache mMyProCache;
    // Merged notification pages, mirroring the preferences copy of ListNewsCache. updateReadNews
    // indexes into its list, so it must have been loaded by getNotifications first.
    private ListNewsCache          mNewsCache;

    // Latest branch list from the API. getBranchPromotionFromAPI and the branch-promotion detail
    // methods pass it to BranchPromotionUtils to attach location data. getBranchPromotionDetail
    // loads it first when it is still null.
    private List<Branch>     mListBranch;
    private List<EventResponse>    listEvents;
    private List<ProductResponse> listProduct;

    // Each collaborator below is looked up through DataProvider on every use instead of being
    // stored in a field of this class.
    private PreferencesHelper getPrefs(){
        return DataProvider.providePrefs();
    }

    private ApiHelper getApi(){
        return DataProvider.provideApi();
    }

    private ProductInCartRepository getRoomDB(){
        return DataProvider.providerRepository();
    }

    private MainProductInCartRepository getMainRoomDB(){
        return DataProvider.providerMainRepository();
    }

    private ApiPromotionHelper getPromotionApi(){
        return DataProvider.provideApiPromotion();
    }

    // Registers the device for push notifications at most once per saved flag: nothing happens
    // while preferences report the device as registered. A stored FCM token is sent directly.
    // Without one, a token is first obtained from FirebaseInstallations. Both paths send the
    // current login token, so the caller must have saved it beforehand, as the sign-in flows do.
    public void registerNotificationForDevice(){
        if(!getPrefs().isRegisterDevice()){
            String token = getPrefs().getFCMToken();
            if(token == null || token.equals("")){
                // getToken(true) asks Firebase Installations for a refreshed auth token. The token
                // is used only for this request and is not written to preferences.
                FirebaseInstallations.getInstance().getToken(true)
                        .addOnCompleteListener(new OnCompleteListener<InstallationTokenResult>() {
                            @Override
                            public void onComplete(Task<InstallationTokenResult> task) {
                                // On failure the attempt is only logged. The registered flag stays
                                // false, so a later call tries again.
                                if (!task.isSuccessful()) {
                                    log("firebase token", "get failed");
                                    return;
                                }

                                // getResult is read only after the isSuccessful check above, so a
                                // failed task never reaches this line.
                                String token = task.getResult().getToken();
                                getApi().registerDevice(getLoginToken(), token, handleCallBack(new DataCallBack<RegisterDeviceResponse>() {
                                    @Override
                                    public void onSuccess(RegisterDeviceResponse response, String success) {
                                        // The flag is set only when the server accepts the
                                        // registration. The topic subscribed to is derived from
                                        // the language saved at that moment.
                                        getPrefs().setRegisterDevice(true);
                                        MyFirebaseMessagingService.subscribeTopic(MyFirebaseMessagingService.getTopicName(getLanguage()));
                                    }
                                }));
                            }
                        });
            }else{
                // Same request and success handling as the branch above, reusing the FCM token
                // already in preferences.
                getApi().registerDevice(getLoginToken(), token, handleCallBack(new DataCallBack<RegisterDeviceResponse>() {
                    @Override
                    public void onSuccess(RegisterDeviceResponse response, String success) {
                        getPrefs().setRegisterDevice(true);
                        MyFirebaseMessagingService.subscribeTopic(MyFirebaseMessagingService.getTopicName(getLanguage()));
                    }
                }));
            }
        }
    }

    @Override
    public void restart() {
        // The topic for the current language is dropped first. clearAppData(false) then removes
        // the login token, user code and beacon flag, and the base class finishes the restart.
        MyFirebaseMessagingService.unsubscribeTopic(MyFirebaseMessagingService.getTopicName(getLanguage()));
        clearAppData(false);
        super.restart();
    }

    // Logging out here only unregisters the device with the server. Clearing local data happens
    // elsewhere, for example in restart.
    public void logout(DataCallBack<UnregisterDeviceResponse> dataCallBack){
        unregisterNotificationForDevice(dataCallBack);
    }

    private void unregisterNotificationForDevice(DataCallBack<UnregisterDeviceResponse> dataCallBack) {
        // The flag is cleared before the request is sent, so even if unregistering fails, the next
        // registerNotificationForDevice call registers again.
        getPrefs().setRegisterDevice(false);
        getApi().unregisterDevice(getLoginToken(), handleCallBack(dataCallBack));
    }

    // Only tells the server the new language. The local value and the push topic are changed by
    // saveLanguage.
    @Override
    public void changeLanguage(String lang, DataCallBack<ChangeLanguageResponse> dataCallBack) {
        getApi().changeLanguage(getLoginToken(), lang, handleCallBack(dataCallBack));
    }

    @Override
    public String getLanguage() {
        return getPrefs().getLanguage();
    }

    // When the user is signed in, the push topic follows the language change: unsubscribe from the
    // old topic, save, subscribe to the new one. clearAppData(true) then drops cached content but
    // keeps the login token, user code and beacon flag, so the user stays signed in.
    @Override
    public void saveLanguage(String s, boolean isLogin) {
        if(isLogin){
            // Must run before saveLanguage below, because getLanguage reads preferences and would
            // otherwise already return the new value. With old value A and new value B, this drops
            // topic A, and the subscribe after the save adds topic B.
            MyFirebaseMessagingService.unsubscribeTopic(MyFirebaseMessagingService.getTopicName(getLanguage()));
        }
        getPrefs().saveLanguage(s);
        if(isLogin) {
            MyFirebaseMessagingService.subscribeTopic(MyFirebaseMessagingService.getTopicName(s));
        }
        // Keeping the token matters here: clearAppData(false) would sign the user out.
        clearAppData(true);
    }

    // Reads only the cached list; no request is made here. That list is written by
    // getResourceFromAPI through saveLanguageList, and clearAppData keeps it.
    @Override
    public void getLanguageList(final DataCallBack<List<Language>> dataCallBack) {
        getPrefs().getCache(ListLanguageCache.class, new PrefsCallBack<ListLanguageCache>() {
            @Override
            public void onSuccess(ListLanguageCache cache) {
                // A missing cache or a cache with a null list is reported through onError, with
                // null throwable and message and MessageUtils.ERROR_UNDEFINE_CODE.
                if(cache != null && cache.languages != null){
                    dataCallBack.onSuccess(cache.languages, "");
                }else {
                    dataCallBack.onError(null, null, MessageUtils.ERROR_UNDEFINE_CODE);
                }
            }
        });
    }

    // Wraps the list so it is stored under the ListLanguageCache key that getLanguageList reads.
    private void saveLanguageList(List<Language> list){
        getPrefs().saveCache(new ListLanguageCache(list), ListLanguageCache.class);
    }

    private void saveProvince(List<Province> list){
        getPrefs().saveCache(new ProvinceCache(list), ProvinceCache.class);
    }

    private void deleteLanguageList(){
        getPrefs().deleteCache(ListLanguageCache.class);
    }


    /**
     * Check whether a login token is saved
     *
     * @return <code>true </code>  If no login token is saved
     * <code>false</code> If a login token exists
     */
    @Override
    public boolean needLogin() {
        // The stored token counts as absent when getLoginToken yields exactly the string "BEARER "
        // with nothing after it.
        String token = getLoginToken();
        return token.equals("BEARER ");
    }

    /**
     * Get phone to auto fill to login form
     *
     * @return phone number
     */
    @Override
    public String getSavedUserName() {
        return getPrefs().getUserName();
    }


    /**
     * Request to server to login by phone number and password
     *
     * @param phone    user phone number
     * @param password user password
     */
    @Override
    public void login(final String phone, String password, final DataCallBack<LoginResponse> dataCallBack) {
        // The phone is normalised with PhoneUtils.getSmsNumber for the request, but the number as
        // typed is what gets saved as the user name below. The stored FCM token and an empty
        // string are sent along with the credentials.
        getApi().login(PhoneUtils.getSmsNumber(phone), password, getPrefs().getFCMToken(),"", handleCallBack(dataCallBack, new DataCallBack<LoginResponse>() {
            @Override
            public void onSuccess(final LoginResponse response, final String msg) {
                // The steps are chained so each starts only after the previous preference write
                // reports success: profile cache, then login token, then user name, full name and
                // user code. Only then is the device registered and the caller told.
                getPrefs().saveCache(response.loginUser, ProfileResponse.class, new PrefsCallBack<ProfileResponse>() {
                    @Override
                    public void onSuccess(ProfileResponse profileResponse) {
                        // The token must be stored before registerNotificationForDevice runs,
                        // because that method sends getLoginToken() to the server.
                        getPrefs().saveLoginToken(response.token, new PrefsCallBack() {
                            @Override
                            public void onSuccess(Object o) {
                                getPrefs().saveUserName(phone, null);
                                // Without a loginUser the full name is saved as an empty string,
                                // and the user code save is skipped.
                                String fullName = (response.loginUser != null) ? response.loginUser.fullName : "";
                                getPrefs().saveFullName(fullName);
                                if (response.loginUser != null) {
                                    getPrefs().saveUserCode(response.loginUser.code, null);
                                }
                                registerNotificationForDevice();
                                dataCallBack.onSuccess(response, msg);
                            }
                        });
                    }
                });
            }

            // Errors reach the caller after the superclass handling; no preference is written on
            // failure.
            @Override
            public void onError(Throwable error, String msg, int code) {
                super.onError(error, msg, code);
                dataCallBack.onError(error, msg, code);
            }
        }));
    }

    // Wipes all preferences, then puts back a chosen subset. Always restored: resource and
    // language caches, language, user name, full name and server version. The FCM token is
    // restored only when non-empty. With isKeepToken true, the login token, user code and beacon
    // flag are restored as well. Everything else, such as profile, voucher and news caches, is
    // gone afterwards.
    private void clearAppData(boolean isKeepToken) {
        // Each value is read before clear() below, since nothing can be read back once preferences
        // are wiped.
        boolean isTurnOnBeacon = getPrefs().isTurnOnBeacon();
        String loginToken = getPrefs().getLoginToken();
        String phone = getPrefs().getUserName();
        String fullName = getPrefs().getFullName();
        String language = getPrefs().getLanguage();
        String fcmToken = getPrefs().getFCMToken();
        String userCode = getPrefs().getUserCode();

        ListResourceCache listResourceCache = getPrefs().getCache(ListResourceCache.class);
        ListLanguageCache listLanguageCache = getPrefs().getCache(ListLanguageCache.class);

        int version = getPrefs().getServerVersion();
        // From here on, only what is explicitly saved again survives.
        getPrefs().clear();
        getPrefs().saveCache(listResourceCache, ListResourceCache.class);
        getPrefs().saveCache(listLanguageCache, ListLanguageCache.class);
        getPrefs().saveLanguage(language);
        getPrefs().saveUserName(phone, null);
        getPrefs().saveFullName(fullName);
        getPrefs().saveServerVersion(version);
        // A null or empty token is not written back, so clearing never stores an empty FCM token.
        if (fcmToken != null && !fcmToken.equals("")) {
            getPrefs().saveFCMToken(fcmToken);
        }
        // Only the beacon flag, login token and user code depend on isKeepToken. saveLanguage
        // passes true, and restart passes false, which signs the user out.
        if (isKeepToken) {
            if(loginToken != null)
                getPrefs().saveLoginToken(loginToken, null);

            if(userCode != null)
                getPrefs().saveUserCode(userCode, null);
            getPrefs().setTurnOnBeacon(isTurnOnBeacon);
        }

        // Empties both the product and the main-product cart tables. The outcome is not awaited or
        // checked, so clearing carries on even if the delete fails.
        deleteAllProductInCart(new DataCallBack<String>() {
            @Override
            public void onSuccess(String value, String message) {

            }
        });

        // In-memory copies are reset as well, so the next reads go back to preferences or the
        // network instead of returning data from before the wipe.
        mAllProCache = null;
        mMyProCache = null;
        mNewsCache = null;
        mVoucherHistoryCache = null;
        profileResponse = null;
        listVoucher = null;
        // The ProfileCache singleton is emptied too, so getProfileNewWay fetches a fresh profile
        // next time.
        ProfileCache.Companion.getInstance().setProfile(null);
    }


    /**
     * Get saved forgot password email
     *
     * @return email
     */
    @Override
    public String getForgotEmail() {
        return getPrefs().getForgotEmail();
    }

    /**
     * Save email that user request new password
     *
     * @param email email that use to request new password
     */
    @Override
    public void saveForgotEmail(final String email) {
        getPrefs().saveForgotEmail(email);
    }

    /**
     * Request to server to new password by email
     *
     * @param email user email
     */
    @Override
    public void requestPassword(final String email, final DataCallBack<ForgetPassResponse> dataCallBack) {
        // The caller's callback is handed to the API without handleCallBack, unlike most requests
        // in this class.
        getApi().forgetPassword(new ForgetPassParam(email), dataCallBack);
    }

    @Override
    public void resetPassword(String email, String code, String password, DataCallBack<ResetPassResponse> dataCallBack) {
        // The three values are packed into one ResetPassParam in the order email, code, password.
        getApi().resetPassword(new ResetPassParam(email, code, password), handleCallBack(dataCallBack));
    }

    // Passes the number through unchanged. Only login applies PhoneUtils.getSmsNumber before
    // sending.
    @Override
    public void getOtpRegister(String phoneNumber, DataCallBack<OTPRegisterResponse> dataCallBack) {
        getApi().getOTPRegister(phoneNumber, handleCallBack(dataCallBack));
    }

    // isForgetPass is an int flag sent as-is; its meaning is decided by the server.
    @Override
    public void getOtp(int isForgetPass, String phoneNumber, DataCallBack<OTPResponse> dataCallBack) {
        getApi().getOTP(isForgetPass, phoneNumber, handleCallBack(dataCallBack));
    }

    // Same request shape as getOtp, but the response is delivered untyped as Object.
    @Override
    public void getOtpWithForgotPassword(int isForgetPass, String phoneNumber, DataCallBack<Object> dataCallBack) {
        getApi().getOTPWithForgotPassword(isForgetPass, phoneNumber, handleCallBack(dataCallBack));
    }

    // checkOtp and checkOtpMember take the same arguments but call different API methods.
    @Override
    public void checkOtp( String phoneNumber, String otp, DataCallBack<OTPCheckResponse> dataCallBack) {
        getApi().checkOTP(phoneNumber, otp, handleCallBack(dataCallBack));
    }

    @Override
    public void checkOtpMember(String phoneNumber, String otp, DataCallBack<OTPCheckResponse> dataCallBack) {
        getApi().checkOTPMember(phoneNumber, otp, handleCallBack(dataCallBack));
    }

    // The caller builds the whole RegisterParam; nothing is stored locally on success.
    @Override
    public void register(RegisterParam param, DataCallBack<RegisterResponse> dataCallBack) {
        getApi().register(param, handleCallBack(dataCallBack));
    }

    @Override
    public void getProfileInCatch(DataCallBack<ProfileResponse> dataCallBack) {
        // Returns the in-memory profile when present. Otherwise doGetProfile(true) refreshes it,
        // and that call also stores the result in the field for next time.
        if(profileResponse != null){
            dataCallBack.onSuccess(profileResponse, "");
        }else {
            doGetProfile(true, dataCallBack);
        }
    }

    @Override
    public void getProfile(final DataCallBack<ProfileResponse> dataCallBack) {
        // Both getProfile overloads and refreshProfile go through getProfileNewWay. Only needClear
        // differs: false here, the caller's value in the next overload, and true in
        // refreshProfile.
        getProfileNewWay(false, dataCallBack);
    }

    @Override
    public void getProfile(Boolean needClear, DataCallBack<ProfileResponse> dataCallBack) {
        getProfileNewWay(needClear, dataCallBack);
    }

    // Always sends a request, because needClear true bypasses the ProfileCache singleton.
    @Override
    public void refreshProfile(DataCallBack<ProfileResponse> dataCallBack) {
        getProfileNewWay(true, dataCallBack);
    }

    // Reads the profile from preferences and falls back to the API when nothing is cached. Only
    // the API path fills the profileResponse field, and only when needClear is true.
    private void doGetProfile(final boolean needClear, final DataCallBack<ProfileResponse> dataCallBack){
        // The cached profile is dropped only when online. Offline, the stale copy is still
        // returned instead of a request that would fail.
        if(needClear && isNetworkConnected()){
            getPrefs().deleteCache(ProfileResponse.class);
        }
        // A hit here returns immediately and leaves the profileResponse field unchanged.
        getPrefs().getCache(ProfileResponse.class, new PrefsCallBack<ProfileResponse>() {
            @Override
            public void onSuccess(final ProfileResponse profileResponse) {
                if(profileResponse != null){
                    dataCallBack.onSuccess(profileResponse, "");
                }else {
                    // The fetched profile is written back to preferences before the caller is
                    // told.
                    getApi().getProfile(getLoginToken(), handleCallBack(dataCallBack, new DataCallBack<ProfileResponse>() {
                        @Override
                        public void onSuccess(final ProfileResponse response, String msg) {
                            getPrefs().saveCache(response, ProfileResponse.class);
                            if(needClear){
                                AppDataManager.this.profileResponse = response;
                            }
                            dataCallBack.onSuccess(response, msg);
                        }
                    }));
                }
            }
        });
    }

    private void getProfileNewWay(final boolean needClear, final DataCallBack<ProfileResponse> dataCallBack) {
        // The singleton answers only when it holds a profile and the caller did not ask for a
        // refresh. Otherwise the API is called and the singleton updated. The preferences cache is
        // not read or written on this path.
        if(ProfileCache.Companion.getInstance().getProfile() != null && !needClear){
            dataCallBack.onSuccess(ProfileCache.Companion.getInstance().getProfile(), "");
        }else {
            getApi().getProfile(getLoginToken(), handleCallBack(dataCallBack, new DataCallBack<ProfileResponse>() {
                @Override
                public void onSuccess(final ProfileResponse response, String msg) {
                    ProfileCache.Companion.getInstance().setProfile(response);
                    dataCallBack.onSuccess(response, msg);
                }
            }));
        }
    }

    @Override
    public void updateProfile(ProfileUpdateParam param, final DataCallBack<ProfileResponse> dataCallback) {
        // A successful update refreshes the ProfileCache singleton before the caller is told.
        getApi().updateProfile(getLoginToken(), param, handleCache(ProfileResponse.class, new DataCallBack<ProfileResponse>() {
            @Override
            public void onSuccess(ProfileResponse response, String msg) {
                ProfileCache.Companion.getInstance().setProfile(response);
                dataCallback.onSuccess(response, msg);
            }

            @Override
            public void onError(Throwable t, String msg, int code) {
                super.onError(t, msg, code);
                // A data-changed response code is not passed on as an error. The cached profile is
                // dropped and re-fetched, and the caller's onSuccess receives that fresh profile
                // instead.
                if (code == ApiClient.RESPONSE_CODE_DATA_CHANGED){
                    getPrefs().deleteCache(ProfileResponse.class);
                    getProfileNewWay(true, dataCallback);
                }else {
                    dataCallback.onError(t, msg, code);
                }
            }

            // A forced-logout signal is handled by the superclass first and then passed on to the
            // caller.
            @Override
            public void onNeedLogout() {
                super.onNeedLogout();
                dataCallback.onNeedLogout();
            }
        }));
    }

    @Override
    public void updateAvatar(String userAvatar, final DataCallBack<ProfileResponse> dataCallback) {
        // Uploads the avatar, then re-fetches the full profile. The caller gets that profile with
        // its avatar taken from the upload response.
        getApi().updateAvatar(getLoginToken(), new ChangeAvatarParam(userAvatar), handleCallBack(dataCallback, new DataCallBack<ProfileResponse>() {
            @Override
            public void onSuccess(final ProfileResponse response, String msg) {
                // needClear true forces a network fetch, so the profile reflects the update rather
                // than the singleton's old copy.
                getProfileNewWay(true, new DataCallBack<ProfileResponse>() {
                    @Override
                    public void onSuccess(final ProfileResponse profileResponse, final String msg) {
                        // The avatar from the upload response overrides whatever the re-fetched
                        // profile contains.
                        profileResponse.avatar = response.avatar;
                        // The merged profile goes into preferences, and the caller is told only
                        // after that write completes.
                        getPrefs().saveCache(profileResponse, ProfileResponse.class, new PrefsCallBack<ProfileResponse>() {
                            @Override
                            public void onSuccess(ProfileResponse profileResponse) {
                                dataCallback.onSuccess(profileResponse, msg);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable t, String msg, int code) {
                        super.onError(t, msg, code);
                        dataCallback.onError(t, msg, code);
                    }

                    @Override
                    public void onNeedLogout() {
                        super.onNeedLogout();
                        dataCallback.onNeedLogout();
                    }
                });
            }
        }));
    }

    // No local profile or cache is cleared here on success.
    @Override
    public void deleteProfile(DataCallBack<BaseParam> baseParamDataCallBack) {
        getApi().deleteProfile(getLoginToken(), handleCallBack(baseParamDataCallBack));
    }

    @Override
    public void changePassword(String oldPassword, String newPassword, final DataCallBack<ProfileResponse> callback) {
        // On success the returned profile replaces the cached one. When a cached profile exists,
        // its mailers field is copied onto the new profile first. Without a cached profile, a full
        // profile is fetched and cached, and the caller gets that fetched profile instead of the
        // password response.
        getApi().changePassword(getLoginToken(), new PasswordChangeParam(oldPassword, newPassword), handleCallBack(callback, new DataCallBack<ProfileResponse>() {
            @Override
            public void onSuccess(final ProfileResponse response, String msg) {
                // Synchronous cache read, unlike the callback-based getCache used elsewhere.
                ProfileResponse profileCache = getPrefs().getCache(ProfileResponse.class);
                if(profileCache != null){
                    // mailers is carried over from the cached copy, so the saved profile keeps the
                    // cached value.
                    response.mailers = profileCache.mailers;
                    getPrefs().saveCache(response, ProfileResponse.class);
                    callback.onSuccess(response, msg);
                }else {
                    // Fallback when nothing is cached: the separately fetched profile is what the
                    // caller receives.
                    getApi().getProfile(getLoginToken(), handleCallBack(callback, new DataCallBack<ProfileResponse>() {
                        @Override
                        public void onSuccess(ProfileResponse response, String msg) {
                            getPrefs().saveCache(response, ProfileResponse.class);
                            callback.onSuccess(response, msg);
                        }
                    }));
                }
            }
        }));
    }

    // Passes the callback to the API without handleCallBack.
    @Override
    public void getScorePerVoucher(DataCallBack<List<PriceVoucherResponse>> callBack) {
        getApi().getVoucherTypes(callBack);
    }

    // Same logic as getProfileInCatch: in-memory profile first, else doGetProfile(true).
    @Override
    public void getPoint(DataCallBack<ProfileResponse> callBack) {
        if(profileResponse != null){
            callBack.onSuccess(profileResponse, "");
        }else {
            doGetProfile(true, callBack);
        }
    }

    @Override
    public void getPointFirstTime(DataCallBack<ProfileResponse> callback) {
        // Answers only from the preferences cache. When nothing is cached the callback is never
        // invoked, and no request is made.
        ProfileResponse cache = getPrefs().getCache(ProfileResponse.class);
        if(cache != null)
            callback.onSuccess(cache, "");
    }

    // The voucher type and staff code go into AddVoucherParam. Cached voucher lists are not
    // updated here.
    @Override
    public void addVoucher(int type, String staffCode, final DataCallBack<AddVoucherResponse> callback) {
        getApi().addVoucher(getLoginToken(), new AddVoucherParam(type, staffCode), handleCallBack(callback));
    }

    // Only the two in-memory fields are reset. Preference caches stay, so the next profile read
    // may still come from preferences through doGetProfile.
    @Override
    public void clearCache(){
        listVoucher = null;
        profileResponse = null;
    }

    // The inner callback forwards the response unchanged, so the result is the same as passing the
    // callback through handleCallBack alone.
    @Override
    public void getVoucherGiftList(final DataCallBack<List<VoucherGiftResponse>> callback) {
        getApi().getVoucherGiftList(getLoginToken(), handleCallBack(callback, new DataCallBack<List<VoucherGiftResponse>>() {
            @Override
            public void onSuccess(final List<VoucherGiftResponse> response, final String msg) {
                callback.onSuccess(response, msg);
            }
        }));
    }

    @Override
    public void getVoucherList(final DataCallBack<List<GetVoucherResponse>> callBack) {
        // Online, the stored voucher list is deleted before it is read below.
        if(isNetworkConnected()){
            getPrefs().deleteCache(ListVoucherCache.class);
        }

        // The in-memory list is the only thing that avoids a request: whatever the preferences
        // read below returns, both of its outcomes call getVoucherListFromApi.
        if(listVoucher != null) {
            callBack.onSuccess(listVoucher, "");
        } else {
            getPrefs().getCache(ListVoucherCache.class, new PrefsCallBack<ListVoucherCache>() {
                @Override
                public void onSuccess(ListVoucherCache listVoucherCache) {
                    if(listVoucherCache != null && listVoucherCache.vouchers != null){
                        getVoucherListFromApi(callBack);
                    }else {
                        getVoucherListFromApi( callBack);
                    }
                }
            });
        }
    }

    // Fetches vouchers, stores them under ListVoucherCache, and only after that write completes
    // sets the in-memory list and tells the caller.
    private void getVoucherListFromApi(final DataCallBack<List<GetVoucherResponse>> callback) {
        getApi().getVoucherList(getLoginToken(), handleCallBack(callback, new DataCallBack<List<GetVoucherResponse>>() {
            @Override
            public void onSuccess(final List<GetVoucherResponse> response, final String msg) {
                getPrefs().saveCache(new ListVoucherCache(response), ListVoucherCache.class, new PrefsCallBack<ListVoucherCache>() {
                    @Override
                    public void onSuccess(ListVoucherCache listVoucherCache) {
                        // From here on getVoucherList answers from memory until clearCache or
                        // clearAppData nulls the field.
                        listVoucher = response;
                        callback.onSuccess(response, msg);
                    }
                });
            }
        }));
    }

    // A null cursor means the first page. The cached history is loaded into mVoucherHistoryCache
    // and, when non-empty, returned at once, followed by a network check when online. A non-null
    // cursor always goes to the API, and the result is appended to the history loaded earlier.
    @Override
    public void getVoucherHistory(final String cursor, final DataCallBack<HistoryVoucherResponse> callback) {
        if(cursor == null){
            getPrefs().getCache(ListVoucherHistoryCache.class, new PrefsCallBack<ListVoucherHistoryCache>() {
                @Override
                public void onSuccess(ListVoucherHistoryCache response) {
                    // Assigned even when null, so getVoucherHistoryFromApi sees whether a cache
                    // exists and picks the create, refresh or append path.
                    mVoucherHistoryCache = response;
                    // An empty or missing cache goes straight to the API, so the caller gets
                    // exactly one onSuccess.
                    if(response == null || response.list == null || response.list.size() <= 0){
                        getVoucherHistoryFromApi(cursor, callback);
                    }else {
                        // The cached list is shown immediately. The following request may call
                        // back a second time if the server data differs.
                        callback.onSuccess(new HistoryVoucherResponse(response.list, response.cursor), "");
                        if(isNetworkConnected()){
                            getVoucherHistoryFromApi(cursor, callback);
                        }
                    }
                }
            });
        }else {
            // Later pages skip the cache read and rely on mVoucherHistoryCache being loaded by an
            // earlier first-page call.
            getVoucherHistoryFromApi(cursor, callback);
        }
    }

    // Merges a fetched page into the history cache in one of three ways: create it when none
    // exists, replace it when the first page changed, or append when paging. Example: 20 cached
    // items with cursor c1; a request for c1 returns 20 items and cursor c2; the cache becomes 40
    // items with cursor c2, and the caller receives only the new 20.
    private void getVoucherHistoryFromApi(final String cursor, final DataCallBack<HistoryVoucherResponse> callback) {
        getApi().getVoucherHistory(getLoginToken(), cursor, handleCallBack(callback, new DataCallBack<HistoryVoucherResponse>() {
            @Override
            public void onSuccess(HistoryVoucherResponse response, String msg) {
                // With no history yet, the page becomes the whole cache, whatever the cursor was.
                if(mVoucherHistoryCache == null){
                    mVoucherHistoryCache = new ListVoucherHistoryCache(response.data, response.cursor);
                    getPrefs().saveCache(mVoucherHistoryCache, ListVoucherHistoryCache.class);
                    callback.onSuccess(response, "");
                }else {
                    // A first-page response that matches the cache produces no callback at all,
                    // since the caller already received the cached copy.
                    if(cursor == null){
                        // isDataChanged compares the cached list with the fresh first page. Only a
                        // difference replaces and saves the cache.
                        if(mVoucherHistoryCache.isDataChanged(response.data)){
                            mVoucherHistoryCache = new ListVoucherHistoryCache(response.data, response.cursor);
                            getPrefs().saveCache(mVoucherHistoryCache, ListVoucherHistoryCache.class);
                            // Callers get onError with null throwable, message "REFRESH" and code
                            // 0, then onSuccess with the new page. This pair signals that the list
                            // shown from cache should be replaced rather than extended.
                            callback.onError(null, "REFRESH", 0);
                            callback.onSuccess(response, "");
                        }
                    }else {
                        // The page is appended in place and the cursor moved forward, so the next
                        // page request continues from here.
                        mVoucherHistoryCache.list.addAll(response.data);
                        mVoucherHistoryCache.cursor = response.cursor;
                        getPrefs().saveCache(mVoucherHistoryCache, ListVoucherHistoryCache.class);
                        // The caller receives only the fetched page, not the merged list.
                        callback.onSuccess(response, "");
                    }
                }
            }
        }));
    }

    // getStaffInfo and deactiveVoucher send the login token with the caller's values.
    // deactiveVoucher packs the voucher list and staff id into DeactiveVoucherParam.
    @Override
    public void getStaffInfo(String staffId, DataCallBack<StaffInfoResponse> callback) {
        getApi().getStaffInfo(getLoginToken(),staffId, handleCallBack(callback));
    }

    @Override
    public void deactiveVoucher(int staffId, List<String> listVouchers, DataCallBack<DeactiveVoucherResponse> callback) {
        getApi().deactiveVoucher(getLoginToken(), new DeactiveVoucherParam(listVouchers, staffId), handleCallBack(callback));
    }

    // A null location is ignored. Otherwise longitude is stored before latitude, the order
    // SaveLocation is built with here.
    @Override
    public void saveCurrentLocation(Location currentLocation) {
        if(currentLocation != null)
            getPrefs().saveCache(new SaveLocation(currentLocation.getLongitude(), currentLocation.getLatitude()), SaveLocation.class);
    }

    @Override
    public SaveLocation getSavedLocation() {
        SaveLocation location = getPrefs().getCache(SaveLocation.class);
        // Never returns null: without a saved location, a fixed longitude/latitude pair is
        // returned in the same constructor order as saveCurrentLocation uses.
        return location != null ? location : new SaveLocation(106.617986, 10.802027);
    }

    @Override
    public void checkMemberInfo(String company, String citizen, final DataCallBack callback) {
        // MemberInforVerifyParam receives citizen first and company second, the reverse of this
        // method's parameter order.
        getApi().checkMemberShipInformation(new MemberInforVerifyParam(citizen, company), handleCallBack(callback));
    }

    /**
     * get list province
     *
     * @param callBack - any CallBack depends on lower level
     */
    @Override
    public void getProvinceList(@Nonnull Context context,String selectName, @Nonnull final AddressUtils.GetAddressCallback callBack) {
        // Province data comes from AddressUtils with the given context, not from the network.
        // Success and failure are forwarded to the caller unchanged, and selectName is passed
        // through.
        AddressUtils.getListProvince(context, selectName, new AddressUtils.GetAddressCallback() {
            @Override
            public <T extends BaseAddress> void onSuccess(List<T> address) {
                callBack.onSuccess(address);
            }

            @Override
            public void onFail(int errorCode) {
                callBack.onFail(errorCode);
            }
        });
    }

    // Reads provinces from preferences and goes to the API only when the cache is missing or its
    // list is empty. clearResource deletes this cache, forcing the next call to fetch.
    @Override
    public void getProvinceFromCache(DataCallBack<List<Province>> callBack){
        getPrefs().getCache(ProvinceCache.class, new PrefsCallBack<ProvinceCache>() {
            @Override
            public void onSuccess(ProvinceCache provinceCache) {
                // An empty cached list counts as missing, so an empty result is never served from
                // cache.
                if(provinceCache != null && !provinceCache.getProvinces().isEmpty()){
                    callBack.onSuccess(provinceCache.getProvinces(), "");
                }else {
                    getProvinceFromApi(callBack);
                }
            }
        });
    }

    private void getProvinceFromApi(DataCallBack<List<Province>> callBack){
        // The callback is given to the API directly rather than through handleCallBack. Its own
        // onError forwards errors to the caller after the superclass handling.
        getApi().getProvince(new DataCallBack<List<Province>>() {
            @Override
            public void onSuccess(List<Province> response, String success) {
                // The list is written to ProvinceCache before the caller is told, and saveProvince
                // writes the same list under that key again.
                getPrefs().saveCache(new ProvinceCache(response), ProvinceCache.class, new PrefsCallBack<ProvinceCache>() {
                    @Override
                    public void onSuccess(ProvinceCache provinceCache) {
                        saveProvince(response);
                        callBack.onSuccess(response, success);
                    }
                });
            }

            // Errors reach the caller; nothing is cached on failure.
            @Override
            public void onError(Throwable error, String msg, int code) {
                super.onError(error, msg, code);
                callBack.onError(error, msg, code);
            }
        });
    }


    /**
     * get list district
     *
     * @param context      - application context
     * @param provinceCode - province code
     * @param callBack     - any CallBack depends on lower level
     */
    @Override
    public void getDistrict(@Nonnull Context context, @Nonnull String provinceCode,String provinceName, String selectName, @Nonnull final AddressUtils.GetAddressCallback callBack) {
        // District lookup by province code and name through AddressUtils, with both outcomes
        // forwarded unchanged.
        AddressUtils.getListDistrict(context, provinceCode, provinceName, selectName,  new AddressUtils.GetAddressCallback() {
            @Override
            public <T extends BaseAddress> void onSuccess(List<T> listAddress) {
                callBack.onSuccess(listAddress);
            }

            @Override
            public void onFail(int errorCode) {
                callBack.onFail(errorCode);
            }
        });
    }

    /**
     * get list ward
     *
     * @param context      - application context
     * @param districtCode - district code
     * @param callBack     - any CallBack depends on lower level
     */
    @Override
    public void getWard(@Nonnull Context context,String province, @Nonnull String districtCode,String districtName, String selectName, @Nonnull final AddressUtils.GetAddressCallback callBack) {
        // Ward lookup through AddressUtils, keyed by province and district, with both outcomes
        // forwarded unchanged.
        AddressUtils.getListWard(context, province, districtCode, districtName, selectName, new AddressUtils.GetAddressCallback() {
            @Override
            public <T extends BaseAddress> void onSuccess(List<T> listAddress) {
                callBack.onSuccess(listAddress);
            }

            @Override
            public void onFail(int errorCode) {
                callBack.onFail(errorCode);
            }
        });
    }

    /**
     * get list available countries
     *
     * @param callback - callback method to handle result
     */
    @Override
    public void getCountryList(@Nonnull Context context, final CountryUtils.GetCountriesCallback callback) {
        // The language code reported by CountryUtils is not used. The callback receives
        // getLanguage() read again when the list arrives.
        CountryUtils.getCountriesList(context, getLanguage(), (listCountry, languageCode) -> callback.onSuccess(listCountry, getLanguage()));
    }

    // Sends the update without the login token, unlike the profile update methods.
    @Override
    public void updateInformation(UpdateInfoParam param, DataCallBack<RegisterResponse> callback) {
        getApi().updateInformation(param, handleCallBack(callback));
    }

    // Always hits the API. The pages are stored under ListStaticPagesCache, which
    // getListQuestionRegister reads first, and the caller is told only after that write completes.
    @Override
    public void getListStaticPages(final DataCallBack<List<StaticPageResponse>> callback) {
        getApi().getStaticPages(handleCallBack(callback, new DataCallBack<List<StaticPageResponse>>() {
            @Override
            public void onSuccess(final List<StaticPageResponse> response, final String msg) {
                getPrefs().saveCache(new ListStaticPagesCache(response), ListStaticPagesCache.class, new PrefsCallBack<ListStaticPagesCache>() {
                    @Override
                    public void onSuccess(ListStaticPagesCache cache) {
                        callback.onSuccess(response, msg);
                    }
                });
            }
        }));
    }

    // Serves registration static pages from ListRegisterStaticCache when present. Otherwise it
    // fetches them by type with getStaticRegisterFromAPI.
    @Override
    public void getRegisterStaticPages(final DataCallBack<List<StaticPageResponse>> callBack) {
        getPrefs().getCache(ListRegisterStaticCache.class, new PrefsCallBack<ListRegisterStaticCache>() {
            @Override
            public void onSuccess(ListRegisterStaticCache response) {
                if(response == null || response.staticPages == null){
                    getStaticRegisterFromAPI(callBack);
                }else {
                    callBack.onSuccess(response.staticPages, "");
                }
            }
        });
    }

    private void getStaticRegisterFromAPI(final DataCallBack<List<StaticPageResponse>> callBack) {
        // Requests pages for a fixed list of three type codes and caches them under
        // ListRegisterStaticCache before the caller is told.
        List<String> param = new ArrayList<>();
        param.add("CARDPOLICY");
        param.add("CAREERTYPE");
        param.add("MAILERTYPE");
        getApi().getStaticPagesByType(param, handleCallBack(callBack, new DataCallBack<List<StaticPageResponse>>() {

            @Override
            public void onSuccess(final List<StaticPageResponse> response, final String msg) {
                getPrefs().saveCache(new ListRegisterStaticCache(response), ListRegisterStaticCache.class, new PrefsCallBack<ListRegisterStaticCache>() {
                    @Override
                    public void onSuccess(ListRegisterStaticCache cache) {
                        callBack.onSuccess(response, msg);
                    }
                });
            }
        }));
    }

    // Sources are tried in order: the general static-pages cache, then the registration cache,
    // then the API. Any cache object found answers the call without a request.
    @Override
    public void getListQuestionRegister(final DataCallBack<List<StaticPageResponse>> callBack) {
        getPrefs().getCache(ListStaticPagesCache.class, new PrefsCallBack<ListStaticPagesCache>() {
            @Override
            public void onSuccess(final ListStaticPagesCache cache) {
                // The cache written by getListStaticPages takes precedence over the
                // registration-only list.
                if(cache != null){
                    callBack.onSuccess(cache.staticPages, "");
                }else {
                    // Second fallback: the registration list. getStaticRegisterFromAPI is used
                    // only when neither cache exists.
                    getPrefs().getCache(ListRegisterStaticCache.class, new PrefsCallBack<ListRegisterStaticCache>() {
                        @Override
                        public void onSuccess(ListRegisterStaticCache cacheRegister) {
                            if(cacheRegister != null){
                                callBack.onSuccess(cacheRegister.staticPages, "");
                            }else {
                                getStaticRegisterFromAPI(callBack);
                            }
                        }
                    });
                }
            }
        });
    }

    // The search text is handed to getBranchList after the callback. The result is neither cached
    // nor stored in mListBranch.
    @Override
    public void getListStoreRegister(DataCallBack<List<Branch>> callback, String search_text) {
        getApi().getBranchList(handleCallBack(callback), search_text);
    }

    // Answers from ListResourceCache when it holds at least one entry. Otherwise it fetches
    // through getResourceFromAPI. clearResource deletes this cache, and clearAppData keeps it.
    @Override
    public void getResource(final DataCallBack<List<ResourceResponse>> callback) {
        getPrefs().getCache(ListResourceCache.class, new PrefsCallBack<ListResourceCache>() {
            @Override
            public void onSuccess(ListResourceCache cache) {
                // An empty cached list triggers a fetch instead of returning nothing.
                if(cache != null && !cache.resources.isEmpty()){
                    callback.onSuccess(cache.resources, "");
                }else {
                    getResourceFromAPI(callback);
                }
            }
        });
    }

    // Besides caching the resources, it derives the language list from them. That derived list is
    // what getLanguageList later serves.
    private void getResourceFromAPI(final DataCallBack<List<ResourceResponse>> callback) {
        getApi().getResource(handleCallBack(callback, new DataCallBack<List<ResourceResponse>>() {
            @Override
            public void onSuccess(final List<ResourceResponse> response, final String msg) {
                getPrefs().saveCache(new ListResourceCache(response), ListResourceCache.class, new PrefsCallBack<ListResourceCache>() {
                    @Override
                    public void onSuccess(ListResourceCache cache) {
                        // Runs only after the resource cache write completes, so both caches are
                        // in place when the caller is told.
                        saveLanguageList(ResourceUtils.getLanguageList(response));
                        callback.onSuccess(response, msg);
                    }
                });
            }
        }));
    }

    // No cache read: incentives always come from the API.
    @Override
    public void getIncentives(final DataCallBack<List<IncentiveResponse>> callback) {
        getIncentivesFromApi(callback);
    }

    private void getIncentivesFromApi(final DataCallBack<List<IncentiveResponse>> callback) {
        getApi().getIncentives(handleCallBack(callback, new DataCallBack<List<IncentiveResponse>>() {
            @Override
            public void onSuccess(final List<IncentiveResponse> response, final String msg) {
                getPrefs().saveCache(new ListIncentiveCache(response), ListIncentiveCache.class, new PrefsCallBack<ListIncentiveCache>() {
                    @Override
                    public void onSuccess(ListIncentiveCache cache) {
                        // The cache keeps the raw response. Only the copy given to the caller is
                        // rewritten by IncentiveUitls using the stored user code.
                        List<IncentiveResponse> listIncentiveWithCorrectURL = IncentiveUitls.getListIncentiveWithCorrectURL(response, getPrefs().getUserCode());
                        callback.onSuccess(listIncentiveWithCorrectURL, msg);
                    }
                });
            }
        }));
    }

    // Takes the id from the cached profile in preferences, not from the ProfileCache singleton.
    @Override
    public int getUserId() {
        ProfileResponse profile = getPrefs().getCache(ProfileResponse.class);
        // Returns -1 when no profile is cached. That value is then sent as the user id by the
        // promotion and banner requests.
        return profile != null ? profile.id : -1;
    }

    // Passes the callback to the API without handleCallBack.
    @Override
    public void getSurveyList(DataCallBack<List<SurveyResponse>> callback) {
        getApi().getSurveyList(getLoginToken(), callback);
    }

    // The beacon flag lives in preferences. clearAppData keeps it only when keeping the login
    // token.
    @Override
    public boolean isTurnOnBeacon() {
        return getPrefs().isTurnOnBeacon();
    }

    @Override
    public void setTurnOnBeacon(boolean isTurnOnBeacon) {
        getPrefs().setTurnOnBeacon(isTurnOnBeacon);
    }

    // Always fetches, and as a side effect refreshes mListBranch and ListBranchesMapCache.
    @Override
    public void getBranchList(final DataCallBack<List<Branch>> callback, String type) {
        getBranchListFromApi(callback, type);
    }

    // The type value is passed to the API after the wrapped callback.
    private void getBranchListFromApi(final DataCallBack<List<Branch>> callback, String type) {
        getApi().getBranchList(handleCallBack(callback, new DataCallBack<List<Branch>>() {
            @Override
            public void onSuccess(final List<Branch> response, final String msg) {
                // mListBranch is set as soon as the response arrives, before the cache write, so
                // promotion enrichment can use it at once.
                mListBranch = response;
                getPrefs().saveCache(new ListBranchesMapCache(response), ListBranchesMapCache.class, new PrefsCallBack<ListBranchesMapCache>() {
                    @Override
                    public void onSuccess(ListBranchesMapCache cache) {
                        callback.onSuccess(response, msg);
                    }
                });
            }
        }), type);
    }

    // Uses the cached branch list, or fetches it when missing. MapUtils then picks the floors of
    // store_id and builds ground overlays with the given context.
    @Override
    public void getFloorList(final Context context, final int store_id, final DataCallBack<List<FloorEntry>> callback, String type) {
        getPrefs().getCache(ListBranchesMapCache.class, new PrefsCallBack<ListBranchesMapCache>() {
            @Override
            public void onSuccess(ListBranchesMapCache cache) {
                // A cache object without a list is treated as missing.
                if(cache == null || cache.listBranches == null){
                    getBranchListFromApi(new DataCallBack<List<Branch>>() {
                        @Override
                        public void onSuccess(List<Branch> response, String success) {
                            // The inner callback overrides only onSuccess. A failed fetch is not
                            // forwarded to the caller's callback by this code.
                            MapUtils.getGroundOverlayFloor(context, MapUtils.getFloorsOfBranch(store_id, response), callback);
                        }
                    }, type);
                }else {
                    MapUtils.getGroundOverlayFloor(context, MapUtils.getFloorsOfBranch(store_id, cache.listBranches), callback);
                }
            }
        });
    }

    // Resolves markers the same way getFloorList resolves floors: cached branch list or fetch,
    // then MapUtils. floorId is the value passed as the first argument to
    // MapUtils.getFloorsOfBranch, and the locations of that result are turned into markers.
    @Override
    public void getLocationList(final Context context, final int floorId, final DataCallBack<List<LocationMarkerEntry>> callback, String type) {
        getPrefs().getCache(ListBranchesMapCache.class, new PrefsCallBack<ListBranchesMapCache>() {
            @Override
            public void onSuccess(ListBranchesMapCache cache) {
                if(cache == null || cache.listBranches == null){
                    getBranchListFromApi(new DataCallBack<List<Branch>>() {
                        @Override
                        public void onSuccess(List<Branch> response, String success) {
                            // Used when no branch list is cached: the freshly fetched branches
                            // feed the same MapUtils chain as the cached ones.
                            MapUtils.getMarkerListOfFloor(context, MapUtils.getLocationsOfFloor(MapUtils.getFloorsOfBranch(floorId, response)), callback);
                        }
                    }, type);
                }else {
                    MapUtils.getMarkerListOfFloor(context, MapUtils.getLocationsOfFloor(MapUtils.getFloorsOfBranch(floorId, cache.listBranches)), callback);
                }
            }
        });
    }

    // store_id is sent as its decimal string form.
    @Override
    public void getLocationPromotion(int store_id, DataCallBack<List<LocationPromotion>> callback) {
        getApi().getMapPromotion(getLoginToken(), String.valueOf(store_id),
                handleCallBack(callback));
    }

    // Pages through promotions ten at a time. A null cursor starts over by dropping mAllProCache,
    // and the first response recreates it. Later responses are appended to it, or emptied when the
    // server repeats the request cursor.
    @Override
    public void getAllPromotionList(final String cursor, final int mallId, final DataCallBack<NewPromotionsResponse> callback) {
        // Without this reset, a fresh first page would be treated as a next page and appended.
        if(cursor == null){
            mAllProCache = null;
        }

        // The arguments are: page size 10, the cursor, 0 as the third argument where
        // getMyPromotionList passes 1, null, the mall and getUserId(). The callback is not wrapped
        // in handleCallBack; its own onError and onNeedLogout below forward to the caller.
        getApi().getPromotions(10, cursor, 0, null, mallId, getUserId(), new DataCallBack<NewPromotionsResponse>() {
            @Override
            public void onSuccess(final NewPromotionsResponse response, final String msg) {
                // The first response seeds the cache and goes to the caller unchanged.
                if(mAllProCache == null){
                    mAllProCache = new ListAllPromotionCache(response, null);
                    callback.onSuccess(response, msg);
                }else {
                    // Only reached with a non-null cursor, since a null cursor emptied the cache
                    // above. When the returned cursor equals the requested one, the page's data is
                    // cleared and an empty page is delivered. Example: request with cursor p3,
                    // response cursor p3, so the caller gets zero items.
                    if(cursor.equals(response.getCursor())){
                        response.getData().clear();
                        callback.onSuccess(response, msg);
                    }else {
                        // Otherwise the page is appended to the in-memory copy, and the caller
                        // gets just this page.
                        mAllProCache.list.getData().addAll(response.getData());
                        callback.onSuccess(response, msg);
                    }
                }
            }

            // Errors and forced logout reach the caller after the superclass handling.
            @Override
            public void onError(Throwable t, String msg, int code) {
                super.onError(t, msg, code);
                callback.onError(t, msg, code);
            }

            @Override
            public void onNeedLogout() {
                super.onNeedLogout();
                callback.onNeedLogout();
            }
        });
    }

    // Same paging rules as getAllPromotionList, kept in mMyProCache.
    @Override
    public void getMyPromotionList(final String cursor, final int mallId, final DataCallBack<NewPromotionsResponse> callback) {
        if(cursor == null){
            mMyProCache = null;
        }

        // Differs from the all-promotions request only in the third argument, 1 instead of 0.
        getApi().getPromotions(10, cursor, 1, null, mallId, getUserId(), new DataCallBack<NewPromotionsResponse>() {
            @Override
            public void onSuccess(final NewPromotionsResponse response, final String msg) {
                if(mMyProCache == null){
                    mMyProCache = new ListMylPromotionCache(response, null);
                    callback.onSuccess(response, msg);
                }else {
                    if(cursor.equals(response.getCursor())){
                        response.getData().clear();
                        callback.onSuccess(response, msg);
                    }else {
                        mMyProCache.list.getData().addAll(response.getData());
                        callback.onSuccess(response, msg);
                    }
                }
            }

            @Override
            public void onError(Throwable t, String msg, int code) {
                super.onError(t, msg, code);
                callback.onError(t, msg, code);
            }

            @Override
            public void onNeedLogout() {
                super.onNeedLogout();
                callback.onNeedLogout();
            }
        });
    }




    @Override
    public void getPromotionHome(int mallId, final DataCallBack<NewPromotionsResponse> callBack) {
        // Always the first page, size 10, no caching. Here 0 is the fourth argument and the third
        // is null, unlike the list methods above.
        getApi().getPromotions(10, null, null, 0, mallId, getUserId(), handleCallBack(callBack, new DataCallBack<NewPromotionsResponse>() {
            @Override
            public void onSuccess(NewPromotionsResponse response, final String msg) {
                callBack.onSuccess(response, msg);
            }
        }));
    }

    // Always fetched from the API; nothing is read from or written to preferences.
    @Override
    public void getPromotionDetail(final String id, final DataCallBack<NewPromotion> callback) {
        getApi().getPromotionDetail(id, handleCallBack(callback, new DataCallBack<NewPromotion>() {
            @Override
            public void onSuccess(NewPromotion response, String msg) {
                callback.onSuccess(response, msg);
            }
        }));
    }

    // Passes the callback to the API without handleCallBack.
    @Override
    public void getListCategoryInEvent(GetCategoryInEventParam param, DataCallBack<ListCategoryInEventResponse> dataCallBack) {
        getApi().getListCategoryInEvent(getLoginToken(), param, dataCallBack);
    }

    private void getPromotionDetailFromApi(final String id, final DataCallBack<NewPromotion> callback) {
        getApi().getPromotionDetail(id, handleCallBack(callback, new DataCallBack<NewPromotion>() {
            @Override
            public void onSuccess(NewPromotion response, String msg) {
                getPrefs().savePromotionDetail(id, response);
                callback.onSuccess(response, msg);
            }
        }));
    }

    // Sends the mall id and getUserId(), which is -1 without a cached profile. The response is
    // forwarded unchanged.
    @Override
    public void getBanners(int mall_id,final DataCallBack<NewBannersResponse> callBack) {
        getApi().getBanners(mall_id, getUserId(), handleCallBack(callBack, new DataCallBack<NewBannersResponse>() {
            @Override
            public void onSuccess(NewBannersResponse response, final String msg) {
                callBack.onSuccess(response, msg);
            }
        }));
    }

    // Brand paging relies on the cursor and limit the caller supplies; nothing is cached.
    @Override
    public void getBrands(String cursor, int limit, DataCallBack<BrandsResponse> callBack) {
        getApi().getBrands(cursor, limit, handleCallBack(callBack, new DataCallBack<BrandsResponse>() {
            @Override
            public void onSuccess(BrandsResponse response, final String msg) {
                callBack.onSuccess(response, msg);
            }
        }));
    }

    // A null cursor loads the cached first page into mNewsCache. A non-null cursor fetches the
    // next page and appends it.
    @Override
    public void getNotifications(final boolean isRefresh, final String cursor, final DataCallBack<NotificationsResponse> callback) {
        // Only first-page requests read preferences. Later pages rely on mNewsCache from an
        // earlier first-page call.
        if(cursor == null){
            getPrefs().getCache(ListNewsCache.class, new PrefsCallBack<ListNewsCache>() {
                @Override
                public void onSuccess(ListNewsCache response) {
                    // Assigned even when null, so getNotificationsFromApi can tell whether to
                    // create, refresh or append.
                    mNewsCache = response;
                    // A refresh while online drops the in-memory copy, so the cached list is not
                    // shown and the API page replaces it as a brand-new cache.
                    if(isRefresh){
                        if(isNetworkConnected()){
                            mNewsCache = null;
                        }
                    }
                    // A non-empty cache is shown at once and, when online, followed by a network
                    // check that calls back again only if the data changed.
                    if(mNewsCache != null && mNewsCache.list != null && mNewsCache.list.size() > 0){
                        callback.onSuccess(new NotificationsResponse(response.list, response.cursor), "");
                        if(isNetworkConnected()){
                            getNotificationsFromApi(cursor, callback);
                        }
                    }else {
                        // Missing or empty cache, or a refresh while online: the API result is the
                        // only answer.
                        getNotificationsFromApi(cursor, callback);
                    }
                }
            });
        }else {
            // Non-null cursor: next page straight from the API.
            getNotificationsFromApi(cursor, callback);
        }
    }

    // Same merge rules as getVoucherHistoryFromApi, applied to mNewsCache and ListNewsCache.
    private void getNotificationsFromApi(final String cursor, final DataCallBack<NotificationsResponse> callback) {
        getApi().getNotifications(getLoginToken(), cursor, handleCallBack(callback, new DataCallBack<NotificationsResponse>() {
            @Override
            public void onSuccess(NotificationsResponse response, String msg) {
                // With no cache yet, the page becomes the cache and goes to the caller.
                if(mNewsCache == null){
                    mNewsCache = new ListNewsCache(response.data, response.cursor);
                    getPrefs().saveCache(mNewsCache, ListNewsCache.class);
                    callback.onSuccess(response, "");
                }else {
                    if(cursor == null){
                        // An unchanged first page produces no callback at all.
                        if(mNewsCache.isDataChanged(response.data)){
                            mNewsCache = new ListNewsCache(response.data, response.cursor);
                            getPrefs().saveCache(mNewsCache, ListNewsCache.class);
                            // The "REFRESH" onError with code 0, followed by onSuccess, tells the
                            // caller to replace the list shown from cache.
                            callback.onError(null, "REFRESH", 0);
                            callback.onSuccess(response, "");
                        }
                    }else {
                        // Next page: appended, cursor advanced and saved. The caller receives only
                        // the new page.
                        mNewsCache.list.addAll(response.data);
                        mNewsCache.cursor = response.cursor;
                        getPrefs().saveCache(mNewsCache, ListNewsCache.class);
                        callback.onSuccess(response, "");
                    }
                }
            }
        }));
    }

    // Per-id detail cache in preferences. The API is called only on a miss, and the fetched detail
    // is stored under the same id.
    @Override
    public void getNotificationDetail(final String id, final DataCallBack<NotificationDetailResponse> callback) {
        getPrefs().getNotificationDetail(id, new PrefsCallBack<NotificationDetailResponse>() {
            @Override
            public void onSuccess(NotificationDetailResponse response) {
                if(response != null){
                    callback.onSuccess(response, "");
                }else {
                    getNotificationDetailFromApi(id, callback);
                }
            }
        });

    }

    // readAll and deleteAll only call the server. mNewsCache and ListNewsCache are not changed by
    // them.
    @Override
    public void readAll(DataCallBack<JsonElement> dataCallBack) {
        getApi().readAllNews(getLoginToken(), dataCallBack);
    }

    @Override
    public void deleteAll(DataCallBack<JsonElement> dataCallBack) {
        getApi().deleteAllNews(getLoginToken(), dataCallBack);
    }

    private void getNotificationDetailFromApi(final String id, final DataCallBack<NotificationDetailResponse> callback) {
        getApi().getNotificationDetail(getLoginToken(), id, handleCallBack(callback, new DataCallBack<NotificationDetailResponse>() {
            @Override
            public void onSuccess(NotificationDetailResponse response, String msg) {
                // Stored before the caller is told, so reopening the same id later skips the
                // request.
                getPrefs().saveNotificationDetail(id, response);
                callback.onSuccess(response, msg);
            }
        }));
    }

    @Override
    public void updateReadNews(int position, NotificationsResponse.Notification notification) {
        // Precondition: mNewsCache was loaded by getNotifications, and position indexes its list.
        // The whole list is saved again after the flag is set.
        mNewsCache.list.get(position).isRead = true;
        getPrefs().saveCache(mNewsCache, ListNewsCache.class);
    }

    // Marks the notification read on the server only; local caches are untouched.
    @Override
    public void updateReadNews(String id, DataCallBack<NotificationReadResponse> callback) {
        getApi().setNotificationRead(getLoginToken(), id, handleCallBack(callback));
    }

    // Unread count from the server; it does not touch the badge number cached in preferences.
    @Override
    public void getNotReadNewsCount(DataCallBack<NotificationCountResponse> callback) {
        getApi().getNotificationCount(getLoginToken(), handleCallBack(callback));
    }

    // Calls back synchronously with the number cached in preferences.
    @Override
    public void getCartBadge(PrefsCallBack<Integer> callback) {
        callback.onSuccess(getPrefs().getCachedBadgeCartItemNumber());
    }

    // The caller is told only after the preferences write reports success.
    @Override
    public void saveCartBadge(int num, PrefsCallBack<Integer> callback) {
        getPrefs().saveCachedBadgeCartItemNumber(num, new PrefsCallBack<Integer>() {
            @Override
            public void onSuccess(Integer response) {
                callback.onSuccess(response);
            }
        });
    }

    // Passes the callback to the API without handleCallBack.
    @Override
    public void getSimilarProduct(SimilarProductParam param, DataCallBack<ListProductResponse> callback) {
        getApi().getSimilarProduct(getLoginToken(), param, callback);
    }

    // Serves the cached mailer unless it is more than 24 hours old and the device is online.
    // Offline, a stale copy is still returned.
    @Override
    public void getMailer(final DataCallBack<MailerResponse> callback) {
        getPrefs().getCache(MailerResponseCache.class, new PrefsCallBack<MailerResponseCache>() {
            @Override
            public void onSuccess(MailerResponseCache cache) {
                if(cache != null){
                    // Example: saved 30 hours ago and online leads to a fetch; saved 30 hours ago
                    // and offline returns the cached copy.
                    if(isNetworkConnected() && DateUtils.isPass24Hours(cache.savedTime)){
                        getMailerFromAPI(callback);
                    }else {
                        callback.onSuccess(cache.mailerResponse, "");
                    }
                }else {
                    getMailerFromAPI(callback);
                }
            }
        });
    }

    // Uses the promotion API helper, not the main API. The response is stored with the current
    // date so the 24-hour check in getMailer can age it.
    private void getMailerFromAPI(final DataCallBack<MailerResponse> callback){
        getPromotionApi().getMailer(handleCallBack(callback, new DataCallBack<MailerResponse>() {
            @Override
            public void onSuccess(final MailerResponse response, final String msg) {
                // The caller is told only after the timestamped cache write completes.
                getPrefs().saveCache(new MailerResponseCache(response, DateUtils.getCurrentDate()), MailerResponseCache.class, new PrefsCallBack<MailerResponseCache>() {
                    @Override
                    public void onSuccess(MailerResponseCache cache) {
                        callback.onSuccess(response, msg);
                    }
                });
            }
        }));
    }

    // The news badge count is stored in preferences and is separate from the cart badge.
    @Override
    public int getCachedBadge() {
        return getPrefs().getCachedBadgeNews();
    }

    @Override
    public void setCachedBadge(int num) {
        getPrefs().setCachedBadgeNews(num);
    }

    // Branch promotions are cached per store_id. The first page is served from cache unless it is
    // older than 24 hours and the device is online. Later pages always come from the API and are
    // merged into that store's cache.
    @Override
    public void getBranchPromotions(final String store_id, final int mall_id,
                                    final String cursor, final String category,
                                    final DataCallBack<BranchPromotionResponse> callback) {
        if(cursor == null){
            // The store id is the preferences key, so each store keeps its own list and cursor.
            getPrefs().getWithKeyWithCallBack(store_id, BranchPromotionResponse.class, new PrefsCallBack<BranchPromotionResponse>() {
                @Override
                public void onSuccess(BranchPromotionResponse cache) {
                    if(cache != null){
                        // Same freshness rule as getMailer: stale and online fetches, anything
                        // else returns the cache.
                        if(isNetworkConnected() && DateUtils.isPass24Hours(cache.savedTime)){
                            getBranchPromotionFromAPI(store_id, mall_id, cursor, category, callback);
                        }else {
                            callback.onSuccess(cache, "");
                        }

                    }else {
                        getBranchPromotionFromAPI(store_id, mall_id, cursor, category, callback);
                    }
                }
            });
        }else {
            // Later pages are never served from cache.
            getBranchPromotionFromAPI(store_id, mall_id, cursor, category, callback);
        }
    }

    // Enriches each fetched page with category names and branch locations, stamps it with the
    // current date, and merges it into the per-store cache. The caller always receives just the
    // enriched page, never the merged list.
    private void getBranchPromotionFromAPI(final String store_id, int mall_id, final String cursor,
                                           String category, final DataCallBack<BranchPromotionResponse> callback){
        getApi().getBranchPromotion(getLoginToken(), store_id, cursor, category, mall_id, handleCallBack(callback, new DataCallBack<BranchPromotionResponse>() {
            @Override
            public void onSuccess(BranchPromotionResponse branchPromotionResponse, final String msg) {
                BranchPromotionResponse newResponse = branchPromotionResponse;

                // Category names come from CategoryUtils, which getCategories fills. Location data
                // comes from mListBranch, which getBranchList fills.
                newResponse.data = CategoryUtils.addCategoryNameToListBranchPromotion(newResponse.data);
                newResponse.data = BranchPromotionUtils.getListPromotionWithLocation(newResponse.data, mListBranch);
                // The timestamp feeds the 24-hour freshness check in getBranchPromotions.
                newResponse.savedTime = DateUtils.getCurrentDate();

                // Synchronous read of the stored list for this store, for merging.
                BranchPromotionResponse response = getPrefs().getWithKey(store_id, BranchPromotionResponse.class, null);
                // No stored list yet: the enriched page becomes the stored list.
                if(response == null){
                    getPrefs().saveWithKey(store_id, newResponse);
                    callback.onSuccess(newResponse, msg);
                }else {
                    // The stored cursor always moves to the newest one, whichever merge branch
                    // runs below.
                    response.cursor = newResponse.cursor;
                    // a first page older than a day replaces the cached list instead of extending it
                    if(cursor == null && DateUtils.isPass24Hours(response.savedTime)){
                        response.data.clear();
                        response.data.addAll(newResponse.data);
                    }else {
                        response.data.addAll(newResponse.data);
                    }

                    // Re-stamped on every merge, so appending a page also counts as refreshing the
                    // cache.
                    response.savedTime = DateUtils.getCurrentDate();
                    getPrefs().saveWithKey(store_id, response);
                    // newResponse, not the merged list, goes to the caller, so the screen appends
                    // pages itself.
                    callback.onSuccess(newResponse, msg);
                }
            }
        }));
    }

    // An empty category name means no filter, so the normal paged path is used. With a name, the
    // result is built only from the store's cached list and no request is made.
    @Override
    public void getPromotionFilterList(String storeId, int mallId, String cursor, final String cateName, final DataCallBack<BranchPromotionResponse> callback) {
        if(cateName.isEmpty()){
            getBranchPromotions(storeId, mallId, cursor, cateName, callback);
        }else {
            getPrefs().getWithKeyWithCallBack(storeId, BranchPromotionResponse.class, new PrefsCallBack<BranchPromotionResponse>() {
                @Override
                public void onSuccess(BranchPromotionResponse cache) {
                    // Without a cached list for the store, the callback is never invoked.
                    if(cache != null){
                        BranchPromotionResponse response = new BranchPromotionResponse();
                        List<BranchPromotion> list = new ArrayList<>();
                        // Matching is on category code, ignoring case, across every cached entry,
                        // including pages appended earlier.
                        for (BranchPromotion promotion : cache.data) {
                            if (promotion.getCategoryCode().equalsIgnoreCase(cateName)) {
                                list.add(promotion);
                            }
                        }
                        // Only data is set on the filtered response; its cursor and savedTime keep
                        // their defaults.
                        response.data = list;
                        callback.onSuccess(response, "");
                    }
                }
            });
        }
    }

    @Override
    public void getBranchPromotionDetail(final String id, final DataCallBack<BranchPromotionDetailResponse> callback, String type) {
        // The detail needs mListBranch for location data, so the branch list is fetched first when
        // it has not been loaded. Errors and forced logout from that fetch are forwarded to the
        // caller.
        if(mListBranch == null){
            getBranchList(new DataCallBack<List<Branch>>() {
                @Override
                public void onSuccess(List<Branch> response, String success) {
                    doGetBranchPromotionDetail(id, callback);
                }

                @Override
                public void onError(Throwable t, String msg, int code) {
                    super.onError(t, msg, code);
                    callback.onError(t, msg, code);
                }

                @Override
                public void onNeedLogout() {
                    super.onNeedLogout();
                    callback.onNeedLogout();
                }
            }, type);
        }else {
            doGetBranchPromotionDetail(id, callback);
        }
    }

    // Per-id detail cache. Enrichment with category name and location happens on every delivery,
    // so the stored copy stays unenriched.
    private void doGetBranchPromotionDetail(final String id, final DataCallBack<BranchPromotionDetailResponse> callback){
        getPrefs().getBranchPromotionDetail(id, new PrefsCallBack<BranchPromotionDetailResponse>() {
            @Override
            public void onSuccess(BranchPromotionDetailResponse response) {
                if(response != null){
                    // Enriched on each read, so the current mListBranch and category list are used
                    // rather than those at save time.
                    response = CategoryUtils.addCategoryNameToPromotionDetail(response);
                    BranchPromotionDetailResponse statusResponse = BranchPromotionUtils.getPromotionWithLocation(response, mListBranch);
                    callback.onSuccess(statusResponse, "");
                }else {
                    getBranchPromotionDetailFromApi(id, callback);
                }
            }
        });
    }

    private void getBranchPromotionDetailFromApi(final String id, final DataCallBack<BranchPromotionDetailResponse> callback) {
        getApi().getBranchPromotionDetail(getLoginToken(), id, handleCallBack(callback, new DataCallBack<BranchPromotionDetailResponse>() {
            @Override
            public void onSuccess(BranchPromotionDetailResponse response, String msg) {
                // The raw response is stored before enrichment, so cached and fresh paths enrich
                // the same input.
                getPrefs().saveBranchPromotionDetail(id, response);
                response = CategoryUtils.addCategoryNameToPromotionDetail(response);
                response = BranchPromotionUtils.getPromotionWithLocation(response, mListBranch);
                callback.onSuccess(response, msg);
            }
        }));
    }

    // Serves categories from ListCategoryCache or fetches them. On both paths the list is handed
    // to CategoryUtils before the caller is told.
    @Override
    public void getCategories(final DataCallBack<List<CategoryResponse>> callback) {
        getPrefs().getCache(ListCategoryCache.class, new PrefsCallBack<ListCategoryCache>() {
            @Override
            public void onSuccess(ListCategoryCache cache) {
                if(cache != null && cache.listCategory != null){
                    // Sets the list on CategoryUtils that the promotion methods above read from
                    // when adding category names.
                    CategoryUtils.setListCategory(cache.listCategory);
                    callback.onSuccess(cache.listCategory, "");
                }else {
                    getCategoryFromAPI(callback);
                }
            }
        });
    }

    private void getCategoryFromAPI(final DataCallBack<List<CategoryResponse>> callback){
        getApi().getCategoryList(getLoginToken(), handleCallBack(callback, new DataCallBack<List<CategoryResponse>>() {
            @Override
            public void onSuccess(final List<CategoryResponse> response, final String msg) {
                getPrefs().saveCache(new ListCategoryCache(response), ListCategoryCache.class, new PrefsCallBack<ListCategoryCache>() {
                    @Override
                    public void onSuccess(ListCategoryCache cache) {
                        // Uses the list from the saved cache object, which holds the same
                        // response.
                        CategoryUtils.setListCategory(cache.listCategory);
                        callback.onSuccess(response, msg);
                    }
                });
            }
        }));
    }

    // No callback: the beacon report is sent and its outcome not observed.
    @Override
    public void sendBeacon(String uuid, String major, String minor) {
        getApi().sendBeacon(getLoginToken(), uuid, major, minor, null);
    }

    // major alone is sent together with the login token.
    @Override
    public void getBusIdByBeacon(String major,
                                 DataCallBack<BusByBeaconResponse> callBack) {
        getApi().getBusIdByBeacon(getLoginToken(), major,  handleCallBack(callBack));
    }

    // Per-id coupon detail cache with the same miss-then-fetch-and-store pattern as notification
    // details.
    @Override
    public void getCouponDetail(final String id, final DataCallBack<CouponResponse> callback) {
        getPrefs().getCouponDetail(id, new PrefsCallBack<CouponResponse>() {
            @Override
            public void onSuccess(CouponResponse response) {
                if(response != null){
                    callback.onSuccess(response, "");
                }else {
                    getCouponDetailFromApi(id, callback);
                }
            }
        });
    }

    // The detail is saved under its id before the caller is told.
    private void getCouponDetailFromApi(final String id, final DataCallBack<CouponResponse> callback) {
        getApi().getCouponDetail(getLoginToken(), id, handleCallBack(callback, new DataCallBack<CouponResponse>() {
            @Override
            public void onSuccess(CouponResponse response, String msg) {
                getPrefs().saveCouponDetail(id, response);
                callback.onSuccess(response, msg);
            }
        }));
    }

    // Sent without the login token.
    @Override
    public void getSyncData(DataCallBack<SyncResponse> callback) {
        getApi().getSyncData(handleCallBack(callback));
    }

    // The server version is one of the values clearAppData saves before wiping and writes back
    // afterwards.
    @Override
    public int getServerVersion() {
        return getPrefs().getServerVersion();
    }

    @Override
    public void saveServerVersion(int newVersionApp) {
        getPrefs().saveServerVersion(newVersionApp);
    }

    // Removes the resource and province caches, so the next getResource and getProvinceFromCache
    // calls fetch again. The language list cache is kept.
    @Override
    public void clearResource() {
        getPrefs().deleteCache(ListResourceCache.class);
        getPrefs().deleteCache(ProvinceCache.class);
    }

    // Fire-and-forget: a null callback is passed, so the outcome is not observed.
    @Override
    public void updateLastLogin() {
        getApi().updateLastLogin(getLoginToken(), null);
    }

    // page_id is sent with the number unchanged.
    @Override
    public void checkPhoneNumber(String phoneNumber, int page_id, DataCallBack<OTPRegisterV2Response> dataCallBack) {
        getApi().checkPhoneNumber(phoneNumber,page_id, handleCallBack(dataCallBack));
    }

    // Creates the member and signs them in in one step, with the same chained saves as login:
    // profile, token, user name and user code, then device registration, then the caller.
    @Override
    public void createProfitMember(String phone, String pass, String code, DataCallBack<ProfitMemberResponse> dataCallBack) {
        getApi().createProfitMember(phone,pass,code, handleCallBack(dataCallBack, new DataCallBack<ProfitMemberResponse>() {
            @Override
            public void onSuccess(ProfitMemberResponse response, final String msg) {
                getPrefs().saveCache(response.loginUser, ProfileResponse.class, new PrefsCallBack<ProfileResponse>() {
                    @Override
                    public void onSuccess(ProfileResponse profileResponse) {
                        getPrefs().saveLoginToken(response.token, new PrefsCallBack() {
                            @Override
                            public void onSuccess(Object o) {
                                getPrefs().saveUserName(phone, null);
                                // Unlike login, no full name is saved here.
                                getPrefs().saveUserCode(response.loginUser.code, null);

                                registerNotificationForDevice();
                                dataCallBack.onSuccess(response, msg);
                            }
                        });
                    }
                });
            }
        }));
    }

    // Resetting the password also signs the user in. The saves run in the same order and with the
    // same loginUser handling as login.
    @Override
    public void forgetPasswordVer2(String phoneNumber, String pass, String code, DataCallBack<ForgetPassResponseVer2> dataCallBack) {
        // requireNonNull throws at once for a null phone number, before any request is made.
        getApi().forgetPasswordVer2(Objects.requireNonNull(phoneNumber),pass,code, handleCallBack(dataCallBack, new DataCallBack<ForgetPassResponseVer2>() {
            @Override
            public void onSuccess(final ForgetPassResponseVer2 response, final String msg) {
                getPrefs().saveCache(response.loginUser, ProfileResponse.class, new PrefsCallBack<ProfileResponse>() {
                    @Override
                    public void onSuccess(ProfileResponse profileResponse) {
                        getPrefs().saveLoginToken(response.token, new PrefsCallBack() {
                            @Override
                            public void onSuccess(Object o) {
                                getPrefs().saveUserName(phoneNumber, null);
                                String fullName = (response.loginUser != null) ? response.loginUser.fullName : "";
                                getPrefs().saveFullName(fullName);
                                if (response.loginUser != null) {
                                    getPrefs().saveUserCode(response.loginUser.code, null);
                                }
                                // Registration runs after the token save so the request carries
                                // the new login token.
                                registerNotificationForDevice();
                                dataCallBack.onSuccess(response, msg);
                            }
                        });
                    }
                });
            }

            @Override
            public void onError(Throwable error, String msg, int code) {
                super.onError(error, msg, code);
                dataCallBack.onError(error, msg, code);
            }
        }));
    }

    // Events for one mall, with the caller's page range, forwarded unchanged.
    @Override
    public void getEvents(int mall, int starpage, int endpage, DataCallBack<ListEventResponse> dataCallBack) {
        getApi().getEventsList(getLoginToken(), mall, starpage, endpage, handleCallBack(dataCallBack, new DataCallBack<ListEventResponse>() {
            @Override
            public void onSuccess(final ListEventResponse response, final String msg) {
                dataCallBack.onSuccess(response, msg);
            }
        }));
    }

    // Calls the same best-seller endpoint with the same arguments as getBestSellerProducts.
    @Override
    public void getProducts(int mall, int starpage, int endpage, DataCallBack<ListProductResponse> dataCallBack) {
        getApi().getBestSellerProducts(getLoginToken(), mall, starpage, endpage, handleCallBack(dataCallBack, new DataCallBack<ListProductResponse>() {
            @Override
            public void onSuccess(final ListProductResponse response, final String msg) {
                dataCallBack.onSuccess(response, msg);
            }
        }));
    }

    // Page range only; no mall is sent for dishes.
    @Override
    public void getDishs(int starpage, int endpage, DataCallBack<ListDishResponse> dataCallBack) {
        getApi().getDishs(getLoginToken(),starpage, endpage, handleCallBack(dataCallBack, new DataCallBack<ListDishResponse>() {
            @Override
            public void onSuccess(final ListDishResponse response, final String msg) {
                dataCallBack.onSuccess(response, msg);
            }
        }));
    }

    // Highlights filtered by store_code, with the caller's page range.
    @Override
    public void getHighlight(int starpage, int endpage, int store_code, DataCallBack<ListEventResponse> dataCallBack) {
        getApi().getHighlight(getLoginToken(),starpage, endpage,store_code, handleCallBack(dataCallBack, new DataCallBack<ListEventResponse>() {
            @Override
            public void onSuccess(final ListEventResponse response, final String msg) {
                dataCallBack.onSuccess(response, msg);
            }
        }));
    }

    // Same request as getProducts.
    @Override
    public void getBestSellerProducts(int mall, int starpage, int endpage, DataCallBack<ListProductResponse> dataCallBack) {
        getApi().getBestSellerProducts(getLoginToken(), mall, starpage, endpage, handleCallBack(dataCallBack, new DataCallBack<ListProductResponse>() {
            @Override
            public void onSuccess(final ListProductResponse response, final String msg) {
                dataCallBack.onSuccess(response, msg);
            }
        }));
    }

    // Shopping guide for one store, forwarded unchanged.
    @Override
    public void getShoppingGuide(int store_id, DataCallBack<ListShoppingGuideResponse> dataCallBack) {
        getApi().getShoppingGuide(getLoginToken(), store_id, handleCallBack(dataCallBack, new DataCallBack<ListShoppingGuideResponse>() {
            @Override
            public void onSuccess(ListShoppingGuideResponse response, String msg) {
                dataCallBack.onSuccess(response, msg);
            }
        }));
    }

    // Tells the server the selected mall; nothing is stored locally.
    @Override
    public void updateMallShopping(int mall_id, DataCallBack<UpdateMallReponse> dataCallBack) {
        getApi().updateMallShopping(getLoginToken(),mall_id,handleCallBack(dataCallBack));
    }

    // The raw JSON goes to the caller, and the callback is not wrapped in handleCallBack.
    @Override
    public void getDetailProduct(String uuid, DataCallBack<JsonElement> callback) {
        getApi().getDetailProduct(getLoginToken(), uuid, callback);
    }

    // The mall id alone is sent; isCache does not change the request.
    @Override
    public void getBannersShopping(int mall_id, Boolean isCache, DataCallBack<TopBannerResponse> callback) {
        getApi().getBannersShoppingAndHotDeal(mall_id, handleCallBack(callback, new DataCallBack<TopBannerResponse>() {
            @Override
            public void onSuccess(final TopBannerResponse response, final String msg) {
                callback.onSuccess(response, msg);
            }
        }));
    }

    // Sends the login token and the mall id.
    @Override
    public void getHotDeals(int mall_id, DataCallBack<HotDealResponse> callback) {
        getApi().getHotDealsShopping(getLoginToken(), mall_id, handleCallBack(callback, new DataCallBack<HotDealResponse>() {
            @Override
            public void onSuccess(final HotDealResponse response, final String msg) {
                callback.onSuccess(response, msg);
            }
        }));
    }

    // Search keywords come from the server on every call; nothing is cached.
    @Override
    public void getKeywordSearchShopping(DataCallBack<KeyWordResponse> callback) {
        getApi().getKeywordSearchShopping(getLoginToken(), handleCallBack(callback));
    }

    // mall_id is a string and mall_code an int; both are sent along with the start page.
    @Override
    public void getListFavorite(String mall_id, int mall_code, int starpage, DataCallBack<ListProductResponse> callback) {
        getApi().getListFavorite(getLoginToken(), mall_id, mall_code, starpage ,handleCallBack(callback, new DataCallBack<ListProductResponse>() {
            @Override
            public void onSuccess(ListProductResponse response, String msg) {
                callback.onSuccess(response, msg);
            }
        }));
    }

    // Inserts one row built from the product into the Room cart through an RxJava Completable. The
    // subscription's Disposable is not kept.
    @Override
    public void addProductToCart(ProductResponse mProduct, DataCallBack<ProductResponse> dataCallBack) {
        // Which thread the insert and callbacks run on is decided by the repository, since no
        // scheduler is set here.
        getRoomDB()
                .addProductInCart(new ProductInCart(mProduct))
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        // On success the caller gets back the same product object it passed in.
                        dataCallBack.onSuccess(mProduct,"Insert success");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Database errors reach the caller with code 0 and the exception message.
                        dataCallBack.onError(e, e.getMessage(), 0);
                    }
                });

    }

    // Products of one event by uuid and mall, paged by start page and page count.
    @Override
    public void getListProductEventByID(String uuid, int mall_id, int starpage, int pagenumber, DataCallBack<ListProductResponse> dataCallBack) {
        getApi().getListProductEventByID(getLoginToken(), uuid, mall_id, starpage, pagenumber, handleCallBack(dataCallBack, new DataCallBack<ListProductResponse>() {
            @Override
            public void onSuccess(ListProductResponse response, String msg) {
                dataCallBack.onSuccess(response, msg);
            }
        }));
    }

    // Version-2 dish list with the caller's page range.
    @Override
    public void getDishsDetail(int starpage, int endpage, DataCallBack<ListDishResponseV2> dataCallBack) {
        getApi().getDishsDetail(getLoginToken(), starpage, endpage, handleCallBack(dataCallBack, new DataCallBack<ListDishResponseV2>() {
            @Override
            public void onSuccess(final ListDishResponseV2 response, final String msg) {
                dataCallBack.onSuccess(response, msg);
            }
        }));
    }

    // One dish by uuid for a store.
    @Override
    public void getDishsDetailProduct(String uuid, int store_code, DataCallBack<DetailDishResponse> dataCallBack) {
        getApi().getDishsDetailProduct(getLoginToken(), uuid, store_code, handleCallBack(dataCallBack, new DataCallBack<DetailDishResponse>() {
            @Override
            public void onSuccess(final DetailDishResponse response, final String msg) {
                dataCallBack.onSuccess(response, msg);
            }
        }));
    }

    // Loads more dishes of one category for the given range.
    @Override
    public void getDishLoadmore(String catelory_code, int starpage, int endpage, DataCallBack<DishLoadMoreResponse> dataCallBack) {
        getApi().getDishLoadmore(getLoginToken(), catelory_code, starpage, endpage, handleCallBack(dataCallBack, new DataCallBack<DishLoadMoreResponse>() {
            @Override
            public void onSuccess(final DishLoadMoreResponse response, final String msg) {
                dataCallBack.onSuccess(response, msg);
            }
        }));
    }

    // Version-2 event products with the same arguments as getListProductEventByID.
    @Override
    public void getListProductEventByIdV2(String uuid, int mall_id, int starpage, int pagenumber, DataCallBack<ListProductV2Response> dataCallBack) {
        getApi().getListProductEventByIdV2(getLoginToken(), uuid, mall_id, starpage, pagenumber, handleCallBack(dataCallBack, new DataCallBack<ListProductV2Response>() {
            @Override
            public void onSuccess(ListProductV2Response response, String msg) {
                dataCallBack.onSuccess(response, msg);
            }
        }));
    }

    // Passes the callback to the API without handleCallBack.
    @Override
    public void getCategoryInShoppingGuide(GetCategoryInShoppingGuideParam param, DataCallBack<ListCategoryInEventResponse> dataCallBack) {
        getApi().getListCategoryInShoppingGuide(getLoginToken(), param, dataCallBack);
    }

    // Version-2 shopping-guide detail, paged like the event product lists.
    @Override
    public void getDetailShoppingGuideV2(String uuid, int mall_id, int starpage, int pagenumber, DataCallBack<ListShoppingGuideV2Response> dataCallBack) {
        getApi().getDetailShoppingGuideV2(getLoginToken(), uuid, mall_id, starpage, pagenumber, handleCallBack(dataCallBack, new DataCallBack<ListShoppingGuideV2Response>() {
            @Override
            public void onSuccess(ListShoppingGuideV2Response response, String msg) {
                dataCallBack.onSuccess(response, msg);
            }
        }));
    }

    // The arguments uuid, p, cateProduct, mall id and page are forwarded in the same order to the
    // API.
    @Override
    public void getListProductLoadmore(String uuid, String p, String cateProduct, int mall_id, int storppage, DataCallBack<ProductLoadmoreResponse> dataCallBack) {
        getApi().getProductLoadmore(getLoginToken(), uuid, p, cateProduct, mall_id, storppage, handleCallBack(dataCallBack, new DataCallBack<ProductLoadmoreResponse>() {
            @Override
            public void onSuccess(ProductLoadmoreResponse response, String msg) {
                dataCallBack.onSuccess(response, msg);
            }
        }));
    }

    // Same arguments as getListProductLoadmore, sent to the mailer variant.
    @Override
    public void getListProductLoadmoreMailer(String uuid, String p, String cateProduct, int mall_id, int storppage, DataCallBack<ProductLoadmoreMailerResponse> dataCallBack) {
        getApi().getProductLoadmoreMailer(getLoginToken(), uuid, p, cateProduct, mall_id, storppage, handleCallBack(dataCallBack, new DataCallBack<ProductLoadmoreMailerResponse>() {
            @Override
            public void onSuccess(ProductLoadmoreMailerResponse response, String msg) {
                dataCallBack.onSuccess(response, msg);
            }
        }));
    }

    // Reads every row of the product cart table; an empty table yields an empty list through
    // onSuccess.
    @Override
    public void getProductsInCart(DataCallBack<List<ProductInCart>> dataCallBack) {
        getRoomDB()
                .getAllProductInCart()
                .subscribe(new SingleObserver<List<ProductInCart>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(final List<ProductInCart> productInCarts) {
                        dataCallBack.onSuccess(productInCarts, "Success");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dataCallBack.onError(e, e.getMessage(), 0);
                    }
                });
    }

    // Delegates to getAllMainProduct, which reads the main-product table.
    @Override
    public void getMainProductsInCart(DataCallBack<List<MainProductInCart>> dataCallBack) {
        getAllMainProduct(dataCallBack);
    }

    // Deletes one product-cart row by its int id. The main-product table is not touched.
    @Override
    public void removeProductInCartById(int uuid, DataCallBack<String> dataCallBack) {
        getRoomDB()
                .deleteProductInCartById(uuid)
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        dataCallBack.onSuccess("success","success");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dataCallBack.onError(e, e.getMessage(), 0);
                    }
                });
    }

    // Clears only the product table. deleteAllProductInCart also clears the main-product table.
    @Override
    public void removeAllProductInCart(DataCallBack<String> dataCallBack){
        getRoomDB()
                .deleteAllProductInCart()
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        dataCallBack.onSuccess("success","success");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dataCallBack.onError(e, e.getMessage(), 0);
                    }
                });
    }

    // Deletes the given ids from both cart tables. The two deletes run independently, and the
    // caller hears only the product-table outcome.
    @Override
    public void removeListProductInCartById(List<String> uuid, DataCallBack<String> dataCallBack) {
        // The main-table result is dropped, so a failure there is not reported.
        removeListMainProductInCartById(uuid, new DataCallBack<String>() {
            @Override
            public void onSuccess(String response, String msg) {

            }
        });
        // The caller's success or error reflects this product-table delete alone.
        getRoomDB()
                .deleteListProductById(uuid)
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        dataCallBack.onSuccess("success","success");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dataCallBack.onError(e, e.getMessage(), 0);
                    }
                });
    }

    // Looks up rows with the same uuid, then keeps the first that equals the given product.
    // onSuccess(null) means not in the cart; errors mean the lookup failed.
    @Override
    public void checkProductInCart(ProductInCart mProduct, DataCallBack<ProductInCart> dataCallBack) {
        // Several rows may share a uuid, so the equality test below picks the exact entry.
        getRoomDB().getListProductByUuid(mProduct.getUuid())
                .subscribe(new SingleObserver<List<ProductInCart>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<ProductInCart> productInCarts) {
                        boolean haveInCart = false;
                        // The first row equal to the probe is returned and the loop stops there.
                        for(ProductInCart product : productInCarts){
                            if (mProduct.equals(product)){
                                haveInCart = true;
                                dataCallBack.onSuccess(product, "success");
                                return;
                            }

                        }
                        // No row matched: null is delivered as a success rather than an error.
                        if (!haveInCart){
                            dataCallBack.onSuccess(null, "success");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dataCallBack.onError(e, e.getMessage(), 0);
                    }
                });
    }

    // Sets the quantity of one product-cart row to newQty; the main-product table is untouched.
    @Override
    public void updateQtyProductInCartById(int uuid, int newQty, DataCallBack<String> dataCallBack) {
        getRoomDB()
                .updateQtyProductById(uuid,newQty)
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        dataCallBack.onSuccess("success","success");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dataCallBack.onError(e, e.getMessage(), 0);
                    }
                });
    }


    // Clears both cart tables. The caller hears only the product-table result. clearAppData calls
    // this to empty the cart on reset.
    @Override
    public void deleteAllProductInCart(DataCallBack<String> dataCallBack) {
        getRoomDB()
                .deleteAllProductInCart()
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        dataCallBack.onSuccess("success","success");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dataCallBack.onError(e, e.getMessage(), 0);
                    }
                });

        // Main-table clearing runs without being awaited, and its result is ignored.
        deleteAllMainProductInCart(new DataCallBack<String>() {
            @Override
            public void onSuccess(String response, String msg) {

            }
        });
    }

    // Converts both cart tables' rows into their parse forms and sends them in one request, so the
    // server can return the current state of every product.
    @Override
    public void reloadProducts(List<ProductInCart> productInCarts, List<MainProductInCart> maiProductInCarts, DataCallBack<ListProductResponse> dataCallBack) {
        // Order is kept: each parse item is built from the row at the same position.
        List<ProductInCartParse> listProduct = new ArrayList<>();
        for(ProductInCart productInCart : productInCarts){
            listProduct.add(new ProductInCartParse(productInCart));
        }
        List<MainProductInCartParse> mlistProduct = new ArrayList<>();
        for(MainProductInCart mainPrIncart : maiProductInCarts){
            mlistProduct.add(new MainProductInCartParse(mainPrIncart));
        }
        getApi().reloadProductsInCart(getLoginToken(), listProduct, mlistProduct, dataCallBack);
    }

    // The order and delivery calls from here on send the login token and pass the callback to the
    // API without handleCallBack.
    @Override
    public void getDeliveryFeeByStore(DeliveryFeeParam param, DataCallBack<List<DeliveryFeeResponse>> dataCallBack) {
        getApi().getDeliveryFeeByStore(getLoginToken(), param, dataCallBack);
    }

    // Delivery addresses are always read from the server; no local copy exists in this class.
    @Override
    public void getListDeliveryAddress(DataCallBack<ListDeliveryAddressResponse> callBack) {
        getApi().getListDeliveryAddress(getLoginToken(), callBack);
    }

    // checkOrderBeforeAdd and createNewOrder take the same CreateOrderParam.
    @Override
    public void checkOrderBeforeAdd(CreateOrderParam param, DataCallBack<CheckOrderResponse> dataCallBack) {
        getApi().checkOrderBeforeAdd(getLoginToken(), param, dataCallBack);
    }

    @Override
    public void createNewOrder(CreateOrderParam param, DataCallBack<CreateOderReponse> dataCallBack) {
        getApi().createNewOrder(getLoginToken(), param, dataCallBack);
    }

    // The add, update and delete address calls send the address object as given.
    @Override
    public void addDeliveryAddress(AddDeliveryAddressParam deliveryAddress, DataCallBack<AddDeliveryAddressResponse> dataCallBack) {
        getApi().addDeliveryAddress(getLoginToken(), deliveryAddress, dataCallBack);
    }

    @Override
    public void updateDeliveryAddress(DeliveryAddressResponse deliveryAddress, DataCallBack<UpdateDeliveryAddressResponse> dataCallBack) {
        getApi().updateDeliveryAddress(getLoginToken(), deliveryAddress, dataCallBack);
    }

    @Override
    public void deleteDeliveryAddress(DeliveryAddressResponse deliveryAddress, DataCallBack<DeleteDeliveryAddressResponse> dataCallBack) {
        getApi().deleteDeliveryAddress(getLoginToken(), deliveryAddress, dataCallBack);
    }

    // The date range is sent as two strings, with status and page range.
    @Override
    public void getOrderHistory(String storecode, String fdate, String tdate, int status, int startpage, int endpage, DataCallBack<ListOrderResponse> dataCallBack) {
        getApi().getListOrder(getLoginToken(), storecode, fdate, tdate, status, startpage, endpage, dataCallBack);
    }

    // A single order is looked up by the code given.
    @Override
    public void getOrderByCode(String storecode, DataCallBack<ListOrderResponse> dataCallBack) {
        getApi().getOrderByCode(getLoginToken(), storecode, dataCallBack);
    }

    // Shopping categories are not cached, unlike the branch-promotion categories in getCategories.
    @Override
    public void getCategoryShopping(DataCallBack<CategoryShoppingResponse> dataCallBack) {
        getApi().getCategoryShopping(getLoginToken(), handleCallBack(dataCallBack));
    }

    // Same argument order as getListProductLoadmore: uuid, p, cateProduct, mall id and page.
    @Override
    public void getProductByCate(String uuid, String p, String cateProduct, int mall_id, int pageage, DataCallBack<ProductByCateResponse> dataCallBack) {
        getApi().getProductByCate(getLoginToken(), uuid, p, cateProduct, mall_id, pageage,handleCallBack(dataCallBack, new DataCallBack<ProductByCateResponse>() {
            @Override
            public void onSuccess(ProductByCateResponse response, String msg) {
                dataCallBack.onSuccess(response, msg);
            }
        }));
    }

    // Free-text dish search by name.
    @Override
    public void getFoodSearch(String name, DataCallBack<ListDishResponse> dataCallBack) {
        getApi().getFoodSearch(getLoginToken(), name, handleCallBack(dataCallBack, new DataCallBack<ListDishResponse>() {
            @Override
            public void onSuccess(final ListDishResponse response, final String msg) {
                dataCallBack.onSuccess(response, msg);
            }
        }));
    }

    // Cancellation reasons are read from the server on each call.
    @Override
    public void getListReason(DataCallBack<ListReasonResponse> dataCallBack) {
        getApi().getCancelOrderReason(getLoginToken(), dataCallBack);
    }

    // cancelOrder and ratingOrder both produce UpdateOrderResponse.
    @Override
    public void cancelOrder(CancelOrderParam param, DataCallBack<UpdateOrderResponse> dataCallBack) {
        getApi().cancelOrder(getLoginToken(), param, dataCallBack);
    }

    @Override
    public void ratingOrder(RatingOrderParam param, DataCallBack<UpdateOrderResponse> dataCallBack) {
        getApi().ratingOrder(getLoginToken(), param, dataCallBack);
    }

    // Highlighted events for the popup, per store.
    @Override
    public void getEventHighlighInPopup(int store_id, DataCallBack<ListEventResponse> dataCallBack) {
        getApi().getEventHighlighInPopup(getLoginToken(), store_id, handleCallBack(dataCallBack, new DataCallBack<ListEventResponse>() {
            @Override
            public void onSuccess(final ListEventResponse response, final String msg) {
                dataCallBack.onSuccess(response, msg);
            }
        }));
    }

    // The int code is sent as its decimal string.
    @Override
    public void getLoyaltyStamp(int code_bar,DataCallBack<LoyaltyStampResponse> dataCallBack) {
        getApi().getLoyaltyStamp(String.valueOf(code_bar), handleCallBack(dataCallBack, new DataCallBack<LoyaltyStampResponse>() {
            @Override
            public void onSuccess(final LoyaltyStampResponse response, final String msg) {
                dataCallBack.onSuccess(response, msg);
            }
        }));
    }

    // Passes the callback to the API without handleCallBack.
    @Override
    public void updateFavoriteV2(UpdateFavoriteV2Param param, DataCallBack<UpdateFavoriteResponse> dataCallBack) {
        getApi().updateFavoriteV2(getLoginToken(), param, dataCallBack);
    }

    // Category product list driven entirely by the ListProductByCateParam the caller builds.
    @Override
    public void getListProductByCate(ListProductByCateParam param, DataCallBack<ProductByCateResponse> dataCallBack) {
        getApi().getListProductByCate(getLoginToken(), param, handleCallBack(dataCallBack, new DataCallBack<ProductByCateResponse>() {
            @Override
            public void onSuccess(ProductByCateResponse response, String msg) {
                dataCallBack.onSuccess(response, msg);
            }
        }));
    }

    // getMyGift and getGiftByCategory send the login token with the caller's param unchanged.
    @Override
    public void getMyGift(GetMyGiftParam param, DataCallBack<ListMyGiftResponse> dataCallBack) {
        getApi().getMyGift(getLoginToken(), param, dataCallBack);
    }

    @Override
    public void getGiftByCategory(GetGiftByCategory param, DataCallBack<ListGiftResponse> dataCallBack) {
        getApi().getListGiftByCategory(getLoginToken(), param, dataCallBack);
    }

    /**
     * update region
     *
     * @param param      : id area
     * @param dataCallBack : result call back
     */
    @Override
    public void updateArea(AreaParam param, DataCallBack<UpdateRegionResponse> dataCallBack) {
        // Sends the login token and the area param; the response is forwarded unchanged.
        getApi().updateArea(getLoginToken(), param, handleCallBack(dataCallBack, new DataCallBack<UpdateRegionResponse>() {
            @Override
            public void onSuccess(UpdateRegionResponse response, String msg) {
                dataCallBack.onSuccess(response, msg);
            }
        }));
    }

    // Gift categories are not cached locally.
    @Override
    public void getListGiftCategory(final DataCallBack<GiftIncentiveResponse> dataCallBack) {
        getApi().getListGiftCategory(getLoginToken(), handleCallBack(dataCallBack, new DataCallBack<GiftIncentiveResponse>() {
            @Override
            public void onSuccess(GiftIncentiveResponse response, final String msg) {
                dataCallBack.onSuccess(response, msg);
            }
        }));
    }

    // category_id is sent as given.
    @Override
    public void getGiftsFollowCategory(String category_id, final DataCallBack<GiftIncentiveResponse> dataCallBack) {
        getApi().getListGiftFollowCategory(getLoginToken(), category_id, handleCallBack(dataCallBack, new DataCallBack<GiftIncentiveResponse>() {
            @Override
            public void onSuccess(GiftIncentiveResponse response, final String msg) {
                dataCallBack.onSuccess(response, msg);
            }
        }));
    }

    // Passes the callback to the API without handleCallBack.
    @Override
    public void getTotalMyGift(DataCallBack<TotalMyGiftResponse> dataCallBack) {
        getApi().getTotalMyGift(getLoginToken(), dataCallBack);
    }

    /**
     * get list region
     *
     * @param dataCallBack : result call back
     */
    @Override
    public void getRegionList(DataCallBack<List<RegionResponse>> dataCallBack) {
        // The region list is fetched on every call; nothing is cached.
        getApi().getRegions(getLoginToken(), handleCallBack(dataCallBack, new DataCallBack<List<RegionResponse>>() {
            @Override
            public void onSuccess(final List<RegionResponse> response, final String msg) {
                dataCallBack.onSuccess(response, msg);

            }
        }));
    }

    // Gift detail by code for a store, passed through without handleCallBack, as are receiveGift
    // and addToGiftCart.
    @Override
    public void getGiftDetailByCode(String  gift_code,int store_code, final DataCallBack<GiftDetailResponse> dataCallBack) {
        getApi().getGiftDetailByCode(getLoginToken(), gift_code, store_code, dataCallBack);
    }

    @Override
    public void receiveGift(ReceiveGiftParam param, final DataCallBack<GiftDetailResponse> dataCallBack) {
        getApi().receiveGift(getLoginToken(), param, dataCallBack);
    }

    @Override
    public void addToGiftCart(AddGiftToGiftCartParam param, final DataCallBack<GiftDetailResponse> dataCallBack) {
        getApi().addGiftToGiftCart(getLoginToken(), param, dataCallBack);
    }

    /**
     * call API to get filter gift cart
     *
     * @param param        param
     * @param dataCallBack call back
     */
    @Override
    public void getListGiftByFilter(GiftCartFilterParam param, DataCallBack<ListMyGiftResponse> dataCallBack) {
        // The filter is built entirely by the caller.
        getApi().getListGiftByFilter(getLoginToken(), param, dataCallBack);
    }

    // Bus notifications go through handleCallBack. The other bus calls below hand the caller's
    // callback to the API directly.
    @Override
    public void getNotificationBus(DataCallBack<BusNotificationResponse> dataCallBack) {
        getApi().getNotificationBus(getLoginToken(), handleCallBack(dataCallBack, new DataCallBack<BusNotificationResponse>() {
            @Override
            public void onSuccess(final BusNotificationResponse response, final String msg) {
                dataCallBack.onSuccess(response, msg);
            }
        }));
    }

    // The mall id is sent as a string here.
    @Override
    public void getBusLineByStore(String mall_id, final DataCallBack<BuslineResponse> dataCallBack) {
        getApi().getBusLineByStore(getLoginToken(), mall_id, dataCallBack);
    }

    // getBusSchedule, getBusRunning, getBusLineInfo, getBusMap and getBusNotification all send the
    // same bus line code and int code.
    @Override
    public void getBusSchedule(String bus_line_code, int code, DataCallBack<BusScheduleResponse> dataCallBack) {
        getApi().getBusSchedule(getLoginToken(), bus_line_code, code, dataCallBack);
    }

    @Override
    public void getBusRunning(String bus_line_code, int code, DataCallBack<List<BusRunningResponse>> dataCallBack) {
        getApi().getBusRunning(getLoginToken(), bus_line_code, code, dataCallBack);
    }

    // Reviews are paged by the caller's start and end page.
    @Override
    public void getBusReview(String bus_line_code, int star_page, int end_page, DataCallBack<BusReviewResponse> dataCallBack) {
        getApi().getBusReview(getLoginToken(), bus_line_code, star_page, end_page, dataCallBack);
    }

    @Override
    public void addReview(CreateReviewParam param, DataCallBack<CreateReviewResponse> dataCallBack) {
        getApi().addReview(getLoginToken(), param, dataCallBack);
    }

    // Locates one trip of a bus line.
    @Override
    public void getBusLocationDetail(String bus_line_code, String bus_trip_code, DataCallBack<BusPointResponse> dataCallBack) {
        getApi().getBusLocationDetail(getLoginToken(), bus_line_code, bus_trip_code, dataCallBack);
    }

    @Override
    public void getBusLineInfo(String bus_line_code, int code, DataCallBack<BusLineInfoResponse> dataCallBack) {
        getApi().getBusLineInfo(getLoginToken(), bus_line_code, code, dataCallBack);
    }

    @Override
    public void getBusMap(String bus_line_code, int code, DataCallBack<BusMapResponse> dataCallBack) {
        getApi().getBusMap(getLoginToken(), bus_line_code, code, dataCallBack);
    }

    // Sent without the login token.
    @Override
    public void getMqttConfig(DataCallBack<MQTTConfigResponse> dataCallBack) {
        getApi().getMqttConfig(dataCallBack);
    }

    @Override
    public void getBusNotification(String bus_line_code, int code, DataCallBack<BusLineNotificationsResponse> dataCallBack) {
        getApi().getBusNotification(getLoginToken(), bus_line_code, code, dataCallBack);
    }

    @Override
    public void addBusLineNotification(BusLineNotificationParam param, DataCallBack<BusLineNotificationsResponse> dataCallBack) {
        getApi().addBusLineNotification(getLoginToken(), param, dataCallBack);
    }

    @Override
    public void getDriverDetail(String bus_code, DataCallBack<BusScannerResponse> dataCallBack) {
        getApi().getDriverDetail(getLoginToken(), bus_code, dataCallBack);
    }

    // Returns a list of check results for the signed-in user.
    @Override
    public void checkBusNotification(DataCallBack<List<CheckBusNotificationResponse>> dataCallBack) {
        getApi().checkBusNotification(getLoginToken(), dataCallBack);
    }

    @Override
    public void getListRatingBus(DataCallBack<ReasonRatingBusResponse> dataCallBack) {
        getApi().getListRatingBus(getLoginToken(), dataCallBack);
    }

    @Override
    public void getCommentDetailById(int id, DataCallBack<BusCommentResponse> dataCallBack) {
        getApi().getCommentDetailById(getLoginToken(), id, dataCallBack);
    }




    // Reads every row of the main-product cart table, mirroring getProductsInCart for the other
    // table.
    public  void getAllMainProduct(DataCallBack<List<MainProductInCart>> dataCallBack) {
        getMainRoomDB()
                .getAllMainProductInCart()
                .subscribe(new SingleObserver<List<MainProductInCart>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(final List<MainProductInCart> productInCarts) {
                        dataCallBack.onSuccess(productInCarts, "Success");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dataCallBack.onError(e, e.getMessage(), 0);
                    }
                });
    }

    // eventId is stored with the product in the new main-cart row. The caller gets back the same
    // product object on success.
    public void addMainProductToCart(ProductResponse mProduct,int eventId,  DataCallBack<ProductResponse> dataCallBack) {
        getMainRoomDB()
                .addMainProductInCart(new MainProductInCart(mProduct,eventId))
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        dataCallBack.onSuccess(mProduct,"Insert success");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dataCallBack.onError(e, e.getMessage(), 0);
                    }
                });

    }


    // Deletes one main-cart row by int id; the product table is untouched.
    public void removeMainProductInCartById(int uuid, DataCallBack<String> dataCallBack) {
        getMainRoomDB()
                .deleteMainProductInCartById(uuid)
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        dataCallBack.onSuccess("success","success");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dataCallBack.onError(e, e.getMessage(), 0);
                    }
                });
    }

    // Clears only the main-product table.
    public void removeAllMainProductInCart(DataCallBack<String> dataCallBack){
        getMainRoomDB()
                .deleteAllMainProductInCart()
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        dataCallBack.onSuccess("success","success");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dataCallBack.onError(e, e.getMessage(), 0);
                    }
                });
    }

    // Deletes the listed ids from the main table only. removeListProductInCartById calls this for
    // its main-table part.
    public void removeListMainProductInCartById(List<String> uuid, DataCallBack<String> dataCallBack) {
        getMainRoomDB()
                .deleteListMainProductById(uuid)
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        dataCallBack.onSuccess("success","success");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dataCallBack.onError(e, e.getMessage(), 0);
                    }
                });
    }

    // Same lookup rules as checkProductInCart, on the main table: first equal row, or
    // onSuccess(null) when none matches.
    public void checkMainProductInCart(MainProductInCart mProduct, DataCallBack<MainProductInCart> dataCallBack) {
        getMainRoomDB().getListMainProductByUuid(mProduct.getUuid())
                .subscribe(new SingleObserver<List<MainProductInCart>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<MainProductInCart> productInCarts) {
                        boolean haveInCart = false;
                        for(MainProductInCart product : productInCarts){
                            if (mProduct.equals(product)){
                                haveInCart = true;
                                dataCallBack.onSuccess(product, "success");
                                return;
                            }

                        }
                        if (!haveInCart){
                            dataCallBack.onSuccess(null, "success");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dataCallBack.onError(e, e.getMessage(), 0);
                    }
                });
    }

    // Sets the quantity of one main-cart row.
    public void updateQtyMainProductInCartById(int uuid, int newQty, DataCallBack<String> dataCallBack) {
        getMainRoomDB()
                .updateQtyMainProductById(uuid,newQty)
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        dataCallBack.onSuccess("success","success");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dataCallBack.onError(e, e.getMessage(), 0);
                    }
                });
    }


    // Clears the main table. deleteAllProductInCart calls this and ignores its result.
    public void deleteAllMainProductInCart(DataCallBack<String> dataCallBack) {
        getMainRoomDB()
                .deleteAllMainProductInCart()
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        dataCallBack.onSuccess("success","success");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dataCallBack.onError(e, e.getMessage(), 0);
                    }
                });
    }

    // Fetches one brand by reference id without the login token.
    @Override
    public void getBrandDetail(String refId, DataCallBack<Brand> dataCallback) {
        getApi().getBrandDetail(refId, handleCallBack(dataCallback, new DataCallBack<Brand>() {
            @Override
            public void onSuccess(Brand response, String msg) {
                dataCallback.onSuccess(response, msg);
            }
        }));
    }

    // The buy id is sent with the login token, and the server's string is forwarded unchanged.
    @Override
    public void getInsuranceCode(String buyId, DataCallBack<String> dataCallback) {
        getApi().getInsuranceCode(getLoginToken(), buyId,
                handleCallBack(dataCallback, new DataCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        dataCallback.onSuccess(response, msg);
                    }
                }));
    }
}
