/*
 * Bundles a BannerResponse with a long savedTime supplied by the caller; the empty constructor
 * leaves banners null and savedTime 0.
 */
package com.bellavio.aeon.customer.data.model;

import com.bellavio.aeon.customer.data.helpers.network.response.banner.BannerResponse;

public class ShoppingBannersCache {
    public BannerResponse banners;
    public long savedTime;

    public ShoppingBannersCache() {

    }

    public ShoppingBannersCache(BannerResponse banners, long savedTime) {
        this.banners = banners;
        this.savedTime = savedTime;
    }
}
