/*
 * Binds the fragment's view fields to their views in an inflated layout and clears them again
 * later. The constructor looks up each view by id in the source view, casts it to the field's type
 * and assigns it to the fragment, and it fails if a view is missing. unbind sets every one of
 * those fields back to null.
 */
package com.bellavio.aeon.customer.ui.home.gift.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.glide.slider.library.SliderLayout;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.MyWebView;

/**
 * Holds the fragment only between construction and unbind, and uses the null target to detect a
 * second unbind.
 */
public class GiftDetailFragment_ViewBinding implements Unbinder {
    private GiftDetailFragment target;

    @UiThread
    public GiftDetailFragment_ViewBinding(GiftDetailFragment target, View source) {
        this.target = target;

        target.imageContent = Utils.findRequiredViewAsType(source, R.id.imageContent, "field 'imageContent'", ImageView.class);
        target.countDownView = Utils.findRequiredViewAsType(source, R.id.countDownView, "field 'countDownView'", LinearLayout.class);
        target.textContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'textContent'", AeonTextView.class);
        target.textVendor = Utils.findRequiredViewAsType(source, R.id.textVendor, "field 'textVendor'", AeonTextView.class);
        target.contentVendor = Utils.findRequiredViewAsType(source, R.id.valueVendor, "field 'contentVendor'", AeonTextView.class);
        target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", AeonTextView.class);
        target.webDescription = Utils.findRequiredViewAsType(source, R.id.webDescription, "field 'webDescription'", MyWebView.class);
        target.recyclerGiftLocation = Utils.findRequiredViewAsType(source, R.id.recyclerGiftLocation, "field 'recyclerGiftLocation'", LoadMoreRecyclerView.class);
        target.giftButton = Utils.findRequiredViewAsType(source, R.id.receiveGift, "field 'giftButton'", AeonButton.class);
        target.textHighlight = Utils.findRequiredViewAsType(source, R.id.textHighlight, "field 'textHighlight'", AeonTextView.class);
        target.contentGiftDetailError = Utils.findRequiredViewAsType(source, R.id.contentGiftDetailError, "field 'contentGiftDetailError'", LinearLayout.class);
        target.contentGiftDetail = Utils.findRequiredViewAsType(source, R.id.contentGiftDetail, "field 'contentGiftDetail'", RelativeLayout.class);
        target.sliderGiftDetail = Utils.findRequiredViewAsType(source, R.id.sliderGiftDetail, "field 'sliderGiftDetail'", SliderLayout.class);
        target.llQrCode = Utils.findRequiredViewAsType(source, R.id.llQrCode, "field 'llQrCode'", LinearLayout.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
        target.tvQrCode = Utils.findRequiredViewAsType(source, R.id.tvQrCode, "field 'tvQrCode'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GiftDetailFragment target = this.target;
        // A second call throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so this binding keeps no reference
        // to the fragment afterwards.
        this.target = null;

        target.imageContent = null;
        target.countDownView = null;
        target.textContent = null;
        target.textVendor = null;
        target.contentVendor = null;
        target.textDate = null;
        target.webDescription = null;
        target.recyclerGiftLocation = null;
        target.giftButton = null;
        target.textHighlight = null;
        target.contentGiftDetailError = null;
        target.contentGiftDetail = null;
        target.sliderGiftDetail = null;
        target.llQrCode = null;
        target.ivQrCode = null;
        target.tvQrCode = null;
    }
}
