/*
 * Binds the views of one ListGiftByCategoryVerticalAdapter item row to its holder's fields, and
 * later clears them. The constructor looks up each view by id inside the source view and keeps the
 * holder. That lets unbind null the same five fields. Unbind works only once: it clears the stored
 * holder, so a second call throws IllegalStateException.
 */
package com.bellavio.aeon.customer.ui.home.gift.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class ListGiftByCategoryVerticalAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ListGiftByCategoryVerticalAdapter.ItemViewHolder target;

  public ListGiftByCategoryVerticalAdapter$ItemViewHolder_ViewBinding(
      ListGiftByCategoryVerticalAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails when the id is missing from source or the view has a different
    // class, so the row layout must contain all five ids.
    target.imgGift = Utils.findRequiredViewAsType(source, R.id.imgGift, "field 'imgGift'", ImageView.class);
    target.titleGift = Utils.findRequiredViewAsType(source, R.id.titleGift, "field 'titleGift'", AeonTextView.class);
    target.nameGift = Utils.findRequiredViewAsType(source, R.id.nameGift, "field 'nameGift'", AeonTextView.class);
    target.expiredGift = Utils.findRequiredViewAsType(source, R.id.expiredGift, "field 'expiredGift'", AeonTextView.class);
    target.viewLineDivide = Utils.findRequiredView(source, R.id.viewLineDivide, "field 'viewLineDivide'");
  }

  @Override
  public void unbind() {
    ListGiftByCategoryVerticalAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind reaches the null check above
    // instead of touching the holder again.
    this.target = null;

    target.imgGift = null;
    target.titleGift = null;
    target.nameGift = null;
    target.expiredGift = null;
    target.viewLineDivide = null;
  }
}
