package com.bellavio.aeon.customer.utils.functions;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeliveryFeeResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.lib.googlemap.ApiDirectionsAsyncTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Distance between the store and the delivery address, and the fee tiers it falls in. A tier
 * (DeliveryFeeResponse) gives delivery free up to freeDistance km once the order reaches total;
 * beyond that each km costs price.
 */
public final class DeliveryUtils {

    /**
     * The distance service could not be reached.
     */
    public static final int ERROR_CONNECTION = 0;
    /**
     * The service found no driving route between the addresses.
     */
    public static final int ERROR_ADDRESS = 1;

    private DeliveryUtils() {
    }

    public interface CheckDistanceCallback {
        void onSuccess(long meter);

        void onError(int errorCode);
    }

    /**
     * Asks the distance service for the driving distance in metres; the callback runs on the main
     * thread. Without a network it reports ERROR_CONNECTION at once.
     */
    public static void getDistance(String origin, String destination, final CheckDistanceCallback callback) {
        if (DataProvider.provideContext() != null && !NetworkUtils.isNetworkConnected(DataProvider.provideContext())) {
            callback.onError(ERROR_CONNECTION);
            return;
        }
        new ApiDirectionsAsyncTask(encode(origin), encode(destination), new ApiDirectionsAsyncTask.DistanceCallback() {
            @Override
            public void onSuccess(int result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError() {
                callback.onError(ERROR_ADDRESS);
            }
        }).execute();
    }

    private static String encode(String address) {
        try {
            return URLEncoder.encode(address == null ? "" : address, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return address;
        }
    }

    /**
     * Whole km, a started km counting in full: 1 m to 1000 m give 1, 1001 m gives 2, 0 m gives 0.
     */
    public static long roundingDistance(long meter) {
        if (meter <= 0) return 0;
        return (meter + 999) / 1000;
    }

    public static long calculatingMoneyFromKilometer(long kilometer, long price) {
        return kilometer * price;
    }

    /**
     * The tier the order total has reached: the one with the highest total not above it; null when
     * the total reaches none.
     */
    public static DeliveryFeeResponse getCurrentDeliveryFromTotalPrice(long totalPrice, List<DeliveryFeeResponse> tiers) {
        DeliveryFeeResponse current = null;
        if (tiers == null) return null;
        for (DeliveryFeeResponse tier : tiers) {
            if (tier == null || tier.getTotal() > totalPrice) continue;
            if (current == null || tier.getTotal() > current.getTotal()) current = tier;
        }
        return current;
    }

    /**
     * The cheapest tier whose free distance covers the km; the largest tier when none does.
     */
    public static DeliveryFeeResponse getNextDeliveryFromKM(long kilometer, List<DeliveryFeeResponse> tiers) {
        DeliveryFeeResponse next = null;
        if (tiers != null) {
            for (DeliveryFeeResponse tier : tiers) {
                if (tier == null || freeDistance(tier) < kilometer) continue;
                if (next == null || tier.getTotal() < next.getTotal()) next = tier;
            }
        }
        return next != null ? next : getMaxDeliveryFrom(tiers);
    }

    /**
     * The tier with the longest free distance (the higher total on a tie); null for no tiers.
     */
    public static DeliveryFeeResponse getMaxDeliveryFrom(List<DeliveryFeeResponse> tiers) {
        DeliveryFeeResponse max = null;
        if (tiers == null) return null;
        for (DeliveryFeeResponse tier : tiers) {
            if (tier == null) continue;
            if (max == null || freeDistance(tier) > freeDistance(max)
                    || (freeDistance(tier) == freeDistance(max) && tier.getTotal() > max.getTotal())) {
                max = tier;
            }
        }
        return max;
    }

    /**
     * Whether the order holds a food product (isFood 1).
     */
    public static boolean isExistFood(List<ProductResponse> products) {
        if (products == null) return false;
        for (ProductResponse product : products) {
            if (product != null && product.getIsFood() != null && product.getIsFood() == 1) return true;
        }
        return false;
    }

    private static int freeDistance(DeliveryFeeResponse tier) {
        return tier.getFreeDistance() == null ? 0 : tier.getFreeDistance();
    }
}
