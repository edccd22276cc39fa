/*
 * Sends click and screen-view events to Firebase Analytics through static methods that share one
 * FirebaseAnalytics instance set by init. logClick records a click_action event that carries the
 * target. trackScreen sets the current screen and logs a screen_view event whose class is always
 * ContainerActivity. trackScreenTest builds its screen class by joining the screen, the text Error
 * and a position. Target groups string constants for screen names and for action types.
 */
package com.bellavio.aeon.customer.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Static wrapper around FirebaseAnalytics. Until init has run, every tracking call does nothing.
 */
public class AnalyticsHelper {

    /**
     * Null until init runs. Each logging method checks it before use.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Safe to call more than once; each call replaces the stored instance with the one
     * FirebaseAnalytics.getInstance returns for the given context.
     */
    public static void init(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public static void logClick(String target) {
        Bundle bundle = new Bundle();
        // ITEM_ID and ITEM_NAME are both the fixed text click, so only the target values tell one
        // click event from another.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "click");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "click");
        // The same target goes into the standard CONTENT_TYPE param and into a custom content key,
        // so both carry it.
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, target);
        bundle.putString("content", target);
        // The bundle is built even when analytics is not initialised, but it is sent only after
        // init has run.
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.logEvent("click_action", bundle);
        }
    }

    public static void trackScreen(Activity activity, String screen) {
        if (mFirebaseAnalytics != null) {
            // setCurrentScreen and the explicit SCREEN_VIEW event report the same screen name. The
            // bundle's screen_class is always ContainerActivity, whatever activity is passed in.
            mFirebaseAnalytics.setCurrentScreen(activity, screen, null);
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", screen);
            bundle.putString("screen_class", "ContainerActivity");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        }
    }

    /**
     * Variant of trackScreen whose screen class embeds Error and the position. Unlike trackScreen,
     * it also passes that combined name to setCurrentScreen.
     */
    public static void trackScreenTest(Activity activity, String screen, String position) {
        if (mFirebaseAnalytics != null) {
            // For screen home and position 2, the combined name is homeError2. That name is used
            // here and as screen_class, while screen_name keeps the plain home.
            mFirebaseAnalytics.setCurrentScreen(activity, screen + "Error" + position, null);
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", screen);
            bundle.putString("screen_class", screen + "Error" + position);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        }
    }

    /**
     * The constants fall into two groups: screen names first, then the action labels that follow
     * the Type tracking marker.
     */
    public static class Target {
        public static final String HOME_SCREEN = "trangchu";
        public static final String SHOPPING_SCREEN = "muasam";
        public static final String EVENTS_SCREEN = "khuyenmaisukien";
        public static final String PROFILE_SCREEN = "profile";
        public static final String AEON_SERVICE_SCREEN = "dichvu";
        public static final String ESHOP_SCREEN = "eshop";
        public static final String BIRTHDAY_SCREEN = "sinhnhat";
        public static final String KIDS_CLUB_SCREEN = "kidsclub";
        public static final String AEON_CHANNEL_SCREEN = "aeonchannel";
        public static final String BUS_HOME_SCREEN = "duongtoiaeon";
        public static final String UTILITIES_SCREEN = "tienich";
        public static final String VOUCHER_SCREEN = "voucher";
        public static final String EARN_POINT_SCREEN = "tichdiem";
        public static final String DAYS_OF_MEMBER_SCREEN = "ngayhoithanhvien";
        public static final String GIFT_SCREEN = "quatang";
        public static final String PARTNER_SCREEN = "doitac";
        public static final String AFFILIATE_SCREEN = "moibanbe";
        public static final String NOTIFICATION_SCREEN = "noti";
        public static final String SUPPORT_SCREEN = "trogiup";
        public static final String LEGACY_SCREEN = "thongtinphaply";
        public static final String OTHER_SCREEN = "khac";
        public static final String MANUAL_SCREEN = "camnang";
        public static final String SURVEY_SCREEN = "khaosat";
        public static final String PROMOTION_DETAIL_SCREEN = "PARTNER_PROMOTION_DETAIL";
        public static final String EVENT_DETAIL_SCREEN = "ORO_PROMOTION_DETAIL";
        public static final String VOUCHER_USE_SCREEN_GROUP = "USE_GROUP_VOUCHER";
        public static final String VOUCHER_USE_SCREEN_ITEMS = "USE_SINGLE_VOUCHER";
        public static final String COUPON_DETAIL_SCREEN = "COUPON_NOTIFICATION_DETAIL";
        public static final String VOUCHER_REDEEM_SCREEN = "REDEEM_VOUCHER";

        //Type tracking
        public static final String SHOPPING_GUIDE_ACTION = "shopping_guide";
        public static final String APPLY_MEMBER_POINT_ACTION = "member_point";
        public static final String CHECK_VOUCHER_A_POINT_ACTION = "voucher_a_point";
        public static final String CHECK_VOUCHER_A_POINT_DETAIL= "voucher_detail_a_point";
        public static final String APPLY_VOUCHER_POINT_ACTION = "voucher_change";
        public static final String CHECK_VOUCHER_ACTION = "voucher_gift";
        public static final String CHECK_A_POINT_ACTION_ACCUMULATE_HISTORY = "accumulate_history_a_point";
        public static final String SEARCH_ACTION = "search";
        public static final String VIEW_SHOPPING_NOTIFICATION_ACTION = "view order_noti";
        public static final String VIEW_EVENT_NOTIFICATION = "view  event_noti";
        public static final String VIEW_PROMOTION_NOTIFICATION_ACTION = "view promo_noti";
        public static final String VIEW_SYSTEM_NOTIFICATION_ACTION = "view system_noti";
        public static final String VIEW_DIARY_ACTION = "view history_order";
        public static final String VIEW_BANNER_ACTION = "view banner";
        public static final String VIEW_TOP_PRODUCT_ACTION = "topproduct";
        public static final String VIEW_CATEGORY_ACTION = "category";
        public static final String VIEW_POPUP = "viewpopup";
    }

}
