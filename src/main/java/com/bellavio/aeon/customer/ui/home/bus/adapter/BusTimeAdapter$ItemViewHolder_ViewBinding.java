/*
 * Assigns the time label and the item layout of a bus time cell to BusTimeAdapter.ItemViewHolder,
 * and nulls them again in unbind.
 */
package com.bellavio.aeon.customer.ui.home.bus.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class BusTimeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BusTimeAdapter.ItemViewHolder target;

  @UiThread
  public BusTimeAdapter$ItemViewHolder_ViewBinding(BusTimeAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is missing or the view is not of the given type; the quoted text names
    // the field in that error.
    target.textTitleTime = Utils.findRequiredViewAsType(source, R.id.textTitleTime, "field 'textTitleTime'", AeonTextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.itemLayout, "field 'itemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusTimeAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws at the check above.
    this.target = null;

    target.textTitleTime = null;
    target.itemLayout = null;
  }
}
