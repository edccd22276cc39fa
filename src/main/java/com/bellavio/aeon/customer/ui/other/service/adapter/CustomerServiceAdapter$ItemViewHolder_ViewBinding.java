/*
 * Wires an item holder's icon, arrow and title views to its fields when constructed, and clears
 * those fields again on unbind. Each lookup uses Utils.findRequiredViewAsType, which throws with
 * the quoted field name if the id is missing or the view is of another type.
 */
package com.bellavio.aeon.customer.ui.other.service.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class CustomerServiceAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CustomerServiceAdapter.ItemViewHolder target;

  public CustomerServiceAdapter$ItemViewHolder_ViewBinding(CustomerServiceAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.imageIconServiceItem = Utils.findRequiredViewAsType(source, R.id.imageIconService_item, "field 'imageIconServiceItem'", ImageView.class);
    target.imageArrowServiceItem = Utils.findRequiredViewAsType(source, R.id.imageArrowService_item, "field 'imageArrowServiceItem'", ImageView.class);
    target.textTitleServiceItem = Utils.findRequiredViewAsType(source, R.id.textTitleService_item, "field 'textTitleServiceItem'", AeonTextView.class);
  }

  @Override
  public void unbind() {
    CustomerServiceAdapter.ItemViewHolder target = this.target;
    // Target is set to null before the fields are cleared, so a second unbind throws here instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIconServiceItem = null;
    target.imageArrowServiceItem = null;
    target.textTitleServiceItem = null;
  }
}
