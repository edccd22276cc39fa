/*
 * Binds the fragment's recyclerView field to the LoadMoreRecyclerView with id recyclerLoadmore,
 * the same id the event product list uses. unbind clears the field again.
 */
package com.bellavio.aeon.customer.ui.home.shopping.shoppingguide.detail.viewall;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

/**
 * Binds MailerViewAllFragment's views by id, as ButterKnife's generated binding would.
 */
public class MailerViewAllFragment_ViewBinding implements Unbinder {
    private MailerViewAllFragment target;

    public MailerViewAllFragment_ViewBinding(final MailerViewAllFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerLoadmore, "field 'recyclerView'", LoadMoreRecyclerView.class);
    }

    @Override
    public void unbind() {
        MailerViewAllFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the field, so a repeated unbind hits the null check and
        // throws instead of clearing a second time.
        this.target = null;

        target.recyclerView = null;
    }
}
