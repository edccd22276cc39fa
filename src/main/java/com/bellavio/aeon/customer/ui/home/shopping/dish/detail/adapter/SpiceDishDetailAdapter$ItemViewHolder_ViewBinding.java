/*
 * Binds the item view holder's eight view fields to views in an inflated item row, and clears them
 * again on unbind. The constructor fills every field from the row at once. unbind may run only
 * once per instance, and it nulls the same fields so the holder no longer references the row's
 * views.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.detail.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class SpiceDishDetailAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private SpiceDishDetailAdapter.ItemViewHolder target;

  @UiThread
  public SpiceDishDetailAdapter$ItemViewHolder_ViewBinding(SpiceDishDetailAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view is not of the requested
    // type; the quoted text names the field in that error.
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
  @CallSuper
  public void unbind() {
    SpiceDishDetailAdapter.ItemViewHolder target = this.target;
    // A second call fails here instead of silently nulling the fields again.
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
