/*
 * Connects the ten views of a product card to ProductEventCategoryAdapter.AeonFairViewHolder and
 * releases them. The constructor looks each id up in source and assigns it to the matching holder
 * field, and ButterKnife throws if any view is missing or has another type. unbind clears the
 * stored target first and then every field, so the holder no longer holds references to its views.
 */
package com.bellavio.aeon.customer.ui.home.shopping.adapter.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class ProductEventCategoryAdapter$AeonFairViewHolder_ViewBinding implements Unbinder {
  private ProductEventCategoryAdapter.AeonFairViewHolder target;

  public ProductEventCategoryAdapter$AeonFairViewHolder_ViewBinding(ProductEventCategoryAdapter.AeonFairViewHolder target,
      View source) {
    this.target = target;

    // Some ids differ from the field names: imageContentHL fills imageContent, textTitleHL fills
    // textTitle and textUnit fills textUnix. The quoted text only names the field in the error
    // message.
    target.imageContent = Utils.findRequiredViewAsType(source, R.id.imageContentHL, "field 'imageContent'", ImageView.class);
    target.contentFavoriteIcon = Utils.findRequiredViewAsType(source, R.id.contentFavoriteIcon, "field 'contentFavoriteIcon'", RelativeLayout.class);
    target.imgProductFavorite = Utils.findRequiredViewAsType(source, R.id.imgProductFavorite, "field 'imgProductFavorite'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitleHL, "field 'textTitle'", AeonTextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", AeonTextView.class);
    target.textUnix = Utils.findRequiredViewAsType(source, R.id.textUnit, "field 'textUnix'", AeonTextView.class);
    target.textPricePromotion = Utils.findRequiredViewAsType(source, R.id.textPricePromotion, "field 'textPricePromotion'", AeonTextView.class);
    target.textPercent = Utils.findRequiredViewAsType(source, R.id.textPercent, "field 'textPercent'", AeonTextView.class);
    target.addProductToCart = Utils.findRequiredViewAsType(source, R.id.addProductToCart, "field 'addProductToCart'", AeonButton.class);
    target.layoutAddtoCart = Utils.findRequiredViewAsType(source, R.id.layoutAddtoCart, "field 'layoutAddtoCart'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductEventCategoryAdapter.AeonFairViewHolder target = this.target;
    // Because target is read and nulled before the fields are touched, unbind works once and a
    // repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageContent = null;
    target.contentFavoriteIcon = null;
    target.imgProductFavorite = null;
    target.textTitle = null;
    target.textPrice = null;
    target.textUnix = null;
    target.textPricePromotion = null;
    target.textPercent = null;
    target.addProductToCart = null;
    target.layoutAddtoCart = null;
  }
}
