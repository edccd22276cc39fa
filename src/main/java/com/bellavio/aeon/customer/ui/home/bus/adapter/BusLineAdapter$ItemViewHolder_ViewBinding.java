/*
 * Binds the bus line holder's caution icon and direction text fields to their views by id.
 * Construction throws if a view is absent or has another type. Unbind nulls both fields and can
 * run only once, since a second call sees the cleared target and throws.
 */
package com.bellavio.aeon.customer.ui.home.bus.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class BusLineAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BusLineAdapter.ItemViewHolder target;

  public BusLineAdapter$ItemViewHolder_ViewBinding(BusLineAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.cautionView = Utils.findRequiredViewAsType(source, R.id.cautionView, "field 'cautionView'", ImageView.class);
    target.busLineContent = Utils.findRequiredViewAsType(source, R.id.buslineContent, "field 'busLineContent'", AeonTextView.class);
  }

  @Override
  public void unbind() {
    BusLineAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cautionView = null;
    target.busLineContent = null;
  }
}
