/*
 * Binds the group adapter's plain card holder to its expiry, value and background views, using the
 * same IDs as the all-vouchers card, and releases them on unbind.
 */
package com.bellavio.aeon.customer.ui.voucher.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class MyVoucherGroupNewAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyVoucherGroupNewAdapter.ItemViewHolder target;

  public MyVoucherGroupNewAdapter$ItemViewHolder_ViewBinding(
      MyVoucherGroupNewAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // A missing or mistyped view throws here, and the message names the field.
    target.textExpired = Utils.findRequiredViewAsType(source, R.id.textExpired, "field 'textExpired'", TextView.class);
    target.textValue = Utils.findRequiredViewAsType(source, R.id.textValue, "field 'textValue'", TextView.class);
    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyVoucherGroupNewAdapter.ItemViewHolder target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textExpired = null;
    target.textValue = null;
    target.imageBackground = null;
  }
}
