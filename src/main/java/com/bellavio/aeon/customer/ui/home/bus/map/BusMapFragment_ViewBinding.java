/*
 * Fills five view fields of BusMapFragment from the given view when constructed. unbind sets them
 * back to null, so the fragment keeps no views once its layout is gone. Build one binding per
 * inflated view and unbind it once.
 */
package com.bellavio.aeon.customer.ui.home.bus.map;

import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds BusMapFragment's views by id, as ButterKnife's generated binding would.
 */
public class BusMapFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null makes a repeated unbind fail.
     */
    private BusMapFragment target;

    public BusMapFragment_ViewBinding(final BusMapFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has another type. The quoted field
        // name appears in that message, so a layout change shows up at bind time.
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
        target.contentError = Utils.findRequiredViewAsType(source, R.id.contentError, "field 'contentError'", LinearLayout.class);
        target.startView = Utils.findRequiredViewAsType(source, R.id.startView, "field 'startView'", AeonTextView.class);
        target.endView = Utils.findRequiredViewAsType(source, R.id.endView, "field 'endView'", AeonTextView.class);
        target.exchangeView = Utils.findRequiredViewAsType(source, R.id.exchangeView, "field 'exchangeView'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        BusMapFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind fails before touching
        // anything.
        this.target = null;

        // Dropping the references lets the old views be garbage collected while the fragment lives
        // on.
        target.contentLayout = null;
        target.contentError = null;
        target.startView = null;
        target.endView = null;
        target.exchangeView = null;
    }
}
