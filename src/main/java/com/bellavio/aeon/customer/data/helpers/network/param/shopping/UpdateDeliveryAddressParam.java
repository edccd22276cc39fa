/*
 * Builds the body of an address edit from a stored address: its fields go through the superclass
 * and its id is added.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeliveryAddressResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Body that changes a stored delivery address: its id and all its fields as edited.
 */
public class UpdateDeliveryAddressParam extends AddDeliveryAddressParam {

    @SerializedName("id")
    private int id;

    public UpdateDeliveryAddressParam(DeliveryAddressResponse address) {
        // A null default flag becomes 0, since the superclass takes an int and unboxing null would
        // throw.
        super(address.getRecipientName(), address.getPhoneNumber(), address.getNationality(), address.getCity(),
                address.getDistrict(), address.getWard(), address.getAddress(),
                address.getIsdefault() == null ? 0 : address.getIsdefault(), address.getNoteAddress(),
                address.getGoogleAddressResponse());
        this.id = address.getId();
    }
}
