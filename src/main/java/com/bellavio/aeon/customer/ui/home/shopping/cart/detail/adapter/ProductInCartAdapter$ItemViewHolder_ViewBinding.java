/*
 * Binds the cart row holder to its layout. The constructor finds each required child view by id,
 * casts it to the field's type and stores it in the holder. It also sends clicks on the gift area
 * to the holder's gift handler. unbind undoes this by clearing every field and the click listener,
 * so the holder no longer points at the views; a binding may be unbound only once.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class ProductInCartAdapter$ItemViewHolder_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private ProductInCartAdapter.ItemViewHolder target;
    /**
     * Kept only so unbind can detach the click listener that the constructor sets on it.
     */
    private View viewContentProductGift;

    /**
     * Each lookup throws IllegalStateException, with the quoted field name in its message, if
     * source lacks the id or the view has another type, so the row layout must contain all of
     * these views.
     */
    public ProductInCartAdapter$ItemViewHolder_ViewBinding(final ProductInCartAdapter.ItemViewHolder target, View source) {
        this.target = target;
        target.imgProductItem = Utils.findRequiredViewAsType(source, R.id.imgProductItem, "field 'imgProductItem'", ImageView.class);
        target.titleProductItem = Utils.findRequiredViewAsType(source, R.id.titleProductItem, "field 'titleProductItem'", AeonTextView.class);
        target.normalPrice = Utils.findRequiredViewAsType(source, R.id.normalPrice, "field 'normalPrice'", AeonTextView.class);
        target.totalPriceProductDetail = Utils.findRequiredViewAsType(source, R.id.totalPriceProductDetail, "field 'totalPriceProductDetail'", AeonTextView.class);
        target.qtyProduct = Utils.findRequiredViewAsType(source, R.id.qtyProduct, "field 'qtyProduct'", AeonTextView.class);
        // The field name and the id differ here: clearProductFromCart is bound to the
        // removeProductFromCart view.
        target.clearProductFromCart = Utils.findRequiredViewAsType(source, R.id.removeProductFromCart, "field 'clearProductFromCart'", ImageView.class);
        target.qtyPlus = Utils.findRequiredViewAsType(source, R.id.qtyPlus, "field 'qtyPlus'", ImageView.class);
        target.qtyMinus = Utils.findRequiredViewAsType(source, R.id.qtyMinus, "field 'qtyMinus'", ImageView.class);
        target.contentCustomizeProduct = Utils.findRequiredViewAsType(source, R.id.contentCustomizeProduct, "field 'contentCustomizeProduct'", LinearLayout.class);
        target.viewLineDivide = Utils.findRequiredView(source, R.id.viewLineDivide, "field 'viewLineDivide'");
        // Looked up as a plain View first because one view serves both a field and a click
        // handler; the description names both so a lookup failure points at each.
        View view = Utils.findRequiredView(source, R.id.contentProductGift, "field 'contentProductGift' and method 'onContentProductGiftClick'");
        target.contentProductGift = Utils.castView(view, R.id.contentProductGift, "field 'contentProductGift'", LinearLayout.class);
        viewContentProductGift = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a fast double tap reaches the gift handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContentProductGiftClick();
            }
        });
        target.contentControlQtyProduct = Utils.findRequiredViewAsType(source, R.id.contentControlQtyProduct, "field 'contentControlQtyProduct'", LinearLayout.class);
        target.contentControlStatusProduct = Utils.findRequiredViewAsType(source, R.id.contentControlStatusProduct, "field 'contentControlStatusProduct'", LinearLayout.class);
        target.textStatusProduct = Utils.findRequiredViewAsType(source, R.id.textStatusProduct, "field 'textStatusProduct'", AeonTextView.class);
        target.titleResourceName = Utils.findRequiredViewAsType(source, R.id.titleResourceName, "field 'titleResourceName'", AeonTextView.class);
        target.ivLogoHotDeal = Utils.findRequiredViewAsType(source, R.id.ivLogoHotDeal, "field 'ivLogoHotDeal'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProductInCartAdapter.ItemViewHolder target = this.target;
        // A second call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgProductItem = null;
        target.titleProductItem = null;
        target.normalPrice = null;
        target.totalPriceProductDetail = null;
        target.qtyProduct = null;
        target.clearProductFromCart = null;
        target.qtyPlus = null;
        target.qtyMinus = null;
        target.contentCustomizeProduct = null;
        target.viewLineDivide = null;
        target.contentProductGift = null;
        target.contentControlQtyProduct = null;
        target.contentControlStatusProduct = null;
        target.textStatusProduct = null;
        target.titleResourceName = null;
        target.ivLogoHotDeal = null;
        // Detaching the listener stops the view from holding the anonymous listener, which still
        // references the holder.
        viewContentProductGift.setOnClickListener(null);
        viewContentProductGift = null;
    }
}
