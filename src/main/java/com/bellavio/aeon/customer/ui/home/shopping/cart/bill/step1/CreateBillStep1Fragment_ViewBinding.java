/*
 * Binds the bill step fragment's view fields and click handlers to views in its root layout using
 * the ButterKnife helpers, then undoes all of it on unbind. Each required lookup fails if the id
 * is missing or the view has the wrong type. The three clickable views are kept in their own
 * fields so their listeners can be removed later, and unbind may run only once.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step1;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.CustomCorner2ImageView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.delivery.CustomBillStepView;

public class CreateBillStep1Fragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it and uses null to detect a second call.
     */
    private CreateBillStep1Fragment target;

    /**
     * Clickable views held until unbind so their click listeners can be cleared.
     */
    private View viewClickEmptyImage;
    private View viewButtonContinueToOrder;
    private View viewCancel;

    /**
     * Fields are assigned in layout lookup order, and all of them must exist in the source view or
     * construction fails.
     */
    public CreateBillStep1Fragment_ViewBinding(final CreateBillStep1Fragment target, View source) {
        this.target = target;

        View view;
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.customStepByStep = Utils.findRequiredViewAsType(source, R.id.customStepByStep, "field 'customStepByStep'", CustomBillStepView.class);
        target.billSwitcher = Utils.findRequiredViewAsType(source, R.id.billSwitcher, "field 'billSwitcher'", AppCompatCheckBox.class);
        target.manualTitle = Utils.findRequiredViewAsType(source, R.id.manualTitle, "field 'manualTitle'", AeonTextView.class);
        target.captureTitle = Utils.findRequiredViewAsType(source, R.id.captureTitle, "field 'captureTitle'", AeonTextView.class);
        target.recyclerManual = Utils.findRequiredViewAsType(source, R.id.recyclerManual, "field 'recyclerManual'", LoadMoreRecyclerView.class);
        target.relativeLayoutCapture = Utils.findRequiredViewAsType(source, R.id.relativeLayoutCapture, "field 'relativeLayoutCapture'", RelativeLayout.class);
        target.emptyImageLayout = Utils.findRequiredViewAsType(source, R.id.emptyImageLayout, "field 'emptyImageLayout'", RelativeLayout.class);
        // The lookup description names both the field and the handler method, so a missing view
        // reports which binding failed.
        view = Utils.findRequiredView(source, R.id.clickEmptyImage, "field 'clickEmptyImage' and method 'pickImage'");
        target.clickEmptyImage = Utils.castView(view, R.id.clickEmptyImage, "field 'clickEmptyImage'", RelativeLayout.class);
        viewClickEmptyImage = view;
        // The debouncing listener forwards a click to the fragment's handler while dropping rapid
        // repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.pickImage();
            }
        });
        target.thumbnailLayout = Utils.findRequiredViewAsType(source, R.id.thumbnailLayout, "field 'thumbnailLayout'", LinearLayout.class);
        target.pickImageView = Utils.findRequiredViewAsType(source, R.id.pickImageView, "field 'pickImageView'", ImageButton.class);
        target.boxBillInfo = Utils.findRequiredViewAsType(source, R.id.boxBillInfo, "field 'boxBillInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.buttonContinueToOrder, "field 'buttonContinueToOrder' and method 'continueToOrder'");
        target.buttonContinueToOrder = Utils.castView(view, R.id.buttonContinueToOrder, "field 'buttonContinueToOrder'", AeonButton.class);
        viewButtonContinueToOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.continueToOrder();
            }
        });
        target.textTotalPrice = Utils.findRequiredViewAsType(source, R.id.textTotalPrice, "field 'textTotalPrice'", AeonTextView.class);
        target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", CustomCorner2ImageView.class);
        target.textThumbnail = Utils.findRequiredViewAsType(source, R.id.textThumbnail, "field 'textThumbnail'", AeonTextView.class);
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancelThumbnail'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", ImageButton.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.cancelThumbnail();
            }
        });
    }

    @Override
    public void unbind() {
        CreateBillStep1Fragment target = this.target;
        // A second unbind fails rather than clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.customStepByStep = null;
        target.billSwitcher = null;
        target.manualTitle = null;
        target.captureTitle = null;
        target.recyclerManual = null;
        target.relativeLayoutCapture = null;
        target.emptyImageLayout = null;
        target.clickEmptyImage = null;
        target.thumbnailLayout = null;
        target.pickImageView = null;
        target.boxBillInfo = null;
        target.buttonContinueToOrder = null;
        target.textTotalPrice = null;
        target.thumbnail = null;
        target.textThumbnail = null;
        target.cancel = null;

        // Listeners are removed from the held views so they no longer call into the fragment once
        // it is unbound.
        viewClickEmptyImage.setOnClickListener(null);
        viewClickEmptyImage = null;
        viewButtonContinueToOrder.setOnClickListener(null);
        viewButtonContinueToOrder = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
