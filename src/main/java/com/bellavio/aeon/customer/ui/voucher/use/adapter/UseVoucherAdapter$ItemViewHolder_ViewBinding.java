/*
 * Binds the six views of a voucher list row to the fields of UseVoucherAdapter.ItemViewHolder from
 * the row's root view, and clears them again on unbind. Every lookup is required, so a missing id
 * in the row layout makes construction fail at once. The first three views are cast to ImageView,
 * TextView and CheckBox, while the last three stay plain View.
 */
package com.bellavio.aeon.customer.ui.voucher.use.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class UseVoucherAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private UseVoucherAdapter.ItemViewHolder target;

  public UseVoucherAdapter$ItemViewHolder_ViewBinding(UseVoucherAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.imageBarcode = Utils.findRequiredViewAsType(source, R.id.imageBarcode, "field 'imageBarcode'", ImageView.class);
    target.textBarcode = Utils.findRequiredViewAsType(source, R.id.textBarcode, "field 'textBarcode'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    // No cast is made here because avoidScan, barcodeContent and imageLogo are declared as View in
    // the holder.
    target.avoidScan = Utils.findRequiredView(source, R.id.avoidScan, "field 'avoidScan'");
    target.barcodeContent = Utils.findRequiredView(source, R.id.barcodeContent, "field 'barcodeContent'");
    target.imageLogo = Utils.findRequiredView(source, R.id.imageLogo, "field 'imageLogo'");
  }

  @Override
  public void unbind() {
    UseVoucherAdapter.ItemViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBarcode = null;
    target.textBarcode = null;
    target.checkBox = null;
    target.avoidScan = null;
    target.barcodeContent = null;
    target.imageLogo = null;
  }
}
