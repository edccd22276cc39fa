/*
 * ButterKnife binder for a price item holder. The constructor looks up the check image, background
 * image and price text by id and assigns them to the holder's fields, and unbind clears them
 * again.
 */
package com.bellavio.aeon.customer.ui.voucher.add.number.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class PriceVoucherAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PriceVoucherAdapter.ItemViewHolder target;

  public PriceVoucherAdapter$ItemViewHolder_ViewBinding(PriceVoucherAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, naming the field
    // in the message.
    target.imageCheck = Utils.findRequiredViewAsType(source, R.id.imageCheck, "field 'imageCheck'", ImageView.class);
    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    PriceVoucherAdapter.ItemViewHolder target = this.target;
    // A second unbind fails here because the first call has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageCheck = null;
    target.imageBackground = null;
    target.textPrice = null;
  }
}
