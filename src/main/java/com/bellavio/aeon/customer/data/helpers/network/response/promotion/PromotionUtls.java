/*
 * Static helpers that turn a banner item or a promotion into its store-code text. They also strip
 * from a promotion list each entry whose id matches a banner's event code, editing that list in
 * place.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.promotion;

import com.bellavio.aeon.customer.data.helpers.network.response.banner.BannerData;
import com.bellavio.aeon.customer.data.helpers.network.response.banner.TopBannerResponseItem;

import java.util.List;

public class PromotionUtls {

    /**
     * Yields the empty string when the banner has no store code, else the store code itself as a
     * string.
     */
    public static String getLocationsFromBanner(TopBannerResponseItem promotionResponse) {
        StringBuilder locations = new StringBuilder();
        if (promotionResponse.getStore_code() == null) {
            return "";
        } else {
            locations.append(promotionResponse.getStore_code());
            return locations.toString();
        }
    }

    /**
     * Unlike the banner variant, only a null promotion yields the empty string; the store code is
     * appended as it comes.
     */
    public static String getLocationsFromPromotion(NewPromotion promotionResponse) {
        StringBuilder locations = new StringBuilder();
        if (promotionResponse == null) {
            return "";
        } else {
            return locations.append(promotionResponse.getStore_code()).toString();
        }
    }


    /**
     * Remove promotion code is show in Banner before show list Promotion screen
     *
     * @param listHomePromotionInput List Promotion is gotten from Network
     * @param bannerList             List Banner
     * @return Return the list Promotion after remove duplicate with Banner
     */
    public static List<PromotionResponse> filterListPromotionByBanner(List<PromotionResponse> listHomePromotionInput, BannerData bannerList) {
        // If any input is null, filtering is skipped and the input list is returned as it was,
        // even when it is null.
        if (listHomePromotionInput != null && bannerList != null && bannerList.data != null) {
            // Each banner removes at most one promotion. The break also leaves the for-each before
            // its iterator sees the shrunken list, which could otherwise throw
            // ConcurrentModificationException. Example: event codes 5 and 7 over ids [3, 5, 7, 5]
            // leave [3, 5].
            for (BannerData.Banner banner : bannerList.data) {
                for (PromotionResponse promotion : listHomePromotionInput) {
                    if (banner.eventCode == promotion.getId()) {
                        if (listHomePromotionInput.contains(promotion)) {
                            listHomePromotionInput.remove(promotion);
                            break;
                        }
                    }
                }
            }

        }
        return listHomePromotionInput;
    }
}
