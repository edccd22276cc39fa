/*
 * Wraps a list of voucher responses; it has only a constructor taking the list.
 */
package com.bellavio.aeon.customer.data.model;

import com.bellavio.aeon.customer.data.helpers.network.response.voucher.GetVoucherResponse;

import java.util.List;

public class ListVoucherCache {

    public List<GetVoucherResponse> vouchers;

    public ListVoucherCache(List<GetVoucherResponse> vouchers) {
        this.vouchers = vouchers;
    }
}
