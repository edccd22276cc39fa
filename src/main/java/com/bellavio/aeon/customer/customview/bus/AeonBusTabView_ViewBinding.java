/*
 * Assigns the icon and label children of AeonBusTabView from the source view and nulls them again
 * on unbind. It throws if either id is missing or has the wrong type.
 */
package com.bellavio.aeon.customer.customview.bus;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class AeonBusTabView_ViewBinding implements Unbinder {
    private AeonBusTabView target;

    public AeonBusTabView_ViewBinding(AeonBusTabView target) {
        this(target, target);
    }

    public AeonBusTabView_ViewBinding(AeonBusTabView target, View source) {
        this.target = target;

        target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", ImageView.class);
        target.labelView = Utils.findRequiredViewAsType(source, R.id.label, "field 'labelView'", AeonTextView.class);
    }

    @Override
    public void unbind() {
        AeonBusTabView target = this.target;
        // The target is cleared first, so a repeated unbind fails with an exception instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconView = null;
        target.labelView = null;
    }
}
