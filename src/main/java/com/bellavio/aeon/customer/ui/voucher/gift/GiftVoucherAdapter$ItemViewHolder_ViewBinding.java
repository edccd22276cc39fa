/*
 * Connects a gift voucher row holder to its views. The constructor looks up each widget by id in
 * the row's root view and stores it in the holder's fields. unbind clears the same fields so the
 * holder stops referencing the views. Views must be bound before the holder's bindData touches
 * them.
 */
package com.bellavio.aeon.customer.ui.voucher.gift;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class GiftVoucherAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private GiftVoucherAdapter.ItemViewHolder target;

  public GiftVoucherAdapter$ItemViewHolder_ViewBinding(GiftVoucherAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout edit that drops or retypes one of these ids fails here.
    target.ivGiftVoucher = Utils.findRequiredViewAsType(source, R.id.ivGiftVoucher, "field 'ivGiftVoucher'", ImageView.class);
    target.tvTitleVoucher = Utils.findRequiredViewAsType(source, R.id.tvTitleVoucher, "field 'tvTitleVoucher'", AeonTextView.class);
    target.tvPriceVoucher = Utils.findRequiredViewAsType(source, R.id.tvPriceVoucher, "field 'tvPriceVoucher'", AeonTextView.class);
    target.tvExpiryVoucher = Utils.findRequiredViewAsType(source, R.id.tvExpiryVoucher, "field 'tvExpiryVoucher'", AeonTextView.class);
    target.btnVoucher = Utils.findRequiredViewAsType(source, R.id.btnVoucher, "field 'btnVoucher'", AeonButton.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    GiftVoucherAdapter.ItemViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing, because the first call
    // already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGiftVoucher = null;
    target.tvTitleVoucher = null;
    target.tvPriceVoucher = null;
    target.tvExpiryVoucher = null;
    target.btnVoucher = null;
    target.viewLine = null;
  }
}
