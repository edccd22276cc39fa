/*
 * Wraps one mailer, whose "information" object holds the title, cover image and link as strings.
 * MailerUtils keeps only items with non-null information, so callers of that list can read it
 * directly.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.mailer.child;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * A printed mailer listed on the portal page.
 */
public class ShoppingGuidesItem extends BaseResponse {

    @SerializedName("information")
    private Information information;

    public ShoppingGuidesItem() {
    }

    public Information getInformation() {
        return information;
    }

    /**
     * The mailer's title, cover image and link.
     */
    public static class Information extends BaseResponse {
        @SerializedName("title")
        private String title;
        @SerializedName("image")
        private String image;
        /**
         * title, image and link can each still be null when their keys are missing, and nothing
         * here checks them.
         */
        @SerializedName("link")
        private String link;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }
    }
}
