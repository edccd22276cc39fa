/*
 * Links the fragment's recyclerVoucher field to the view with that id in the inflated layout, and
 * throws if that view is missing or of another type. unbind nulls the field and the target, and a
 * second call throws IllegalStateException.
 */
package com.bellavio.aeon.customer.ui.voucher.history;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class HistoryVoucherFragment_ViewBinding implements Unbinder {
  private HistoryVoucherFragment target;

  public HistoryVoucherFragment_ViewBinding(HistoryVoucherFragment target, View source) {
    this.target = target;

    target.recyclerVoucher = Utils.findRequiredViewAsType(source, R.id.recyclerVoucher, "field 'recyclerVoucher'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    HistoryVoucherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVoucher = null;
  }
}
