/*
 * Binds the popup's agree and cancel text views and its content text view to PopupCallFragment's
 * fields; no click listeners are set in this binding, so unbind only has fields to clear.
 */
package com.bellavio.aeon.customer.ui.home.popup.bus;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

/**
 * Binds PopupCallFragment's views by id, as ButterKnife's generated binding would.
 */
public class PopupCallFragment_ViewBinding implements Unbinder {
    private PopupCallFragment target;

    public PopupCallFragment_ViewBinding(final PopupCallFragment target, View source) {
        this.target = target;

        target.agreeButton = Utils.findRequiredViewAsType(source, R.id.agreeButton, "field 'agreeButton'", AeonTextView.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'cancelButton'", AeonTextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AeonTextView.class);
    }

    @Override
    public void unbind() {
        PopupCallFragment target = this.target;
        // unbind runs once: a second call throws because target was cleared by the first, after
        // which the three fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.agreeButton = null;
        target.cancelButton = null;
        target.content = null;
    }
}
