/*
 * Connects each bound field of the best-seller row holder to its view in the row layout when the
 * holder is created, and unbind later sets all ten fields back to null. The constructor must run
 * before the holder's fields are used, and after unbind those fields are null again.
 */
package com.bellavio.aeon.customer.ui.home.shopping.product.bestseller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class BestSellerProductAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BestSellerProductAdapter.ItemViewHolder target;

  /**
   * Every lookup is required. A missing id, or a view of the wrong type, ends the binding with an
   * exception that uses the given field description, so layout changes must keep these ids and
   * types.
   */
  public BestSellerProductAdapter$ItemViewHolder_ViewBinding(
      BestSellerProductAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.imgProductItem =
        Utils.findRequiredViewAsType(source, R.id.imgProductItem, "field 'imgProductItem'",
            ImageView.class);
    target.imgProductFavorite =
        Utils.findRequiredViewAsType(source, R.id.imgProductFavorite, "field 'imgProductFavorite'",
            ImageView.class);
    target.titleProductItem =
        Utils.findRequiredViewAsType(source, R.id.titleProductItem, "field 'titleProductItem'",
            AeonTextView.class);
    target.normalPriceProductItem =
        Utils.findRequiredViewAsType(source, R.id.normalPriceProductItem,
            "field 'normalPriceProductItem'", AeonTextView.class);
    target.unitProductItem =
        Utils.findRequiredViewAsType(source, R.id.unitProductItem, "field 'unitProductItem'",
            AeonTextView.class);
    target.discountPriceProductItem =
        Utils.findRequiredViewAsType(source, R.id.discountPriceProductItem,
            "field 'discountPriceProductItem'", AeonTextView.class);
    target.percentDiscountProductItem =
        Utils.findRequiredViewAsType(source, R.id.percentDiscountProductItem,
            "field 'percentDiscountProductItem'", AeonTextView.class);
    target.addToCartProductItem =
        Utils.findRequiredViewAsType(source, R.id.addToCartProductItem, "field 'addToCartProductItem'",
            AeonButton.class);
    // This field is a plain View, so it is looked up without a type cast.
    target.viewLineDivide = Utils.findRequiredView(source, R.id.viewLineDivide, "field 'viewLineDivide'");
    target.layoutFavorite =
        Utils.findRequiredViewAsType(source, R.id.layoutFavorite, "field 'layoutFavorite'",
            LinearLayout.class);
  }

  @Override public void unbind() {
    BestSellerProductAdapter.ItemViewHolder target = this.target;
    // The target is cleared before the fields, so a second call to unbind throws instead of
    // clearing them again.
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
    target.layoutFavorite = null;
  }
}
