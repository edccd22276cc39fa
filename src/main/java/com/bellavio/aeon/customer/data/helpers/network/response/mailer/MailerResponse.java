/*
 * Maps the portal page that carries the mailer list: the page id plus a nested custom-field object
 * whose "shopping_guides" key holds ShoppingGuidesItem entries. MailerUtils walks this chain and
 * returns an empty list at any null link.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.mailer;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.mailer.child.ShoppingGuidesItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The portal page that lists the printed mailers.
 */
public class MailerResponse extends BaseResponse {

    @SerializedName("id")
    private int id;

    @SerializedName("acf")
    private MailerAcf acf;

    public MailerResponse() {
    }

    public int getId() {
        return id;
    }

    public MailerAcf getAcf() {
        return acf;
    }

    /**
     * Custom fields of the page: the list of mailers.
     */
    public static class MailerAcf extends BaseResponse {
        /**
         * Null when the key is absent. MailerUtils.getListMailer drops entries that have no
         * information.
         */
        @SerializedName("shopping_guides")
        private List<ShoppingGuidesItem> shoppingGuides;

        public List<ShoppingGuidesItem> getShoppingGuides() {
            return shoppingGuides;
        }
    }
}
