/*
 * Binds each view field of a BaseWebLoyatemFragment to the view with the matching id under source,
 * including the WebView found under id wed, and clears the fields again on unbind. The required
 * lookups make a missing id, or a view that is not of the expected class, fail while the binding
 * is built, so the fragment never starts with one of these fields left null.
 */
package com.bellavio.aeon.customer.ui.xbase;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class BaseWebLoyatemFragment_ViewBinding implements Unbinder
{
    private BaseWebLoyatemFragment target;

    public BaseWebLoyatemFragment_ViewBinding(BaseWebLoyatemFragment target, View source)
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
        // webView is the field that loadWeb drives, and the view under wed must be a WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.wed, "field 'webView'", WebView.class);
    }

    /**
     * Usable once: target is cleared before the fields, so a second call throws
     * IllegalStateException; every field bound above is set back to null.
     */
    @Override
    public void unbind()
    {
        BaseWebLoyatemFragment target = this.target;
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
        target.webView = null;
    }
}
