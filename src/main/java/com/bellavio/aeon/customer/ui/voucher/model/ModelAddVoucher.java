/*
 * Holds a price together with a count, and the count starts at zero when left unset.
 */
package com.bellavio.aeon.customer.ui.voucher.model;

public class ModelAddVoucher {
    public long price;
    public int count = 0;

    public ModelAddVoucher() {

    }

    public ModelAddVoucher(long price, int count) {
        this.price = price;
        this.count = count;
    }
}
