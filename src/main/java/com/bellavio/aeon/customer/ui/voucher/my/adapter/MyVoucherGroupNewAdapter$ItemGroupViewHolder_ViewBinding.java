/*
 * Connects the eight view fields of the group card holder to views looked up by ID in its row
 * layout, and clears them again on unbind. viewExpiredAlert is taken as a plain View, while the
 * other seven are cast to their declared widget types. A missing or mistyped view throws when the
 * binding is created, and the message names the field.
 */
package com.bellavio.aeon.customer.ui.voucher.my.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class MyVoucherGroupNewAdapter$ItemGroupViewHolder_ViewBinding implements Unbinder {
  private MyVoucherGroupNewAdapter.ItemGroupViewHolder target;

  public MyVoucherGroupNewAdapter$ItemGroupViewHolder_ViewBinding(
      MyVoucherGroupNewAdapter.ItemGroupViewHolder target, View source) {
    this.target = target;

    target.viewExpiredAlert = Utils.findRequiredView(source, R.id.viewExpiredAlert, "field 'viewExpiredAlert'");
    target.textCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'textCount'", TextView.class);
    target.textExpired = Utils.findRequiredViewAsType(source, R.id.textExpired, "field 'textExpired'", TextView.class);
    target.textIdRange = Utils.findRequiredViewAsType(source, R.id.textIdRange, "field 'textIdRange'", TextView.class);
    target.textTotalPrice = Utils.findRequiredViewAsType(source, R.id.textTotalPrice, "field 'textTotalPrice'", TextView.class);
    target.buttonUse = Utils.findRequiredViewAsType(source, R.id.buttonUse, "field 'buttonUse'", Button.class);
    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
    target.iconExpired = Utils.findRequiredViewAsType(source, R.id.iconExpired, "field 'iconExpired'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyVoucherGroupNewAdapter.ItemGroupViewHolder target = this.target;
    // Unbind works only once: target is taken and nulled first, so a repeat call throws. Each view
    // field is then cleared, so the holder no longer refers to the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewExpiredAlert = null;
    target.textCount = null;
    target.textExpired = null;
    target.textIdRange = null;
    target.textTotalPrice = null;
    target.buttonUse = null;
    target.imageBackground = null;
    target.iconExpired = null;
  }
}
