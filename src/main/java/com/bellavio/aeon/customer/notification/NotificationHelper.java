/*
 * Keeps notification state for the whole app in static fields and decodes a notification intent
 * into that state. getNotificationData builds a new Data object and stores it in aeonNotiData
 * straight away. It then fills the object from the intent's top-level extras. When a bundle is
 * nested under KEY_DATA, it overwrites every field from that bundle instead. The Type codes and
 * KEY_ names are the string values and extra keys these payloads use. NotificationMan nests its
 * bundle under KEY_DATA, so taps on its notifications take the bundle path.
 */
package com.bellavio.aeon.customer.notification;

import android.content.Intent;
import android.os.Bundle;

import com.bellavio.aeon.customer.utils.AppUtils;

import java.io.Serializable;

public class NotificationHelper {

    /**
     * Holds the last notification that getNotificationData decoded. Each call replaces it, and it
     * is null before the first call.
     */
    public static Data aeonNotiData;
    /**
     * getNotificationData never writes this field.
     */
    public static Data aeonNotiDataForeGround;
    /**
     * NotificationActivity sets this to false when a notification is opened from the tray.
     */
    public static boolean isForeGround;
    /**
     * NotificationMan stores the original push bundle under this extra key in the tap intent, and
     * getNotificationData prefers that bundle.
     */
    public static final String KEY_DATA = "KEY_DATA_APP_NOTIFICATION";
    /**
     * Type codes to compare with Data.type. They are strings because type is read with
     * getStringExtra or getString.
     */
    public static class Type {
        public static final String NONE = "1";
        public static final String PROMOTION = "2";
        public static final String ADD_VOUCHER = "3";
        public static final String USE_VOUCHER = "4";
        public static final String COUPON = "5";
        public static final String BIRTHDAY = "6";
        public static final String ADD_POINT = "7";
        public static final String BUS = "8";
        public static final String EVENT = "9";
        public static final String ACTIVE_VOUCHER = "10";
        public static final String ORDER_UPDATED = "12";
        public static final String MY_GIFT_BIRTHDAY = "13";
        public static final String AEON_FEEDBACK = "14";
        public static final String ORDER_CONFIRM = "15";
        public static final String ORDER_UPDATE = "16";
        public static final String ORDER_DELIVERY = "17";
        public static final String ORDER_COMPLETE = "18";
        public static final String ORDER_CANCEL = "19";
        public static final String ORDER_DELIVERY_NOT_COMPLETED = "20";
        public static final String PROMOTION_EVENT = "21";
        public static final String MY_GIFT_VOUCHER = "22";
        public static final String MY_GIFT = "23";
        public static final String MY_GIFT_FULL_HAVE = "28";
        public static final String MY_GIFT_FULL_NONE = "29";
    }
    /**
     * These unread counts start at -1, which is below any real count.
     */
    public static int countNotReadSystem = -1;
    public static int countNotReadPromotion = -1;
    public static int countNotReadEvent = -1;

    public static int countNotReadNews = -1;

    public static int countNotReadShopping = -1;

    /**
     * Numeric category ids. PROMOTION and EVENT have the same numbers as Type codes "2" and "9".
     * ALL shares -1 with the starting value of the unread counters.
     */
    public static int PROMOTION = 2;
    public static int ALL = -1;
    public static int SYSTEM = 1;
    public static int EVENT = 9;

    public static int SHOPPING = 12;
    /**
     * Extra and bundle keys. getNotificationData reads all of them; NotificationMan reads the
     * title and body keys.
     */
    public static String KEY_AEON_NOTIFICATION_TYPE = "type";
    public static String KEY_NOTIFICATION_MESSAGE = "body";
    public static String KEY_NOTIFICATION_TITLE = "title";
    public static String KEY_NOTIFICATION_DATE = "created_at";
    public static String KEY_NOTIFICATION_EXTRA = "ref_id";
    public static String KEY_NOTIFICATION_ID = "uuid";
    public static String KEY_NOTIFICATION_BEACON = "is_beacon";

    /**
     * A null intent does nothing and leaves the previous aeonNotiData in place. A missing extra
     * comes back as a null string, or as false for isBeacon.
     */
    public static void getNotificationData(Intent intent) {
        if (intent != null) {

            Data data = new Data();
            // The object is stored before its fields are filled, so aeonNotiData already points to
            // the new object if a later read throws.
            aeonNotiData = data;
            data.type = intent.getStringExtra(KEY_AEON_NOTIFICATION_TYPE);
            data.message = AppUtils.replaceUserName(AppUtils.replaceUserName(intent.getStringExtra(KEY_NOTIFICATION_MESSAGE)));
            data.title = AppUtils.replaceUserName(intent.getStringExtra(KEY_NOTIFICATION_TITLE));
            data.date = intent.getStringExtra(KEY_NOTIFICATION_DATE);
            data.extra = intent.getStringExtra(KEY_NOTIFICATION_EXTRA);
            data.id = intent.getStringExtra(KEY_NOTIFICATION_ID);
            // Any exception here is dropped. isBeacon and Data keep what was read before the
            // failure, which is false and null by default.
            try {
                data.isBeacon = intent.getBooleanExtra(KEY_NOTIFICATION_BEACON, false);
                data.Data = intent.getStringExtra("Data");
            } catch (Exception ignored) {
            }

            // When the bundle is present, it wins. Every field is reassigned, so a key missing
            // from the bundle becomes null even if the top-level extra had a value. For example,
            // type "12" at the top level and no type in the bundle leaves type null.
            Bundle bundle = intent.getBundleExtra(KEY_DATA);
            if (bundle != null) {
                data.type = bundle.getString(KEY_AEON_NOTIFICATION_TYPE);
                data.message = AppUtils.replaceUserName(bundle.getString(KEY_NOTIFICATION_MESSAGE));
                data.title = AppUtils.replaceUserName(bundle.getString(KEY_NOTIFICATION_TITLE));
                data.date = bundle.getString(KEY_NOTIFICATION_DATE);
                data.extra = bundle.getString(KEY_NOTIFICATION_EXTRA);
                data.id = bundle.getString(KEY_NOTIFICATION_ID);
                try {
                    data.isBeacon = bundle.getBoolean(KEY_NOTIFICATION_BEACON, false);
                    data.Data = bundle.getString("Data");
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Because Data is Serializable, it can be put into an Intent or a Bundle whole. The field
     * named Data holds the raw "Data" extra.
     */
    public static class Data implements Serializable {
        public String type;
        public String message;
        public String title;
        public String date;
        public String extra;
        public String Data;
        public String id;
        public boolean isBeacon;
    }
}
