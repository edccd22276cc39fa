/*
 * Links the fields of an ItemViewHolder to views in a row layout by id, and clears those links
 * again. The constructor looks up each id in source and assigns the match to the holder.
 */
package com.bellavio.aeon.customer.ui.voucher.my.list.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class MyVoucherAllAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyVoucherAllAdapter.ItemViewHolder target;

  public MyVoucherAllAdapter$ItemViewHolder_ViewBinding(MyVoucherAllAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The Utils.findRequiredView calls fail when the id is absent. viewExpiredAlert and imageCheck
    // stay plain Views, while the others are cast to TextView or ImageView.
    target.viewExpiredAlert = Utils.findRequiredView(source, R.id.viewExpiredAlert, "field 'viewExpiredAlert'");
    target.imageCheck = Utils.findRequiredView(source, R.id.imageCheck, "field 'imageCheck'");
    target.textExpired = Utils.findRequiredViewAsType(source, R.id.textExpired, "field 'textExpired'", TextView.class);
    target.textValue = Utils.findRequiredViewAsType(source, R.id.textValue, "field 'textValue'", TextView.class);
    target.textGuide = Utils.findRequiredViewAsType(source, R.id.textGuide, "field 'textGuide'", TextView.class);
    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
    target.iconExpired = Utils.findRequiredViewAsType(source, R.id.iconExpired, "field 'iconExpired'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyVoucherAllAdapter.ItemViewHolder target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a repeated unbind is detected.
    this.target = null;

    target.viewExpiredAlert = null;
    target.imageCheck = null;
    target.textExpired = null;
    target.textValue = null;
    target.textGuide = null;
    target.imageBackground = null;
    target.iconExpired = null;
  }
}
