/*
 * Sends only the id of a stored address under "id", copied from the DeliveryAddressResponse given.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeliveryAddressResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Body that deletes a stored delivery address: its id.
 */
public class DeleteDeliveryAddressParam extends BaseParam {

    @SerializedName("id")
    private int id;

    /**
     * The address must not be null, since its id is read at once.
     */
    public DeleteDeliveryAddressParam(DeliveryAddressResponse address) {
        this.id = address.getId();
    }
}
