/*
 * Connects the AllNew item holder's three view fields to the views found by ID in its row layout,
 * and detaches them again on unbind.
 */
package com.bellavio.aeon.customer.ui.voucher.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class MyVoucherAllNewAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyVoucherAllNewAdapter.ItemViewHolder target;

  public MyVoucherAllNewAdapter$ItemViewHolder_ViewBinding(
      MyVoucherAllNewAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the ID or holds a view of another type, and the
    // message names the field, so a layout change fails at once instead of leaving a null.
    target.textExpired = Utils.findRequiredViewAsType(source, R.id.textExpired, "field 'textExpired'", TextView.class);
    target.textValue = Utils.findRequiredViewAsType(source, R.id.textValue, "field 'textValue'", TextView.class);
    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyVoucherAllNewAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textExpired = null;
    target.textValue = null;
    target.imageBackground = null;
  }
}
