/*
 * Connects a GoogleAddressAdapter row holder to its views. The constructor finds the address text
 * and the check icon in the row view and stores them on the holder, and unbind clears them again.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.add;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class GoogleAddressAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private GoogleAddressAdapter.ItemViewHolder target;

  public GoogleAddressAdapter$ItemViewHolder_ViewBinding(GoogleAddressAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", AeonTextView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoogleAddressAdapter.ItemViewHolder target = this.target;
    // A second unbind call fails here rather than doing nothing, because the first call already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAddress = null;
    target.imgCheck = null;
  }
}
