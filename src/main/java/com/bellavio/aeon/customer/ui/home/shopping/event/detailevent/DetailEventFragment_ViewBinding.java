/*
 * Links the fragment's recyclerCategory field to the view with id recyclerCategoryInEvent in the
 * given layout, and fails if that view is missing or of another type. unbind clears that field and
 * the stored target again.
 */
package com.bellavio.aeon.customer.ui.home.shopping.event.detailevent;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class DetailEventFragment_ViewBinding implements Unbinder {
    private DetailEventFragment target;

    public DetailEventFragment_ViewBinding(DetailEventFragment target, View source) {
        this.target = target;

        target.recyclerCategory = Utils.findRequiredViewAsType(source, R.id.recyclerCategoryInEvent, "field 'recyclerCategory'", LoadMoreRecyclerView.class);
    }

    @Override
    public void unbind() {
        DetailEventFragment target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerCategory = null;
    }
}
