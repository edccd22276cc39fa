/*
 * Connects AddProductOptionFragment to its inflated layout: the constructor finds each view by id,
 * stores it in the matching fragment field, and wires the add-to-cart button to
 * onButtonGoToMyCartClick. unbind reverses this so the fragment keeps no references to the views;
 * it may run only once, and afterwards those fields are null.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.selectoptionproduct;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class AddProductOptionFragment_ViewBinding implements Unbinder {
    private AddProductOptionFragment target;

    /**
     * Kept so unbind can remove the button's click listener.
     */
    private View addToCardView;

    public AddProductOptionFragment_ViewBinding(final AddProductOptionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.imgProduct = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imgProduct'", ImageView.class);
        target.nameProduct = Utils.findRequiredViewAsType(source, R.id.nameProduct, "field 'nameProduct'", AeonTextView.class);
        target.normalPrice = Utils.findRequiredViewAsType(source, R.id.normalPrice, "field 'normalPrice'", AeonTextView.class);
        target.productUnit = Utils.findRequiredViewAsType(source, R.id.productUnit, "field 'productUnit'", AeonTextView.class);
        target.discountPercent = Utils.findRequiredViewAsType(source, R.id.discountPercent, "field 'discountPercent'", AeonTextView.class);
        target.discountPrice = Utils.findRequiredViewAsType(source, R.id.discountPrice, "field 'discountPrice'", AeonTextView.class);
        target.totalPriceProductDetail = Utils.findRequiredViewAsType(source, R.id.totalPriceProductDetail, "field 'totalPriceProductDetail'", AeonTextView.class);
        target.contentNormalPrice = Utils.findRequiredViewAsType(source, R.id.contentNormalPrice, "field 'contentNormalPrice'", LinearLayout.class);
        target.recyclerProductCustomize = Utils.findRequiredViewAsType(source, R.id.recyclerProductCustomize, "field 'recyclerProductCustomize'", LoadMoreRecyclerView.class);
        target.recyclerProductValue = Utils.findRequiredViewAsType(source, R.id.recyclerProductValue, "field 'recyclerProductValue'", LoadMoreRecyclerView.class);
        addToCardView = Utils.findRequiredView(source, R.id.addToCard, "method 'onButtonGoToMyCartClick'");
        // The debouncing listener ignores repeated clicks in quick succession, so one tap starts
        // one cart check.
        addToCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonGoToMyCartClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddProductOptionFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgProduct = null;
        target.nameProduct = null;
        target.normalPrice = null;
        target.productUnit = null;
        target.discountPercent = null;
        target.discountPrice = null;
        target.totalPriceProductDetail = null;
        target.contentNormalPrice = null;
        target.recyclerProductCustomize = null;
        target.recyclerProductValue = null;

        // Removing the listener keeps a late click from reaching a fragment whose view fields are
        // already null.
        addToCardView.setOnClickListener(null);
        addToCardView = null;
    }
}
