/*
 * Connects a product row's view fields to the views in its layout and wires the gift area's click
 * to the holder's handler; unbind reverses both. The constructor fills every field from source,
 * and unbind clears them and removes the click listener.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.details.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class ListProductAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ListProductAdapter.ItemViewHolder target;

  /**
   * Kept so unbind can detach the click listener from the same view after the holder's own field
   * has been cleared.
   */
  private View contentProductGiftView;

  public ListProductAdapter$ItemViewHolder_ViewBinding(final ListProductAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // naming the field in the message.
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imgProduct'", ImageView.class);
    target.nameProduct = Utils.findRequiredViewAsType(source, R.id.nameProduct, "field 'nameProduct'", AeonTextView.class);
    target.priceProduct = Utils.findRequiredViewAsType(source, R.id.priceProduct, "field 'priceProduct'", AeonTextView.class);
    target.qtyProduct = Utils.findRequiredViewAsType(source, R.id.qtyProduct, "field 'qtyProduct'", AeonTextView.class);
    target.contentCustomizeProduct = Utils.findRequiredViewAsType(source, R.id.contentCustomizeProduct, "field 'contentCustomizeProduct'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.contentProductGift, "field 'contentProductGift' and method 'onContentProductGiftClick'");
    target.contentProductGift = Utils.castView(view, R.id.contentProductGift, "field 'contentProductGift'", LinearLayout.class);
    contentProductGiftView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so one tap
    // reaches the gift handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentProductGiftClick();
      }
    });
  }

  @Override
  public void unbind() {
    ListProductAdapter.ItemViewHolder target = this.target;
    // Calling unbind a second time fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProduct = null;
    target.nameProduct = null;
    target.priceProduct = null;
    target.qtyProduct = null;
    target.contentCustomizeProduct = null;
    target.contentProductGift = null;

    contentProductGiftView.setOnClickListener(null);
    contentProductGiftView = null;
  }
}
