/*
 * Binds the seven view fields of a group-card row holder to the views with matching ids inside its
 * row view, and clears them again on unbind. The constructor looks up each id under the given
 * source view and assigns the result to the holder. unbind then nulls this binding's reference and
 * every field. Binding is one-shot: a second unbind call finds the target already null and throws.
 */
package com.bellavio.aeon.customer.ui.voucher.my.list.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class MyVoucherGroupAdapter$ItemGroupViewHolder_ViewBinding implements Unbinder {
  private MyVoucherGroupAdapter.ItemGroupViewHolder target;

  public MyVoucherGroupAdapter$ItemGroupViewHolder_ViewBinding(
      MyVoucherGroupAdapter.ItemGroupViewHolder target, View source) {
    this.target = target;

    // viewExpiredAlert is fetched as a plain View, so no type check is made. The other fields are
    // checked against the class passed in. A missing id fails at construction, and the message
    // quotes the field name.
    target.viewExpiredAlert = Utils.findRequiredView(source, R.id.viewExpiredAlert, "field 'viewExpiredAlert'");
    target.textCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'textCount'", TextView.class);
    target.textExpired = Utils.findRequiredViewAsType(source, R.id.textExpired, "field 'textExpired'", TextView.class);
    target.textTotalPrice = Utils.findRequiredViewAsType(source, R.id.textTotalPrice, "field 'textTotalPrice'", TextView.class);
    target.buttonUse = Utils.findRequiredViewAsType(source, R.id.buttonUse, "field 'buttonUse'", Button.class);
    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
    target.iconExpired = Utils.findRequiredViewAsType(source, R.id.iconExpired, "field 'iconExpired'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyVoucherGroupAdapter.ItemGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewExpiredAlert = null;
    target.textCount = null;
    target.textExpired = null;
    target.textTotalPrice = null;
    target.buttonUse = null;
    target.imageBackground = null;
    target.iconExpired = null;
  }
}
