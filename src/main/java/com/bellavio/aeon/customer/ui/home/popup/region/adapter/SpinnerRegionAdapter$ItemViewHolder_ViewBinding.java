/*
 * Links a region spinner row's name text and selected-tick icon to its views, and clears both
 * references again on unbind.
 */
package com.bellavio.aeon.customer.ui.home.popup.region.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class SpinnerRegionAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SpinnerRegionAdapter.ItemViewHolder target;

  public SpinnerRegionAdapter$ItemViewHolder_ViewBinding(SpinnerRegionAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the source view has no such id or the view has
    // another type.
    target.regionName = Utils.findRequiredViewAsType(source, R.id.regionName, "field 'regionName'", AeonTextView.class);
    target.selectedIcon = Utils.findRequiredViewAsType(source, R.id.selectedIcon, "field 'selectedIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpinnerRegionAdapter.ItemViewHolder target = this.target;
    // A second unbind call throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regionName = null;
    target.selectedIcon = null;
  }
}
