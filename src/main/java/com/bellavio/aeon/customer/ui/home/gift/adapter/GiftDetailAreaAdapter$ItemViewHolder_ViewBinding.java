/*
 * Connects a shop location row holder to its name text, its address text and its divider view.
 * unbind clears the three fields and the holder reference, and it throws if called a second time.
 */
package com.bellavio.aeon.customer.ui.home.gift.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class GiftDetailAreaAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private GiftDetailAreaAdapter.ItemViewHolder target;

  public GiftDetailAreaAdapter$ItemViewHolder_ViewBinding(GiftDetailAreaAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.areaName = Utils.findRequiredViewAsType(source, R.id.areaName, "field 'areaName'", AeonTextView.class);
    target.areaDes = Utils.findRequiredViewAsType(source, R.id.areaDes, "field 'areaDes'", AeonTextView.class);
    // The divider is looked up as a plain View with no type check, since the holder only changes
    // its visibility.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    GiftDetailAreaAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areaName = null;
    target.areaDes = null;
    target.divider = null;
  }
}
