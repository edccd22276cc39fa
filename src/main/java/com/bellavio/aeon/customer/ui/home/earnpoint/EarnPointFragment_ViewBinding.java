/*
 * Looks up EarnPointFragment's logo image and barcode-id text by id into its fields when the
 * constructor runs, and nulls both fields in unbind; there are no click handlers to attach or
 * remove.
 */
package com.bellavio.aeon.customer.ui.home.earnpoint;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bellavio.aeon.customer.R;

/**
 * Binds EarnPointFragment's views by id, as ButterKnife's generated binding would.
 */
public class EarnPointFragment_ViewBinding implements Unbinder {
    private EarnPointFragment target;

    public EarnPointFragment_ViewBinding(final EarnPointFragment target, View source) {
        this.target = target;

        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.tvBarcodeId = Utils.findRequiredViewAsType(source, R.id.barcode_id, "field 'tvBarcodeId'", TextView.class);
    }

    @Override
    public void unbind() {
        EarnPointFragment target = this.target;
        // Calling unbind a second time throws, since target is already null from the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLogo = null;
        target.tvBarcodeId = null;
    }
}
