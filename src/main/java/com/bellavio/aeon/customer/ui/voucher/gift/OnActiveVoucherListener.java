/*
 * Single-method callback; VoucherGiftFragment implements refreshList to reload its list.
 */
package com.bellavio.aeon.customer.ui.voucher.gift;

public interface OnActiveVoucherListener {
    void refreshList();
}
