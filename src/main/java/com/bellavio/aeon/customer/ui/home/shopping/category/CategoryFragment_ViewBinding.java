/*
 * Looks up CategoryFragment's grid list, its error layout and its search layout by id into the
 * fragment's fields; unbind nulls the same three fields, and no click listeners are involved.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category;

import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreGirdRecyclerView;

/**
 * Binds CategoryFragment's views by id, as ButterKnife's generated binding would.
 */
public class CategoryFragment_ViewBinding implements Unbinder {
    private CategoryFragment target;

    public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
        this.target = target;

        target.recyclerCategory = Utils.findRequiredViewAsType(source, R.id.recyclerCategory, "field 'recyclerCategory'", LoadMoreGirdRecyclerView.class);
        target.contentCartError = Utils.findRequiredViewAsType(source, R.id.contentCartError, "field 'contentCartError'", LinearLayout.class);
        target.contentSearch = Utils.findRequiredViewAsType(source, R.id.contentSearch, "field 'contentSearch'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CategoryFragment target = this.target;
        // unbind may run only once: target is nulled just below, so a second call fails here with
        // the exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerCategory = null;
        target.contentCartError = null;
        target.contentSearch = null;
    }
}
