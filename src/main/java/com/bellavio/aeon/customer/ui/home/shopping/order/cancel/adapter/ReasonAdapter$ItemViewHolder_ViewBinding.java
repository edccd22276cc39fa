/*
 * Connects a cancel-reason row holder to its radio button. The constructor finds the button by id
 * and stores it in the holder's field, and unbind nulls that field again. Each binding may be
 * unbound only once.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.cancel.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonRadioButton;

public class ReasonAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ReasonAdapter.ItemViewHolder target;

  public ReasonAdapter$ItemViewHolder_ViewBinding(ReasonAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.radioReasonButton = Utils.findRequiredViewAsType(source, R.id.radioReasonButton, "field 'radioReasonButton'", AeonRadioButton.class);
  }

  @Override
  public void unbind() {
    ReasonAdapter.ItemViewHolder target = this.target;
    // Clearing target before the field makes a second unbind call fail here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioReasonButton = null;
  }
}
