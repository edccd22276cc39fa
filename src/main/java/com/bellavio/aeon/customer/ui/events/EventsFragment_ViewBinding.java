/*
 * Sets EventsFragment's tab layout from its view on construction and nulls it again in unbind.
 */
package com.bellavio.aeon.customer.ui.events;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bellavio.aeon.customer.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds EventsFragment's views by id, as ButterKnife's generated binding would.
 */
public class EventsFragment_ViewBinding implements Unbinder {
    private EventsFragment target;

    public EventsFragment_ViewBinding(final EventsFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a TabLayout; the quoted field name goes
        // into that message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayoutPromotion, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        EventsFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
    }
}
