/*
 * Connects VoucherGiftFragment to its views. The constructor finds the total price text and the
 * voucher recycler by id and stores them in the fragment, throwing if either is missing or has the
 * wrong type. unbind clears both fields, and a second call throws because the first already
 * cleared the target.
 */
package com.bellavio.aeon.customer.ui.voucher.gift;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class VoucherGiftFragment_ViewBinding implements Unbinder {
  private VoucherGiftFragment target;

  public VoucherGiftFragment_ViewBinding(VoucherGiftFragment target, View source) {
    this.target = target;

    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.rvVoucher = Utils.findRequiredViewAsType(source, R.id.rvVoucher, "field 'rvVoucher'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    VoucherGiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalPrice = null;
    target.rvVoucher = null;
  }
}
