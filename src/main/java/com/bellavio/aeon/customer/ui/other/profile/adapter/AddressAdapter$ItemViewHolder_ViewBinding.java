/*
 * Connects an address row's holder to its views. The constructor finds the address text and the
 * check icon in the row by id, casts them to their types and stores them in the holder. unbind
 * clears those fields again, and a second call throws because target is already null.
 */
package com.bellavio.aeon.customer.ui.other.profile.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class AddressAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ItemViewHolder target;

  public AddressAdapter$ItemViewHolder_ViewBinding(AddressAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", AeonTextView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddressAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAddress = null;
    target.imgCheck = null;
  }
}
