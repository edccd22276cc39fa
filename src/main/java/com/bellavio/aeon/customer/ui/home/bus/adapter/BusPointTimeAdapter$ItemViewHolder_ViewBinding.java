/*
 * Binds the bus time cell's time text, its container layout and the special marker to the views
 * with those ids. The constructor throws if any of the three is missing or has the wrong type.
 * Unbind nulls all three and can run once, since a second call finds the target gone and throws.
 */
package com.bellavio.aeon.customer.ui.home.bus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class BusPointTimeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BusPointTimeAdapter.ItemViewHolder target;

  public BusPointTimeAdapter$ItemViewHolder_ViewBinding(BusPointTimeAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.textTitleTime = Utils.findRequiredViewAsType(source, R.id.textTitleTime, "field 'textTitleTime'", AeonTextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.itemLayout, "field 'itemLayout'", RelativeLayout.class);
    target.specialView = Utils.findRequiredViewAsType(source, R.id.specialView, "field 'specialView'", ImageView.class);
  }

  @Override
  public void unbind() {
    BusPointTimeAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitleTime = null;
    target.itemLayout = null;
    target.specialView = null;
  }
}
