/*
 * Binds each view field of a BaseWebFragment to the view with the matching id under source, and
 * clears those fields again on unbind. Every lookup uses the required form, so a missing id, or a
 * view that is not of the expected class, fails while the binding is built rather than later
 * inside the fragment.
 */
package com.bellavio.aeon.customer.ui.xbase;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class BaseWebFragment_ViewBinding implements Unbinder
{
    private BaseWebFragment target;

    public BaseWebFragment_ViewBinding(BaseWebFragment target, View source)
    {
        this.target = target;
        target.viewContent = Utils.findRequiredViewAsType(source, R.id.viewContent, "field 'viewContent'",
                RelativeLayout.class);
        target.progressLoading =
                Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
        // These three fields are typed as plain View, so only the presence of each id is checked.
        target.buttonRetry = Utils.findRequiredView(source, R.id.buttonRetry, "field 'buttonRetry'");
        target.layoutTryAgain = Utils.findRequiredView(source, R.id.layoutTryAgain, "field 'layoutTryAgain'");
        target.viewContainer = Utils.findRequiredViewAsType(source, R.id.viewContainer, "field 'viewContainer'",
                ViewGroup.class);
        target.viewHeader = Utils.findRequiredViewAsType(source, R.id.viewHeader, "field 'viewHeader'", ConstraintLayout.class);
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitleBanner = Utils.findRequiredViewAsType(source, R.id.tvTitleBanner, "field 'tvTitleBanner'",
                AeonTextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", AeonTextView.class);
        target.toolbarHeader = Utils.findRequiredView(source, R.id.toolbarHeader, "field 'toolbarHeader'");
        // buttonDone is filled from the view with id btnMyGift.
        target.buttonDone = Utils.findRequiredViewAsType(source, R.id.btnMyGift, "field 'buttonDone'", Button.class);
    }

    /**
     * Works once: the target reference is cleared first, so a second call throws
     * IllegalStateException, and every field set in the constructor is nulled so the fragment
     * stops holding the views.
     */
    @Override
    public void unbind()
    {
        BaseWebFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.viewContent = null;
        target.progressLoading = null;
        target.buttonRetry = null;
        target.layoutTryAgain = null;
        target.viewContainer = null;
        target.viewHeader = null;
        target.ivBanner = null;
        target.ivBack = null;
        target.tvTitleBanner = null;
        target.tvDate = null;
        target.toolbarHeader = null;
        target.buttonDone = null;
    }
}
