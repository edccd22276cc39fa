/*
 * Binds the three views of one payment row from the inflated item layout into the row holder's
 * fields, and clears those fields again on unbind.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class BillPaymentAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BillPaymentAdapter.ItemViewHolder target;

  public BillPaymentAdapter$ItemViewHolder_ViewBinding(BillPaymentAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking one of these ids fails here and never leaves a
    // null field behind.
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.containerLayout, "field 'containerLayout'", RelativeLayout.class);
    target.paymentIcon = Utils.findRequiredViewAsType(source, R.id.paymentIcon, "field 'paymentIcon'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AeonTextView.class);
  }

  @Override
  public void unbind() {
    BillPaymentAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLayout = null;
    target.paymentIcon = null;
    target.content = null;
  }
}
