/*
 * Gson-bound page of banners: a Banner list under "data" and a paging cursor string. Banner holds
 * one entry's id, order, status, language, name, media and event codes, type and image URL.
 * isTheSameListBanner compares two NewBannersResponse lists by their items' text form and does not
 * touch the banner list held here.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotion;

import java.util.List;

public class BannerData extends BaseResponse {

    @Expose
    @SerializedName("data")
    public List<Banner> data;

    @Expose
    @SerializedName("cursor")
    public String cursor;

    public static class Banner {
        public static final int TYPE_LOCAL = 1;
        public static final int TYPE_AEON = 2;

        @Expose
        @SerializedName("id")
        public int id;

        @Expose
        @SerializedName("order")
        public int order;

        @Expose
        @SerializedName("status")
        public int status;

        @Expose
        @SerializedName("langcode")
        public String langcode;

        @Expose
        @SerializedName("name")
        public String name;

        @Expose
        @SerializedName("media_code")
        public int mediaCode;

        @Expose
        @SerializedName("event_code")
        public int eventCode;

        @Expose
        @SerializedName("uuid")
        public String uuid;

        @Expose
        @SerializedName("type")
        public int type;

        @Expose
        @SerializedName("url_image")
        public String urlImage;

        /**
         * Joins every field with no separator between them, so the values run together in the
         * output.
         */
        @Override
        public String toString() {
            return "Banner{" +
                    "id = '" + id + '\'' +
                    "order = '" + order + '\'' +
                    "status = '" + status + '\'' +
                    "langcode = '" + langcode + '\'' +
                    "name = '" + name + '\'' +
                    "mediaCode = '" + mediaCode + '\'' +
                    "eventCode = '" + eventCode + '\'' +
                    "uuid = '" + uuid + '\'' +
                    "type = '" + type + '\'' +
                    "urlImage = '" + urlImage + '\'' +
                    "}";
        }
    }

    /**
     * Counts each old item that has some new item with a case-insensitive equal toString, stopping
     * at the first hit; the lists count as the same only if that count equals both sizes, and a
     * null list on either side gives false. Example: old [A,B] and new [B,A] give i = 2 against
     * sizes 2 and 2, so true; old [A] and new [A,B] give i = 1, not 2, so false. Matching is per
     * old item, so one new item can satisfy several old ones.
     */
    public static boolean isTheSameListBanner(NewBannersResponse listOld, NewBannersResponse listNew){
        boolean isTheSame = false;
        int i = 0;
        if (listOld != null && listNew != null){
            for (NewPromotion objOld : listOld ){
                for (NewPromotion objNew : listNew ){
                    if (objOld.toString().equalsIgnoreCase(objNew.toString())){
                        i++;
                        break;
                    }
                }
            }
            if (i == listNew.size() && i == listOld.size()){
                isTheSame = true;
            }
        }
        return isTheSame;
    }
}
