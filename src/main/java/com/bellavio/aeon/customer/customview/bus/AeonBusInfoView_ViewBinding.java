/*
 * Wires the four child views of AeonBusInfoView to its fields and clears them again on unbind.
 * ButterKnife.bind(view) constructs it with the view as both target and source.
 */
package com.bellavio.aeon.customer.customview.bus;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class AeonBusInfoView_ViewBinding implements Unbinder {
    private AeonBusInfoView target;

    public AeonBusInfoView_ViewBinding(AeonBusInfoView target) {
        this(target, target);
    }

    public AeonBusInfoView_ViewBinding(AeonBusInfoView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the source; the typed lookups also throw if
        // the view has a different class.
        target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", ImageView.class);
        target.labelView = Utils.findRequiredViewAsType(source, R.id.label, "field 'labelView'", AeonTextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", AeonTextView.class);
        target.dividerView = Utils.findRequiredView(source, R.id.divider, "field 'dividerView'");
    }

    @Override
    public void unbind() {
        AeonBusInfoView target = this.target;
        // A second unbind throws. After a successful unbind, the view's bound fields are null and
        // must not be used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconView = null;
        target.labelView = null;
        target.contentView = null;
        target.dividerView = null;
    }
}
