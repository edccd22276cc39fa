/*
 * Converts a list of PromotionResponse items into one BannerResponse of type TYPE_ORO, mapping
 * each promotion to a Banner in list order.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.banner;

import com.bellavio.aeon.customer.data.helpers.network.response.promotion.PromotionResponse;

import java.util.ArrayList;
import java.util.List;

public class BannerUitls {

    public static BannerResponse convertPromotionToBanner(List<PromotionResponse> listPromotionResponse) {
        // Null or empty input returns null rather than an empty wrapper, so callers must check for
        // null.
        if (listPromotionResponse == null || listPromotionResponse.isEmpty()) {
            return null;
        } else {
            BannerResponse result = new BannerResponse();
            result.type = BannerResponse.TYPE_ORO;

            BannerData dataBanner = new BannerData();
            // The cursor is set to an empty string, not left null.
            dataBanner.cursor = "";

            List<BannerData.Banner> listBanner = new ArrayList<>();

            for (PromotionResponse item : listPromotionResponse) {
                BannerData.Banner objBanner = new BannerData.Banner();
                objBanner.eventCode = item.getId();
                objBanner.mediaCode = item.getFeaturedMedia();
                // name and urlImage read nested objects, the rendered title and the first
                // featured-media entry's source URL, so those must be non-null for every item.
                objBanner.name = item.getTitle().getRendered();
                objBanner.urlImage = item.getEmbedded().getWpFeaturedmedia().get(0).getSourceUrl();
                objBanner.langcode = item.getLang();
                objBanner.type = BannerData.Banner.TYPE_AEON;
                objBanner.status = 1;
                listBanner.add(objBanner);
            }
            dataBanner.data = listBanner;
            result.data = dataBanner;
            return result;
        }
    }
}
