/*
 * Holds app-wide constants such as bottom navigation indices, status and favorite codes, page
 * sizes, page URLs and fragment class names, plus static helpers that compute cart amounts. The
 * cart helpers sum over the list passed in and share no state with each other. SCORE_PER_VOUCHER
 * is the only static field that is not final.
 */
package com.bellavio.aeon.customer.data;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;

import java.util.List;

@SuppressWarnings("CanBeFinal")
public class GlobalData {

    /**
     * Consecutive values 0 through 4, one per bottom navigation entry.
     */
    public static final int BOTTOM_NAVIGATION_HOME = 0;
    public static final int BOTTOM_NAVIGATION_SHOPPING = 1;
    public static final int BOTTOM_NAVIGATION_EARN_POINT = 2;
    public static final int BOTTOM_NAVIGATION_VOUCHER = 3;
    public static final int BOTTOM_NAVIGATION_OTHER = 4;

    /**
     * The language code is appended directly after langcode=, so the caller supplies it as the
     * final query value.
     */
    public static final String URL_FREE_SHIP = "https://static.example/StaticPageShow/ServiceShipPage?langcode=";

    public static final int STATUS_UNUSED = 1;
    public static final int STATUS_PROCESSING = 2;
    public static final int STATUS_USED = 3;

    //region Detail
    public static final int FAVORITE_FROM_DEFAULT = 0;
    public static final int FAVORITE_FROM_EVENT = 1;
    public static final int CODE_UNFAVORITE = 0;
    public static final int CODE_FAVORITED = 1;
    //endregion

    public static final int NUMBER_OF_CATEGORY_IN_DETAILS = 7;
    public static final int NUMBER_OF_PRODUCT_IN_EVENT_CATEGORY = 9;

    public static final int DEFAULT_GIFT_ID = 0;
    /**
     * Fully qualified class names kept as plain strings, so the compiler does not check them and
     * they must be edited by hand if those classes move or are renamed.
     */
    public static final String ORDER_DETAIL_CLASS_NAME = "com.bellavio.aeon.customer.ui.home.shopping.order.details.OrderDetailsFragment";
    public static final String MAIN_FRAGMENT_CLASS_NAME = "com.bellavio.aeon.customer.ui.main.MainFragment";
    public static final String BUS_ROUTER_DETAILS_CLASS_NAME = "com.bellavio.aeon.customer.ui.home.bus.details.BusRouterDetailsFragment";

    public static final int DEFAULT_QTY_PRODUCT = 1;

    /**
     * Not final, so it can be reassigned at runtime and every later reader sees the new value.
     */
    public static long SCORE_PER_VOUCHER = 300;

    public static String getDeliveryPolicyByStore(String language_code, String store_code) {
        // Inserts both codes as given; e.g. language "vi" and store "S01" end the URL with
        // ?langcode=vi&code=S01.
        return "https://portal.example/StaticPageShow/ServiceShipPageCode?langcode=" + language_code + "&code=" + store_code;
    }


    public static final int NUMBER_ITEM_PER_PAGE_20 = 20;
    public static final int NUMBER_ITEM_PER_PAGE_15 = 15;
    public static final int NUMBER_ITEM_PER_PAGE_5 = 5;

    //region Cart Page
    public static long calculatorTemporaryTotal(List<ProductResponse> productList) {
        // Sums getTotalPriceOfProduct over the list; an empty list gives 0 and a null list throws
        // NullPointerException in the for-each.
        long total = 0;
        for (ProductResponse productResponse : productList) {
            total = total + productResponse.getTotalPriceOfProduct();
        }
        return total;
    }

    public static long calculatorTotalCoupon() {

        return 0;
    }

    public static long calculatorTotalVoucher() {

        return 0;
    }

    public static long calculatorTotalDiscountPrice(List<ProductResponse> productList) {

        long total = 0;
        for (ProductResponse productResponse : productList) {
            total = total + productResponse.getNormalPriceOfProduct();
        }
        // Sum of normal prices minus sum of total prices; e.g. normal prices 100 and 50 with
        // totals 80 and 50 give 150 - 130 = 20. The list is walked twice, once here and once
        // inside calculatorTemporaryTotal.
        return total - calculatorTemporaryTotal(productList);
    }

    public static long calculatorTotal(long temporaryTotal, long totalVoucher, long totalCoupon, long deliveryFeeTotal) {

        // Voucher and coupon are subtracted and delivery is added, e.g. 130 - 20 - 10 + 15 = 115;
        // no lower bound is applied to the result.
        return temporaryTotal - totalVoucher - totalCoupon + deliveryFeeTotal;
    }




    //endregion
}
