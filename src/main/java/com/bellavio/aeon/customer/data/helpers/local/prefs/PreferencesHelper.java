/*
 * Typed getters and setters for the app's saved settings and user data. Each one passes a fixed
 * key, and for reads a default, to the save and get helpers inherited from BasePreferencesHelper.
 * Detail caches build their key from a prefix plus an id, so each item has its own entry. Some
 * savers take an optional PrefsCallBack and choose a callback-based save when one is given. The
 * language is cached in a field per instance, and a few public static fields hold process-wide
 * state that these helpers do not save.
 */
package com.bellavio.aeon.customer.data.helpers.local.prefs;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.bellavio.aeon.customer.data.helpers.network.response.CouponResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.NotificationDetailResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion.BranchPromotionDetailResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotion;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListEventResponse;

import java.util.Calendar;

public class PreferencesHelper extends BasePreferencesHelper {
    /**
     * Renaming any of these values makes the old stored entry unreachable, so data saved under the
     * old name would read as the default.
     */
    private static final String KEY_LOGIN_TOKEN = "KEY_LOGIN_TOKEN";
    private static final String KEY_USER_NAME = "KEY_USER_NAME";
    private static final String KEY_FORGOT_EMAIL = "KEY_FORGOT_EMAIL";
    private static final String KEY_FULL_NAME = "KEY_FULL_NAME";
    private static final String KEY_USER_AVATAR = "KEY_USER_AVATAR";
    private static final String KEY_BEACON_TURN_ON = "KEY_BEACON_TURN_ON";
    private static final String KEY_CURRENT_LANGUAGE = "KEY_CURRENT_LANGUAGE";
    private static final String KEY_FCM_TOKEN = "KEY_FCM_TOKEN";
    private static final String KEY_REGISTER_DEVICE = "KEY_REGISTER_DEVICE";
    private static final String KEY_NEWS_BADGE_COUNT = "KEY_NEWS_BADGE_COUNT";
    private static final String KEY_USER_CODE = "KEY_USER_CODE";
    private static final String KEY_SERVER_VERSION = "KEY_SERVER_VERSION";
    private static final String KEY_CART_ITEM_NUMBER = "KEY_CART_ITEM_NUMBER";
    private static final String KEY_STORE_CODE = "KEY_STORE_CODE";
    private static final String KEY_BILL_COMPANY = "KEY_BILL_COMPANY";
    private static final String KEY_BILL_TAX_CODE = "KEY_BILL_TAX_CODE";
    private static final String KEY_BILL_EMAIL = "KEY_BILL_EMAIL";
    private static final String KEY_BILL_ADDRESS = "KEY_BILL_ADDRESS";
    private static final String KEY_BUS_LOCATION_TIME = "KEY_BUS_LOCATION_TIME";
    private static final String KEY_BUS_TIME_NOTIFICATION = "KEY_BUS_TIME_NOTIFICATION";
    private static final String KEY_BUS_DAILY_NOTIFICATION = "KEY_BUS_DAILY_NOTIFICATION";
    private static final String KEY_ID_DELIVERY = "KEY_ID_DELIVERY";
    private static final String KEY_ITEMS_SAVE_TO_CART = "KEY_ITEMS_SAVE_TO_CART";
    private static final String KEY_LAST_DAY_USING_APP = "KEY_LAST_DAY_USING_APP";

    /**
     * Per instance: saveLanguage on another PreferencesHelper instance does not update this cache.
     */
    private String cachingLanguage; // caching current language to avoid reading it from prefs each time

    public PreferencesHelper(Context context) {
        super(context);
    }

    public void saveLanguage(String langCode) {
        // The cache is set before saving, so getLanguage on this instance returns the new code
        // immediately.
        cachingLanguage = langCode;
        saveWithKey(KEY_CURRENT_LANGUAGE, langCode);
    }

    public String getLanguage() {
        if (cachingLanguage == null) {
            // Read once; "vi" is the default when nothing is stored, and later calls return the
            // cached value.
            cachingLanguage = getWithKey(KEY_CURRENT_LANGUAGE, String.class, "vi");
        }
        return cachingLanguage;
    }

    /*
     * Token dùng để request lên hệ thống API.
     */
    public void saveLoginToken(String token, PrefsCallBack prefsCallBack) {
        // A null callback chooses saveWithKey; otherwise save with the callback.
        if (prefsCallBack == null) {
            saveWithKey(KEY_LOGIN_TOKEN, token);
        } else {
            save(KEY_LOGIN_TOKEN, token, prefsCallBack);
        }
    }

    public String getLoginToken() {
        // "" is returned when no token is stored.
        return getWithKey(KEY_LOGIN_TOKEN, String.class, "");
    }

    /*
     * Tên người dùng sử dụng để login vào app.
     */
    public void saveUserName(String loginName, PrefsCallBack<String> prefsCallBack) {
        // Same null-callback choice as saveLoginToken.
        if (prefsCallBack == null) {
            saveWithKey(KEY_USER_NAME, loginName);
        } else {
            save(KEY_USER_NAME, loginName, prefsCallBack);
        }
    }

    public String getUserName() {
        return getWithKey(KEY_USER_NAME, String.class, "");
    }

    public void saveFullName(String fullName) {
        saveWithKey(KEY_FULL_NAME, fullName);
    }

    public String getFullName() {
        return getWithKey(KEY_FULL_NAME, String.class, "");
    }

    public void saveForgotEmail(String email) {
        saveWithKey(KEY_FORGOT_EMAIL, email);
    }

    public String getForgotEmail() {
        return getWithKey(KEY_FORGOT_EMAIL, String.class, "");
    }

    public void saveAvatarLink(String avatarLink) {
        saveWithKey(KEY_USER_AVATAR, avatarLink);
    }

    public String getAvatarLink() {
        return getWithKey(KEY_USER_AVATAR, String.class, "");
    }

    public boolean isTurnOnBeacon() {
        // Beacon is off (false) until setTurnOnBeacon(true) is saved.
        return getWithKey(KEY_BEACON_TURN_ON, Boolean.class, false);
    }

    public void setTurnOnBeacon(boolean isTurnOn) {
        saveWithKey(KEY_BEACON_TURN_ON, isTurnOn);
    }

    /*
     * Token dùng để gửi push notification của app nếu có.
     */
    public void saveFCMToken(String FCMToken) {
        saveWithKey(KEY_FCM_TOKEN, FCMToken);
    }

    public String getFCMToken() {
        return getWithKey(KEY_FCM_TOKEN, String.class, "");
    }

    /*
     * isRegisterDevice để check xem device id đã update lên hệ thống hay chưa, nếu chưa thì thực hiện gửi update.
     */
    public boolean isRegisterDevice() {
        return getWithKey(KEY_REGISTER_DEVICE, Boolean.class, false);
    }

    public void setRegisterDevice(boolean isRegisterDevice) {
        saveWithKey(KEY_REGISTER_DEVICE, isRegisterDevice);
    }

    /**
     * Clears the registered flag before removing the token, so isRegisterDevice reports false
     * afterwards.
     */
    public void deleteFcmToken() {
        setRegisterDevice(false);
        deleteWithKey(KEY_FCM_TOKEN);
    }

    public int getCachedBadgeNews() {
        return getWithKey(KEY_NEWS_BADGE_COUNT, Integer.class, 0);
    }

    public void setCachedBadgeNews(int countBadgeNew) {
        saveWithKey(KEY_NEWS_BADGE_COUNT, countBadgeNew);
    }

    public void saveUserCode(String userCode, PrefsCallBack<String> prefsCallBack) {
        if (prefsCallBack == null) {
            saveWithKey(KEY_USER_CODE, userCode);
        } else {
            save(KEY_USER_CODE, userCode, prefsCallBack);
        }
    }

    public String getUserCode() {
        return getWithKey(KEY_USER_CODE, String.class, "");
    }

    public int getServerVersion() {
        // -1 is returned when no server version has been saved.
        return getWithKey(KEY_SERVER_VERSION, Integer.class, -1);
    }

    public void saveServerVersion(int newServerVersion) {
        saveWithKey(KEY_SERVER_VERSION, newServerVersion);
    }

    /**
     * Static, so shared by every instance and the whole process, and not written to preferences
     * here. responseEvent starts null and isHome starts false.
     */
    public static ProfileResponse responseProfile = new ProfileResponse();
    public static ListEventResponse responseEvent = null;
    /**
     * isChange is a LiveData that observers can watch for change signals.
     */
    public static MutableLiveData<Boolean> isChange = new MutableLiveData<>();
    public static Boolean isHome = false;

    // Coupon Detail Cache
    public void getCouponDetail(String surveyId, PrefsCallBack<CouponResponse> callBack) {
        // The key is the prefix plus the id, so surveyId "42" reads "COUPON_DETAIL_42"; a null id
        // gives "COUPON_DETAIL_null".
        getWithKeyWithCallBack("COUPON_DETAIL_" + surveyId, CouponResponse.class, callBack);
    }

    public void saveCouponDetail(String surveyId, CouponResponse response) {
        saveWithKey("COUPON_DETAIL_" + surveyId, response);
    }

    // Notification Detail Cache
    public void getNotificationDetail(String notificationRefId, PrefsCallBack<NotificationDetailResponse> callBack) {
        // A separate prefix per detail type keeps the same id in different caches from colliding.
        getWithKeyWithCallBack("NOTIFICATION_DETAIL_" + notificationRefId, NotificationDetailResponse.class, callBack);
    }

    public void saveNotificationDetail(String notificationRefId, NotificationDetailResponse response) {
        saveWithKey("NOTIFICATION_DETAIL_" + notificationRefId, response);
    }

    // Branch Promotion Detail Cache
    public void getBranchPromotionDetail(String detailID, PrefsCallBack<BranchPromotionDetailResponse> callBack) {
        // Same prefix-plus-id keying as the coupon cache.
        getWithKeyWithCallBack("BRANCH_PROMOTION_DETAIL_" + detailID, BranchPromotionDetailResponse.class, callBack);
    }

    public void saveBranchPromotionDetail(String detailID, BranchPromotionDetailResponse response) {
        saveWithKey("BRANCH_PROMOTION_DETAIL_" + detailID, response);
    }

    // promotion Detail Cache
    public void getPromotionDetail(String id, PrefsCallBack<NewPromotion> callBack) {
        // Same prefix-plus-id keying, under "PROMOTION_DETAIL_".
        getWithKeyWithCallBack("PROMOTION_DETAIL_" + id, NewPromotion.class, callBack);
    }

    public void savePromotionDetail(String id, NewPromotion response) {
        saveWithKey("PROMOTION_DETAIL_" + id, response);
    }

    public int getCachedBadgeCartItemNumber() {
        return getWithKey(KEY_CART_ITEM_NUMBER, Integer.class, 0);
    }

    public void saveCachedBadgeCartItemNumber(int numberOfItem, PrefsCallBack<Integer> prefsCallBack) {
        // Unlike the other savers, this one always uses the callback-taking save, with no null
        // check.
        save(KEY_CART_ITEM_NUMBER, numberOfItem, prefsCallBack);
    }

    public void saveStoreCode(int storeCode) {
        saveWithKey(KEY_STORE_CODE, storeCode);
    }

    public Integer getStoreCode() {
        // Returns a boxed Integer, defaulting to 0 when no store code is saved.
        return getWithKey(KEY_STORE_CODE, Integer.class, 0);
    }

    /**
     * The four bill fields are separate keys, each defaulting to "" when read.
     */
    public void saveBillCompany(String company) {
        saveWithKey(KEY_BILL_COMPANY, company);
    }

    public String getBillCompany() {
        return getWithKey(KEY_BILL_COMPANY, String.class, "");
    }

    public void saveBillTaxCode(String billTaxCode) {
        saveWithKey(KEY_BILL_TAX_CODE, billTaxCode);
    }

    public String getBillTaxCode() {
        return getWithKey(KEY_BILL_TAX_CODE, String.class, "");
    }

    public void saveBillEmail(String billEmail) {
        saveWithKey(KEY_BILL_EMAIL, billEmail);
    }

    public String getBillEmail() {
        return getWithKey(KEY_BILL_EMAIL, String.class, "");
    }

    public void saveBillAddress(String billAddress) {
        saveWithKey(KEY_BILL_ADDRESS, billAddress);
    }

    public String getBillAddress() {
        return getWithKey(KEY_BILL_ADDRESS, String.class, "");
    }

    public void saveBusLocationTime(String time) {
        saveWithKey(KEY_BUS_LOCATION_TIME, time);
    }

    public String getBusLocationTime() {
        return getWithKey(KEY_BUS_LOCATION_TIME, String.class, "");
    }

    public void saveTimeNotification(int time) {
        saveWithKey(KEY_BUS_TIME_NOTIFICATION, time);
    }

    public int getTimeNotification() {
        // -1 is returned when no notification time has been saved.
        return getWithKey(KEY_BUS_TIME_NOTIFICATION, Integer.class, -1);
    }

    public void saveBusDailyNotification(boolean daily) {
        saveWithKey(KEY_BUS_DAILY_NOTIFICATION, daily);
    }

    public boolean getBusDailyNotification() {
        // Defaults to true, so daily bus notifications count as on until false is saved.
        return getWithKey(KEY_BUS_DAILY_NOTIFICATION, Boolean.class, true);
    }

    public void saveIdDelivery(int type) {
        saveWithKey(KEY_ID_DELIVERY, type);
    }

    public int getIdDelivery() {
        // -1 is returned when no delivery id has been saved.
        return getWithKey(KEY_ID_DELIVERY, Integer.class, -1);
    }

    public void saveLastDayUsingApp(Calendar calendar) {
        saveWithKey(KEY_LAST_DAY_USING_APP, calendar);
    }

    public Calendar getLastDayUsingApp() {
        // The default is null, so callers must handle null before the first saveLastDayUsingApp.
        return getWithKey(KEY_LAST_DAY_USING_APP, Calendar.class, null);
    }

}
