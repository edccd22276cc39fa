/*
 * Looks up the promotion row's image, date and title views by id, assigns them to
 * MapPromotionAdapter.ItemViewHolder, and clears them again on unbind.
 */
package com.bellavio.aeon.customer.ui.other.map.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class MapPromotionAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MapPromotionAdapter.ItemViewHolder target;

  public MapPromotionAdapter$ItemViewHolder_ViewBinding(MapPromotionAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type, so
    // all three holder fields are non-null once construction finishes.
    target.imageContent = Utils.findRequiredViewAsType(source, R.id.imageContent, "field 'imageContent'", ImageView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MapPromotionAdapter.ItemViewHolder target = this.target;
    // Because target is nulled first, any later unbind call fails with this exception instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageContent = null;
    target.textDate = null;
    target.textTitle = null;
  }
}
