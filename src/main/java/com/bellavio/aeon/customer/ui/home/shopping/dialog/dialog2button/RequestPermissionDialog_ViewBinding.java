/*
 * Binds RequestPermissionDialog's four text views from its window's view tree and clears them on
 * unbind. It attaches no click listeners, since the dialog sets those itself in initView.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog2button;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class RequestPermissionDialog_ViewBinding implements Unbinder {
    private RequestPermissionDialog target;

    @UiThread
    public RequestPermissionDialog_ViewBinding(RequestPermissionDialog target) {
        // Uses the dialog window's decor view as the search root, so the window's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RequestPermissionDialog_ViewBinding(RequestPermissionDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not an AeonTextView.
        target.textHead = Utils.findRequiredViewAsType(source, R.id.textHead, "field 'textHead'", AeonTextView.class);
        target.textGuide = Utils.findRequiredViewAsType(source, R.id.textGuide, "field 'textGuide'", AeonTextView.class);
        target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", AeonTextView.class);
        target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.buttonConfirm, "field 'buttonConfirm'", AeonTextView.class);
    }

    @Override
    public void unbind() {
        RequestPermissionDialog target = this.target;
        // A second unbind throws; only the four view fields are cleared here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textHead = null;
        target.textGuide = null;
        target.buttonCancel = null;
        target.buttonConfirm = null;
    }
}
