/*
 * Connects FavoriteShoppingFragment to its layout through ButterKnife. The constructor finds the
 * view with id recyclerBranchFavorite in source, requires it to be a LoadMoreRecyclerView and
 * stores it in recyclerProducts. unbind clears that field and the held target.
 */
package com.bellavio.aeon.customer.ui.home.shopping.favorite;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class FavoriteShoppingFragment_ViewBinding implements Unbinder {
    private FavoriteShoppingFragment target;

    public FavoriteShoppingFragment_ViewBinding(FavoriteShoppingFragment target, View source) {
        this.target = target;

        target.recyclerProducts = Utils.findRequiredViewAsType(source, R.id.recyclerBranchFavorite, "field 'recyclerProducts'", LoadMoreRecyclerView.class);
    }

    @Override
    public void unbind() {
        FavoriteShoppingFragment target = this.target;
        // A second unbind call throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerProducts = null;
    }
}
