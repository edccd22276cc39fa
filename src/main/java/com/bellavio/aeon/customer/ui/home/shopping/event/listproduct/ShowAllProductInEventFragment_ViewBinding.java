/*
 * Stores the fragment's LoadMoreRecyclerView, found by the recyclerLoadmore id, in its
 * recyclerView field. unbind must run at most once, because it clears the held fragment and then
 * throws on a second call.
 */
package com.bellavio.aeon.customer.ui.home.shopping.event.listproduct;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

/**
 * Binds ShowAllProductInEventFragment's views by id, as ButterKnife's generated binding would.
 */
public class ShowAllProductInEventFragment_ViewBinding implements Unbinder {
    private ShowAllProductInEventFragment target;

    public ShowAllProductInEventFragment_ViewBinding(final ShowAllProductInEventFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerLoadmore, "field 'recyclerView'", LoadMoreRecyclerView.class);
    }

    @Override
    public void unbind() {
        ShowAllProductInEventFragment target = this.target;
        // A null target means unbind already ran, and the check fails before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
