/*
 * Connects the gift fragment's two view fields to views in its inflated layout, and clears them
 * again on unbind.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.productgift;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class DialogProductGiftFragment_ViewBinding implements Unbinder {
    private DialogProductGiftFragment target;

    public DialogProductGiftFragment_ViewBinding(DialogProductGiftFragment target, View source) {
        this.target = target;

        // Throws if a view id is missing or has another type, and the quoted text names the field
        // in the error.
        target.textProductGift = Utils.findRequiredViewAsType(source, R.id.textProductGift, "field 'textProductGift'", AeonTextView.class);
        target.iconLeft = Utils.findRequiredViewAsType(source, R.id.iconLeft, "field 'iconLeft'", ImageView.class);
    }

    @Override
    public void unbind() {
        DialogProductGiftFragment target = this.target;
        // A second unbind throws instead of passing silently. The target is cleared first, so the
        // fragment is no longer reachable from here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textProductGift = null;
        target.iconLeft = null;
    }
}
