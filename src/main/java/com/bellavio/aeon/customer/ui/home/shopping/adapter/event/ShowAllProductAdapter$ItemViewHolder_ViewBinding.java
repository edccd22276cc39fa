/*
 * Wires a ShowAllProductAdapter.ItemViewHolder to its row layout by looking up each required view
 * by id, casting it to the declared widget type and storing it in the holder's fields. The
 * constructor also attaches a debounced click listener to the gift container that forwards to
 * onContentProductGiftClick. unbind reverses this: it nulls every field and detaches the listener,
 * and it may run only once per binding.
 */
package com.bellavio.aeon.customer.ui.home.shopping.adapter.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class ShowAllProductAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ShowAllProductAdapter.ItemViewHolder target;

  /**
   * Keeps the gift container's view so that unbind can detach its click listener after the
   * holder's own field has been nulled.
   */
  private View contentProductGiftView;

  public ShowAllProductAdapter$ItemViewHolder_ViewBinding(
      final ShowAllProductAdapter.ItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.imgProductItem = Utils.findRequiredViewAsType(source, R.id.imgProductItem, "field 'imgProductItem'", ImageView.class);
    target.imgProductFavorite = Utils.findRequiredViewAsType(source, R.id.imgProductFavorite, "field 'imgProductFavorite'", ImageView.class);
    target.titleProductItem = Utils.findRequiredViewAsType(source, R.id.titleProductItem, "field 'titleProductItem'", AeonTextView.class);
    target.normalPriceProductItem = Utils.findRequiredViewAsType(source, R.id.normalPriceProductItem, "field 'normalPriceProductItem'", AeonTextView.class);
    target.unitProductItem = Utils.findRequiredViewAsType(source, R.id.unitProductItem, "field 'unitProductItem'", AeonTextView.class);
    target.textPricePromotion = Utils.findRequiredViewAsType(source, R.id.discountPriceProductItem, "field 'textPricePromotion'", AeonTextView.class);
    target.textPercent = Utils.findRequiredViewAsType(source, R.id.percentDiscountProductItem, "field 'textPercent'", AeonTextView.class);
    target.addToCartProductItem = Utils.findRequiredViewAsType(source, R.id.addToCartProductItem, "field 'addToCartProductItem'", AeonButton.class);
    target.viewLineDivide = Utils.findRequiredView(source, R.id.viewLineDivide, "field 'viewLineDivide'");
    // The lookup must succeed for both the field and the click handler, which is why the lookup
    // message names both.
    view = Utils.findRequiredView(source, R.id.contentProductGift, "field 'contentProductGift' and method 'onContentProductGiftClick'");
    target.contentProductGift = Utils.castView(view, R.id.contentProductGift, "field 'contentProductGift'", LinearLayout.class);
    contentProductGiftView = view;
    // The debouncing listener drops clicks that arrive too close together, so rapid taps do not
    // open the gift action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentProductGiftClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShowAllProductAdapter.ItemViewHolder target = this.target;
    // A second call to unbind fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProductItem = null;
    target.imgProductFavorite = null;
    target.titleProductItem = null;
    target.normalPriceProductItem = null;
    target.unitProductItem = null;
    target.textPricePromotion = null;
    target.textPercent = null;
    target.addToCartProductItem = null;
    target.viewLineDivide = null;
    target.contentProductGift = null;

    contentProductGiftView.setOnClickListener(null);
    contentProductGiftView = null;
  }
}
