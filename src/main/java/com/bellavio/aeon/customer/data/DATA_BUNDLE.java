/*
 * Central set of string key constants shared across screens, grouped by feature region such as
 * shopping, gift, bus route and event. Every value is identical to its field name, which keeps all
 * keys distinct because field names are, and a writer and a reader must use the same constant for
 * a value to be found.
 */
package com.bellavio.aeon.customer.data;

/**
 * Final and holding only static constants, so it is used through its fields and cannot be
 * subclassed; it still has the implicit public constructor.
 */
public final class DATA_BUNDLE {
    public static final String BUNDLE_PHONE = "BUNDLE_PHONE";
    public static final String BUNDLE_NAME = "BUNDLE_NAME";
    public static final String BUNDLE_GENDER = "BUNDLE_GENDER";
    public static final String BUNDLE_EMAIL = "BUNDLE_EMAIL";
    public static final String BUNDLE_DATE_OF_BIRTH = "BUNDLE_DATE_OF_BIRTH";
    public static final String BUNDLE_ID_CARD = "BUNDLE_ID_CARD";
    public static final String BUNDLE_JOB = "BUNDLE_JOB";
    public static final String BUNDLE_PASSWORD = "BUNDLE_PASSWORD";
    public static final String BUNDLE_OTP = "BUNDLE_OTP";
    public static final String BUNDLE_WARD = "BUNDLE_WARD";
    public static final String BUNDLE_DISTRICT = "BUNDLE_DISTRICT";
    public static final String BUNDLE_CITY = "BUNDLE_CITY";
    public static final String BUNDLE_COUNTRY = "BUNDLE_COUNTRY";
    public static final String BUNDLE_ADDRESS = "BUNDLE_ADDRESS";
    public static final String BUNDLE_MAILERS = "BUNDLE_MAILERS";
    public static final String BUNDLE_REFERRAL_CODE = "BUNDLE_REFERRAL_CODE";
    public static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    public static final String BUNDLE_TYPE_ID = "BUNDLE_TYPE_ID";
    public static final String BUNDLE_STATUS_BAR_WHITE = "BUNDLE_STATUS_BAR_WHITE";


    //region Shopping Product

    public static final String BUNDLE_SHOPPING_PRODUCT_RESPONSE = "BUNDLE_SHOPPING_PRODUCT_RESPONSE";
    public static final String BUNDLE_SHOPPING_PRODUCT_POSITION = "BUNDLE_SHOPPING_PRODUCT_POSITION";
    public static final String BUNDLE_SHOPPING_PRODUCT_TOTAL_SECOND = "BUNDLE_SHOPPING_PRODUCT_TOTAL_SECOND";
    //endregion

    //region ShoppingEvent
    public static final String BUNDLE_SHOPPING_EVENT_RESPONSE = "BUNDLE_SHOPPING_EVENT_RESPONSE";
    public static final String BUNDLE_SHOPPING_EVENT_ID = "BUNDLE_SHOPPING_EVENT_ID";
    public static final String BUNDLE_SHOPPING_EVENT_HEADER = "BUNDLE_SHOPPING_EVENT_HEADER";
    //endregion

    //region ShoppingEventCategory
    public static final String BUNDLE_SHOPPING_EVENT_CATEGORY_RESPONSE = "BUNDLE_SHOPPING_EVENT_CATEGORY_RESPONSE";
    //endregion

    //region ShoppingGuide
    public static final String BUNDLE_SHOPPING_GUIDE_RESPONSE = "BUNDLE_SHOPPING_GUIDE_RESPONSE";
    public static final String BUNDLE_SHOPPING_GUIDE_CATEGORY = "BUNDLE_SHOPPING_GUIDE_CATEGORY";
    public static final String BUNDLE_SHOPPING_GUIDE_HEADER = "BUNDLE_SHOPPING_GUIDE_HEADER";
    //endregion

    //region ShoppingCategory
    public static final String BUNDLE_SHOPPING_CATEGORY_RESPONSE = "BUNDLE_SHOPPING_CATEGORY_RESPONSE";
    public static final String BUNDLE_SHOPPING_CATEGORY_POSITION = "BUNDLE_SHOPPING_CATEGORY_POSITION";
    public static final String BUNDLE_SHOPPING_SEARCH_CATE = "BUNDLE_SHOPPING_SEARCH_CATE";
    public static final String BUNDLE_SHOPPING_SEARCH_KEY_WORD = "BUNDLE_SHOPPING_SEARCH_KEY_WORD";
    //endregion

    //region Dialog
    public static final String BUNDLE_SHOPPING_DIALOG_TITLE = "BUNDLE_SHOPPING_DIALOG_TITLE";
    public static final String BUNDLE_SHOPPING_DIALOG_CONTENT = "BUNDLE_SHOPPING_DIALOG_CONTENT";
    public static final String BUNDLE_SHOPPING_DIALOG_BUTTON_FIRST = "BUNDLE_SHOPPING_DIALOG_BUTTON_FIRST";
    public static final String BUNDLE_SHOPPING_DIALOG_BUTTON_SECOND = "BUNDLE_SHOPPING_DIALOG_BUTTON_SECOND";
    public static final String BUNDLE_SHOPPING_DIALOG_BUTTON_CANCEL = "BUNDLE_SHOPPING_DIALOG_BUTTON_CANCEL";
    //endregion

    //region Food
    public static final String BUNDLE_SHOPPING_FOOD_RESPONSE = "BUNDLE_SHOPPING_FOOD_RESPONSE";
    //endregion

    //region Gift
    public static final String BUNDLE_GIFT_DETAILS_ID = "BUNDLE_GIFT_DETAILS_ID";
    public static final String BUNDLE_GIFT_DETAILS_CODE = "BUNDLE_GIFT_DETAILS_CODE";
    public static final String BUNDLE_GIFT_CATEGORY_RESPONSE = "BUNDLE_GIFT_CATEGORY_RESPONSE";

    public static final String BUNDLE_FILTER_GIFT_STATUS = "BUNDLE_FILTER_GIFT_STATUS";
    public static final String BUNDLE_FILTER_GIFT_ID = "BUNDLE_FILTER_GIFT_ID";

    public static final String BUNDLE_FILTER_GIFT_ITEMS = "BUNDLE_FILTER_GIFT_ITEMS";

    //Sign in
    public static final String BUNDLE_ADDRESS_INFO = "BUNDLE_ADDRESS_INFO";
    public static final String BUNDLE_STORE_CODE = "BUNDLE_STORE_CODE";
    //endregion

    //region Bus route
    public static final String BUNDLE_BUS_LINE_ROUTE_NAME = "BUNDLE_BUS_LINE_ROUTE_NAME";
    public static final String BUNDLE_BUS_LINE_ROUTE_ID = "BUNDLE_BUS_LINE_ROUTE_ID";

    public static final String BUNDLE_BUS_NOTIFICATION_CURRENT_TYPE = "BUNDLE_BUS_NOTIFICATION_CURRENT_TYPE";
    public static final String BUNDLE_BUS_NOTIFICATION_BELL = "BUNDLE_BUS_NOTIFICATION_BELL";
    public static final String BUNDLE_BUS_NOTIFICATION_BUS_TRIP = "BUNDLE_BUS_NOTIFICATION_BUS_TRIP";
    public static final String BUNDLE_BUS_NOTIFICATION_AEON_NAME = "BUNDLE_BUS_NOTIFICATION_AEON_NAME";

    public static final String BUNDLE_BUS_ROUTER_DETAIL_BUS_TRIP = "BUNDLE_BUS_ROUTER_DETAIL_BUS_TRIP";
    public static final String BUNDLE_BUS_ROUTER_DETAIL_AEON_NAME = "BUNDLE_BUS_ROUTER_DETAIL_AEON_NAME";

    public static final String BUNDLE_BUS_REVIEW_DETAIL_COMMENT = "BUNDLE_BUS_REVIEW_DETAIL_COMMENT";

    public static final String BUNDLE_BUS_TRIP_DETAIL_BUS_LINE_CODE = "BUNDLE_BUS_TRIP_DETAIL_BUS_LINE_CODE";

    public static final String BUNDLE_BUS_SCAN_DETAILS_BUS_NUMBER = "BUNDLE_BUS_SCAN_DETAILS_BUS_NUMBER";
    public static final String BUNDLE_BUS_SCAN_DETAILS_VIA_SCANNER = "BUNDLE_BUS_SCAN_DETAILS_VIA_SCANNER";

    public static final String BUNDLE_BUS_MAP_TYPE = "BUNDLE_BUS_MAP_TYPE";
    public static final String BUNDLE_BUS_MAP_BUS_TRIP = "BUNDLE_BUS_MAP_BUS_TRIP";

    public static final String BUNDLE_BUS_ALL_REVIEWS_BUS_LINE_CODE = "BUNDLE_BUS_ALL_REVIEWS_BUS_LINE_CODE";
    public static final String BUNDLE_BUS_WRITE_REVIEW_BUS_LINE_CODE = "BUNDLE_BUS_WRITE_REVIEW_BUS_LINE_CODE";

    public static final String BUNDLE_BUS_TRIP_DETAIL_TYPE = "BUNDLE_BUS_TRIP_DETAIL_TYPE";

    //Event Home
    public static final String BUNDLE_EVENT_TYPE_PRODUCT = "BUNDLE_EVENT_TYPE_PRODUCT";
    public static final String BUNDLE_EVENT_ID_CONDITION = "BUNDLE_EVENT_ID_CONDITION";
    public static final String BUNDLE_EVENT_ID_EVENT = "BUNDLE_EVENT_ID_EVENT";
    public static final String BUNDLE_EVENT_CAN_BUY = "BUNDLE_EVENT_CAN_BUY";

    //Event Image Hot Deal
    public static final String BUNDLE_EVENT_IMAGE_HOT_DEAL = "BUNDLE_EVENT_IMAGE_HOT_DEAL";
    public static final String BUNDLE_EVENT_TYPE_HOT_DEAL = "BUNDLE_EVENT_TYPE_HOT_DEAL";

    public static final String BUNDLE_BUS_POINT_LINE_CODE = "BUNDLE_BUS_POINT_LINE_CODE";
    public static final String BUNDLE_BUS_POINT_LOCATION_CODE = "BUNDLE_BUS_POINT_LOCATION_CODE";


    //endregion
}
