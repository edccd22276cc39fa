package com.bellavio.aeon.customer.data.helpers.network.response.mailer;

import com.bellavio.aeon.customer.data.helpers.network.response.mailer.child.ShoppingGuidesItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the mailers out of the portal page.
 */
public class MailerUtils {

    /**
     * The mailers of the page, in its order; empty when the page has none.
     */
    public static List<ShoppingGuidesItem> getListMailer(MailerResponse response) {
        List<ShoppingGuidesItem> list = new ArrayList<>();
        if (response == null || response.getAcf() == null || response.getAcf().getShoppingGuides() == null) {
            return list;
        }
        for (ShoppingGuidesItem item : response.getAcf().getShoppingGuides()) {
            if (item != null && item.getInformation() != null) list.add(item);
        }
        return list;
    }
}
