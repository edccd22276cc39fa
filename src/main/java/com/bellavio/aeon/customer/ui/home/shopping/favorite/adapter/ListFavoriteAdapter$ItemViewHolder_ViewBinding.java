/*
 * Looks up the ten views of one favorite-product row inside the row's view and stores them in that
 * row's holder fields, then clears those fields again on unbind. The constructor must run once per
 * holder before any of those fields is read, and unbind may run at most once afterward.
 */
package com.bellavio.aeon.customer.ui.home.shopping.favorite.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class ListFavoriteAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private ListFavoriteAdapter.ItemViewHolder target;

  /**
   * Each lookup throws an exception naming the quoted field if the id is missing from source or a
   * typed view is of another class, so the row layout must contain all ten ids.
   */
  public ListFavoriteAdapter$ItemViewHolder_ViewBinding(ListFavoriteAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.imgProductItem = Utils.findRequiredViewAsType(source, R.id.imgProductItem, "field 'imgProductItem'", ImageView.class);
    target.imgProductFavorite = Utils.findRequiredViewAsType(source, R.id.imgProductFavorite, "field 'imgProductFavorite'", ImageView.class);
    target.titleProductItem = Utils.findRequiredViewAsType(source, R.id.titleProductItem, "field 'titleProductItem'", AeonTextView.class);
    target.normalPriceProductItem = Utils.findRequiredViewAsType(source, R.id.normalPriceProductItem, "field 'normalPriceProductItem'", AeonTextView.class);
    target.unitProductItem = Utils.findRequiredViewAsType(source, R.id.unitProductItem, "field 'unitProductItem'", AeonTextView.class);
    target.discountPriceProductItem = Utils.findRequiredViewAsType(source, R.id.discountPriceProductItem, "field 'discountPriceProductItem'", AeonTextView.class);
    target.percentDiscountProductItem = Utils.findRequiredViewAsType(source, R.id.percentDiscountProductItem, "field 'percentDiscountProductItem'", AeonTextView.class);
    target.addToCartProductItem = Utils.findRequiredViewAsType(source, R.id.addToCartProductItem, "field 'addToCartProductItem'", AeonButton.class);
    target.viewLineDivide = Utils.findRequiredView(source, R.id.viewLineDivide, "field 'viewLineDivide'");
    target.sourceProductItem = Utils.findRequiredViewAsType(source, R.id.sourceProductItem, "field 'sourceProductItem'", AeonTextView.class);
  }

  @Override
  public void unbind() {
    ListFavoriteAdapter.ItemViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProductItem = null;
    target.imgProductFavorite = null;
    target.titleProductItem = null;
    target.normalPriceProductItem = null;
    target.unitProductItem = null;
    target.discountPriceProductItem = null;
    target.percentDiscountProductItem = null;
    target.addToCartProductItem = null;
    target.viewLineDivide = null;
    target.sourceProductItem = null;
  }
}
