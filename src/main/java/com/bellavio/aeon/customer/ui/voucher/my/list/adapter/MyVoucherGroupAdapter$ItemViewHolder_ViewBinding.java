/*
 * Connects the six view fields of a single-voucher row holder to the views with matching ids in
 * its row, and releases them on unbind. The constructor must run once per holder before any bind
 * code reads those fields. unbind can run only once, because it nulls the stored target first, so
 * a repeat call finds null and throws.
 */
package com.bellavio.aeon.customer.ui.voucher.my.list.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class MyVoucherGroupAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyVoucherGroupAdapter.ItemViewHolder target;

  public MyVoucherGroupAdapter$ItemViewHolder_ViewBinding(MyVoucherGroupAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.viewExpiredAlert = Utils.findRequiredView(source, R.id.viewExpiredAlert, "field 'viewExpiredAlert'");
    target.textExpired = Utils.findRequiredViewAsType(source, R.id.textExpired, "field 'textExpired'", TextView.class);
    target.textValue = Utils.findRequiredViewAsType(source, R.id.textValue, "field 'textValue'", TextView.class);
    target.textGuide = Utils.findRequiredViewAsType(source, R.id.textGuide, "field 'textGuide'", TextView.class);
    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
    target.iconExpired = Utils.findRequiredViewAsType(source, R.id.iconExpired, "field 'iconExpired'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyVoucherGroupAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the row's views be released, even while the holder object
    // itself is still referenced.
    target.viewExpiredAlert = null;
    target.textExpired = null;
    target.textValue = null;
    target.textGuide = null;
    target.imageBackground = null;
    target.iconExpired = null;
  }
}
