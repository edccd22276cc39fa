/*
 * Binds the loyalty stamp holder: the constructor finds the stamp image by the ivStamp id and
 * stores it in the holder, and unbind clears both the image and the target.
 */
package com.bellavio.aeon.customer.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class HomeLoyaltyAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HomeLoyaltyAdapter.ItemViewHolder target;

  public HomeLoyaltyAdapter$ItemViewHolder_ViewBinding(HomeLoyaltyAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.ivStamp, "field 'imageIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeLoyaltyAdapter.ItemViewHolder target = this.target;
    // target is nulled the first time, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIcon = null;
  }
}
