/*
 * Binds the fragment's recyclerGifts field to the LoadMoreRecyclerView with id recyclerGifts
 * inside the given view, and clears that field again on unbind.
 */
package com.bellavio.aeon.customer.ui.home.gift.giftbycategory;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class ListGiftByCategoryFragment_ViewBinding implements Unbinder {
    private ListGiftByCategoryFragment target;

    public ListGiftByCategoryFragment_ViewBinding(ListGiftByCategoryFragment target, View source) {
        this.target = target;

        target.recyclerGifts = Utils.findRequiredViewAsType(source, R.id.recyclerGifts, "field 'recyclerGifts'", LoadMoreRecyclerView.class);
    }

    @Override
    public void unbind() {
        ListGiftByCategoryFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerGifts = null;
    }
}
