/*
 * Binds the six views of one ingredient row into a DishsViewHolder and clears them again. The
 * constructor looks up each view by id inside the row's root and assigns it to the holder. unbind
 * then nulls every field and may run only once.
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

public class IngredientDishDetailAdapter$DishsViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; unbind sets it to null to mark the binding as spent.
     */
    private IngredientDishDetailAdapter.DishsViewHolder target;

    @UiThread
    public IngredientDishDetailAdapter$DishsViewHolder_ViewBinding(IngredientDishDetailAdapter.DishsViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another class, and
        // the message names the quoted field.
        target.imgProductItem = Utils.findRequiredViewAsType(source, R.id.imgProductItem, "field 'imgProductItem'", ImageView.class);
        target.titleProductItem = Utils.findRequiredViewAsType(source, R.id.titleProductItem, "field 'titleProductItem'", AeonTextView.class);
        target.qualityProductItem = Utils.findRequiredViewAsType(source, R.id.qualityProductItem, "field 'qualityProductItem'", AeonTextView.class);
        target.discountPriceProductItem = Utils.findRequiredViewAsType(source, R.id.discountPriceProductItem, "field 'discountPriceProductItem'", AeonTextView.class);
        target.percentDiscountProductItem = Utils.findRequiredViewAsType(source, R.id.percentDiscountProductItem, "field 'percentDiscountProductItem'", AeonTextView.class);
        target.addToCartProductItem = Utils.findRequiredViewAsType(source, R.id.addToCartProductItem, "field 'addToCartProductItem'", AeonButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        IngredientDishDetailAdapter.DishsViewHolder target = this.target;
        // Repeat unbind calls fail here rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgProductItem = null;
        target.titleProductItem = null;
        target.qualityProductItem = null;
        target.discountPriceProductItem = null;
        target.percentDiscountProductItem = null;
        target.addToCartProductItem = null;
    }
}
