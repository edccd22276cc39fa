/*
 * Stores the LoadMoreRecyclerView with id recyclerShoppingGuide in the fragment's recyclerView
 * field. unbind sets that field back to null, so the fragment holds no view once it is unbound.
 */
package com.bellavio.aeon.customer.ui.home.shopping.shoppingguide.detail;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

/**
 * Binds MailerDetailFragment's views by id, as ButterKnife's generated binding would.
 */
public class MailerDetailFragment_ViewBinding implements Unbinder {
    private MailerDetailFragment target;

    public MailerDetailFragment_ViewBinding(final MailerDetailFragment target, View source) {
        this.target = target;

        // The description string is used only in the exception raised when the view is missing or
        // has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerShoppingGuide, "field 'recyclerView'", LoadMoreRecyclerView.class);
    }

    @Override
    public void unbind() {
        MailerDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
