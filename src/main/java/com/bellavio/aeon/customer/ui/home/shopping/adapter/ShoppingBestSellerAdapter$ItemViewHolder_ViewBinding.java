/*
 * Looks up the eight views of a best-seller product row and stores them on the row holder: image,
 * favourite icon, title, price, unit, promotion price, discount percent and add-to-cart button. On
 * unbind it sets each of them back to null, so the holder keeps no view references.
 */
package com.bellavio.aeon.customer.ui.home.shopping.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class ShoppingBestSellerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ShoppingBestSellerAdapter.ItemViewHolder target;

  public ShoppingBestSellerAdapter$ItemViewHolder_ViewBinding(ShoppingBestSellerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The image and title fields are found under ids whose names differ from the field names. Each
    // lookup throws, naming the field, if the id is missing or the view has another type.
    target.imageContent = Utils.findRequiredViewAsType(source, R.id.imageContentBestSaller, "field 'imageContent'", ImageView.class);
    target.imgProductFavorite = Utils.findRequiredViewAsType(source, R.id.imgProductFavorite, "field 'imgProductFavorite'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitleBestSaller, "field 'textTitle'", AeonTextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", AeonTextView.class);
    target.textUnit = Utils.findRequiredViewAsType(source, R.id.textUnit, "field 'textUnit'", AeonTextView.class);
    target.textPricePromotion = Utils.findRequiredViewAsType(source, R.id.textPricePromotion, "field 'textPricePromotion'", AeonTextView.class);
    target.textPercent = Utils.findRequiredViewAsType(source, R.id.textPercent, "field 'textPercent'", AeonTextView.class);
    target.addProductToCart = Utils.findRequiredViewAsType(source, R.id.addProductToCart, "field 'addProductToCart'", AeonButton.class);
  }

  @Override
  public void unbind() {
    ShoppingBestSellerAdapter.ItemViewHolder target = this.target;
    // Unbinding twice throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageContent = null;
    target.imgProductFavorite = null;
    target.textTitle = null;
    target.textPrice = null;
    target.textUnit = null;
    target.textPricePromotion = null;
    target.textPercent = null;
    target.addProductToCart = null;
  }
}
