/*
 * Connects a child gift row holder to its views: the constructor looks up five views in the row
 * and stores them in the holder's fields, and unbind clears those fields and its own reference to
 * the holder. Each lookup is a required one, so a row layout without any of these ids fails when
 * the holder is built, not later when data is shown.
 */
package com.bellavio.aeon.customer.ui.home.gift.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class ChildGiftCategoryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already released.
   */
  private ChildGiftCategoryAdapter.ItemViewHolder target;

  public ChildGiftCategoryAdapter$ItemViewHolder_ViewBinding(ChildGiftCategoryAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.imageContent = Utils.findRequiredViewAsType(source, R.id.imageContent, "field 'imageContent'", ImageView.class);
    target.textVendor = Utils.findRequiredViewAsType(source, R.id.textVendor, "field 'textVendor'", AeonTextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'textContent'", AeonTextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", AeonTextView.class);
    target.giftView = Utils.findRequiredViewAsType(source, R.id.gift_view, "field 'giftView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChildGiftCategoryAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageContent = null;
    target.textVendor = null;
    target.textContent = null;
    target.textDate = null;
    target.giftView = null;
  }
}
