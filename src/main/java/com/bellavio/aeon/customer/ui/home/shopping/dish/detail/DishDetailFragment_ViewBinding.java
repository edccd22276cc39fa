/*
 * Binds the dish detail screen's views into the fields of a DishDetailFragment and clears them
 * again. The constructor looks up each view by id inside the given root view and assigns it to the
 * fragment. unbind then drops every one of those references, so the fragment no longer holds views
 * once its layout is gone. The two calls must happen in that order, and each only once.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.glide.slider.library.SliderLayout;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreGirdRecyclerView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class DishDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets it to null, which marks the binding as
     * spent.
     */
    private DishDetailFragment target;

    @UiThread
    public DishDetailFragment_ViewBinding(DishDetailFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the requested
        // class, and the quoted field name goes into the message. The add-to-cart button is found
        // under an id with a different name from its field.
        target.sliderFoodDetails = Utils.findRequiredViewAsType(source, R.id.sliderFoodDetails, "field 'sliderFoodDetails'", SliderLayout.class);
        target.titleDishDetail = Utils.findRequiredViewAsType(source, R.id.titleDishDetail, "field 'titleDishDetail'", AeonTextView.class);
        target.descriptionDishDetail = Utils.findRequiredViewAsType(source, R.id.descriptionDishDetail, "field 'descriptionDishDetail'", AeonTextView.class);
        target.contentIngredient = Utils.findRequiredViewAsType(source, R.id.contentIngredient, "field 'contentIngredient'", LinearLayout.class);
        target.contentSpice = Utils.findRequiredViewAsType(source, R.id.contentSpice, "field 'contentSpice'", LinearLayout.class);
        target.addProductToCart = Utils.findRequiredViewAsType(source, R.id.btn_addProductToCart, "field 'addProductToCart'", AeonButton.class);
        target.showAllSpiceInDish = Utils.findRequiredViewAsType(source, R.id.showAllSpiceInDish, "field 'showAllSpiceInDish'", AeonTextView.class);
        target.recyclerIngredientInDish = Utils.findRequiredViewAsType(source, R.id.recyclerIngredientInDish, "field 'recyclerIngredientInDish'", LoadMoreGirdRecyclerView.class);
        target.recyclerSpiceInDish = Utils.findRequiredViewAsType(source, R.id.recyclerSpiceInDish, "field 'recyclerSpiceInDish'", LoadMoreRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DishDetailFragment target = this.target;
        // A second unbind call fails here instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding counts as spent even while the fragment is
        // still held in the local variable.
        this.target = null;

        target.sliderFoodDetails = null;
        target.titleDishDetail = null;
        target.descriptionDishDetail = null;
        target.contentIngredient = null;
        target.contentSpice = null;
        target.addProductToCart = null;
        target.showAllSpiceInDish = null;
        target.recyclerIngredientInDish = null;
        target.recyclerSpiceInDish = null;
    }
}
