/*
 * Binds views for ResourceFragment. The constructor looks up each layout id in the inflated view
 * and assigns the result to the matching field on the fragment. unbind sets those fields back to
 * null. findRequiredViewAsType throws on a missing or wrongly typed view and names the field in
 * its message, so the layout must contain all eight views.
 */
package com.bellavio.aeon.customer.ui.resource;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class ResourceFragment_ViewBinding implements Unbinder {

    private ResourceFragment target;

    /**
     * source is the fragment's root view. target is kept so that unbind knows which fields to
     * clear.
     */
    public ResourceFragment_ViewBinding(ResourceFragment target, View source) {
        this.target = target;

        target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
        target.buttonTryAgain = Utils.findRequiredViewAsType(source, R.id.buttonTryAgain, "field 'buttonTryAgain'", Button.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
        target.llLoadError = Utils.findRequiredViewAsType(source, R.id.llLoadError, "field 'llLoadError'", LinearLayout.class);
        target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
        target.textTitleError = Utils.findRequiredViewAsType(source, R.id.textTitleError, "field 'textTitleError'", TextView.class);
        target.textContentError = Utils.findRequiredViewAsType(source, R.id.textContentError, "field 'textContentError'", TextView.class);
        target.imageWelcome = Utils.findRequiredViewAsType(source, R.id.imageWelcome, "field 'imageWelcome'", ImageView.class);
    }

    @Override
    public void unbind() {
        ResourceFragment target = this.target;
        // A second call to unbind throws, because target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null. Its null checks and catch blocks cover
        // callbacks that arrive later.
        target.progressLoading = null;
        target.buttonTryAgain = null;
        target.rlContent = null;
        target.llLoadError = null;
        target.buttonRetry = null;
        target.textTitleError = null;
        target.textContentError = null;
        target.imageWelcome = null;
    }
}
