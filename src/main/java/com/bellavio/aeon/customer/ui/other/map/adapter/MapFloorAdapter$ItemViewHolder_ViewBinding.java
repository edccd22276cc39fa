/*
 * Assigns the floor row's text view to MapFloorAdapter.ItemViewHolder on construction and releases
 * it again on unbind.
 */
package com.bellavio.aeon.customer.ui.other.map.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class MapFloorAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MapFloorAdapter.ItemViewHolder target;

  public MapFloorAdapter$ItemViewHolder_ViewBinding(MapFloorAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no txt_map_floor view or that view is not an AeonTextView, so a
    // layout change must keep both the id and the type.
    target.txtMapFloor = Utils.findRequiredViewAsType(source, R.id.txt_map_floor, "field 'txtMapFloor'", AeonTextView.class);
  }

  @Override
  public void unbind() {
    MapFloorAdapter.ItemViewHolder target = this.target;
    // A second unbind call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMapFloor = null;
  }
}
