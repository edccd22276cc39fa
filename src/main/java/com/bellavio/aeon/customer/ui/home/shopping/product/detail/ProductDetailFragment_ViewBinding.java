/*
 * Binds the product detail fragment's fields to the views of an inflated layout. The constructor
 * looks up each view by id in source, casts it to its field's type and stores it on the fragment.
 * It also wires debounced click listeners on the add-to-cart button and the favorite item to the
 * fragment's handler methods. unbind reverses this by nulling every field and removing both
 * listeners, and it may be called once per binding.
 */
package com.bellavio.aeon.customer.ui.home.shopping.product.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.glide.slider.library.SliderLayout;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class ProductDetailFragment_ViewBinding implements Unbinder {

  /**
   * This is the fragment whose fields are filled. unbind sets it to null, which also marks the
   * binding as cleared.
   */
  private ProductDetailFragment target;

  /**
   * Holds the clickable view apart from the fragment's field, so unbind can still remove its
   * listener after that field has been nulled.
   */
  private View addProductToCart;

  private View itemFavorite;

  public ProductDetailFragment_ViewBinding(final ProductDetailFragment target, View source) {
    this.target = target;

    // When the id is missing from source or the view has another type, the lookup throws. The
    // quoted field name is used only in that error message.
    target.sliderProductDetails = Utils.findRequiredViewAsType(source, R.id.sliderProductDetails,
        "field 'sliderProductDetails'", SliderLayout.class);
    target.imgProductFavorite = Utils.findRequiredViewAsType(source, R.id.imgProductFavorite,
        "field 'imgProductFavorite'", ImageView.class);
    target.titleProductDetail = Utils.findRequiredViewAsType(source, R.id.titleProductDetail,
        "field 'titleProductDetail'", AeonTextView.class);
    target.normalPriceProductDetail = Utils.findRequiredViewAsType(source, R.id.normalPriceProductDetail,
        "field 'normalPriceProductDetail'", AeonTextView.class);
    target.unitProductDetail = Utils.findRequiredViewAsType(source, R.id.unitProductDetail,
        "field 'unitProductDetail'", AeonTextView.class);
    target.discountPriceProductDetail = Utils.findRequiredViewAsType(source, R.id.discountPriceProductDetail,
        "field 'discountPriceProductDetail'", AeonTextView.class);
    target.percentDiscountProductDetail = Utils.findRequiredViewAsType(source, R.id.percentDiscountProductDetail,
        "field 'percentDiscountProductDetail'", AeonTextView.class);
    target.totalPriceProductDetail = Utils.findRequiredViewAsType(source, R.id.totalPriceProductDetail,
        "field 'totalPriceProductDetail'", AeonTextView.class);
    target.descriptionProductDetail = Utils.findRequiredViewAsType(source, R.id.descriptionProductDetail,
        "field 'descriptionProductDetail'", AeonTextView.class);
    target.brandProductDetail = Utils.findRequiredViewAsType(source, R.id.brandProductDetail,
        "field 'brandProductDetail'", AeonTextView.class);
    target.madeinProductDetail = Utils.findRequiredViewAsType(source, R.id.madeinProductDetail,
        "field 'madeinProductDetail'", AeonTextView.class);
    target.promotionTimeProductDetail = Utils.findRequiredViewAsType(source, R.id.promotionTimeProductDetail,
        "field 'promotionTimeProductDetail'", AeonTextView.class);
    // The view is fetched once as a plain View, so the same instance both fills the typed fragment
    // field and receives the click listener.
    View view = Utils.findRequiredView(source, R.id.btn_addProductToCart, "field 'addProductToCart' and method 'onButtonAppProductToCartClick'");
    target.addProductToCart = Utils.castView(view, R.id.btn_addProductToCart, "field 'addProductToCart'", AeonButton.class);
    addProductToCart = view;
    // The debouncing listener ignores further clicks until the first one has been handled on the
    // main thread. A rapid double tap therefore calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonAppProductToCartClick();
      }
    });
    target.recyclerProductCustomize = Utils.findRequiredViewAsType(source, R.id.recyclerProductCustomize,
        "field 'recyclerProductCustomize'", LoadMoreRecyclerView.class);
    target.recyclerProductValue = Utils.findRequiredViewAsType(source, R.id.recyclerProductValue,
        "field 'recyclerProductValue'", LoadMoreRecyclerView.class);
    target.textProductGift = Utils.findRequiredViewAsType(source, R.id.textProductGift, "field 'textProductGift'",
        AeonTextView.class);
    target.contentProductGift = Utils.findRequiredViewAsType(source, R.id.contentProductGift,
        "field 'contentProductGift'", LinearLayout.class);
    target.contentDiscountPrice = Utils.findRequiredViewAsType(source, R.id.contentDiscountPrice,
        "field 'contentDiscountPrice'", LinearLayout.class);
    target.contentDiscountTime = Utils.findRequiredViewAsType(source, R.id.contentDiscountTime,
        "field 'contentDiscountTime'", LinearLayout.class);
    target.contentSimilarProduct = Utils.findRequiredViewAsType(source, R.id.contentSimilarProduct,
        "field 'contentSimilarProduct'", LinearLayout.class);
    target.recyclerSimilarProduct = Utils.findRequiredViewAsType(source, R.id.recyclerSimilarProduct,
        "field 'recyclerSimilarProduct'", LoadMoreRecyclerView.class);
    // The local view variable is reused for the second clickable view, following the same find,
    // cast, keep and listen steps as the add-to-cart button.
    view = Utils.findRequiredView(source, R.id.itemFavorite, "field 'itemFavorite' and method 'onFavoriteButonClicked'");
    target.itemFavorite = Utils.castView(view, R.id.itemFavorite, "field 'itemFavorite'", LinearLayout.class);
    itemFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteButonClicked();
      }
    });
    target.rvEvent = Utils.findRequiredViewAsType(source, R.id.rvEvent, "field 'rvEvent'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductDetailFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding counts as unbound from this point on.
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a layout that is being torn
    // down, even if the fragment itself stays alive.
    target.sliderProductDetails = null;
    target.imgProductFavorite = null;
    target.titleProductDetail = null;
    target.normalPriceProductDetail = null;
    target.unitProductDetail = null;
    target.discountPriceProductDetail = null;
    target.percentDiscountProductDetail = null;
    target.totalPriceProductDetail = null;
    target.descriptionProductDetail = null;
    target.brandProductDetail = null;
    target.madeinProductDetail = null;
    target.promotionTimeProductDetail = null;
    target.addProductToCart = null;
    target.recyclerProductCustomize = null;
    target.recyclerProductValue = null;
    target.textProductGift = null;
    target.contentProductGift = null;
    target.contentDiscountPrice = null;
    target.contentDiscountTime = null;
    target.contentSimilarProduct = null;
    target.recyclerSimilarProduct = null;
    target.itemFavorite = null;
    target.rvEvent = null;

    // The listeners capture the fragment, so they are detached through the binding's own
    // references, since the fragment's fields are already null at this point.
    addProductToCart.setOnClickListener(null);
    addProductToCart = null;
    itemFavorite.setOnClickListener(null);
    itemFavorite = null;
  }
}
