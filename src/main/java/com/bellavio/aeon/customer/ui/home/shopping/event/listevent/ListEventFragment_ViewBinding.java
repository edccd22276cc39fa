/*
 * Finds the fragment's LoadMoreRecyclerView by the recyclerEvent id and stores it in the
 * fragment's recyclerView field. unbind clears that field and the held fragment, so a second
 * unbind throws.
 */
package com.bellavio.aeon.customer.ui.home.shopping.event.listevent;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

/**
 * Binds ListEventFragment's views by id, as ButterKnife's generated binding would.
 */
public class ListEventFragment_ViewBinding implements Unbinder {
    private ListEventFragment target;

    public ListEventFragment_ViewBinding(final ListEventFragment target, View source) {
        this.target = target;

        // Fails at once if the layout lacks recyclerEvent or that view is not a
        // LoadMoreRecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerEvent, "field 'recyclerView'", LoadMoreRecyclerView.class);
    }

    @Override
    public void unbind() {
        ListEventFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
