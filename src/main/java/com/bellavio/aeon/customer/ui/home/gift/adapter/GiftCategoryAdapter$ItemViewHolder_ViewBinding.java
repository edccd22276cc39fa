/*
 * Connects a gift category row holder to its title, to its inner gift list and to its view-all
 * button. Unlike the field bindings, the button is kept in its own field so that unbind can take
 * its click listener off again. unbind releases the holder fields, the listener and the button
 * reference.
 */
package com.bellavio.aeon.customer.ui.home.gift.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class GiftCategoryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private GiftCategoryAdapter.ItemViewHolder target;

  /**
   * Held only so that unbind can reach the button; the holder has no field for it.
   */
  private View viewAllButton;

  public GiftCategoryAdapter$ItemViewHolder_ViewBinding(final GiftCategoryAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", AeonTextView.class);
    target.recyclerGiftsFollowCategory = Utils.findRequiredViewAsType(source, R.id.recyclerGiftsFollowCategory, "field 'recyclerGiftsFollowCategory'", LoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.buttonGiftCategory, "method 'viewAllButtonClick'");
    viewAllButton = view;
    // The debouncing listener drops taps that follow each other too closely, so one quick double
    // tap does not call viewAllButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAllButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    GiftCategoryAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryName = null;
    target.recyclerGiftsFollowCategory = null;

    // Removing the listener also drops the anonymous class's reference to the holder it captured.
    viewAllButton.setOnClickListener(null);
    viewAllButton = null;
  }
}
