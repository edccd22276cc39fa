/*
 * Connects OrderDetailsFragment to its inflated layout. The constructor looks up each view id in
 * source, casts it and stores it in the fragment's matching field, and attaches click listeners
 * that forward to the fragment's three click handlers. unbind reverses this by nulling the fields
 * and detaching the listeners, and it can succeed only once per binding. The description strings
 * given to Utils appear in the error raised when a required view is missing or has the wrong type.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class OrderDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private OrderDetailsFragment target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View cancelOrderView;
    private View ratingView;
    private View expandStatusView;

    public OrderDetailsFragment_ViewBinding(final OrderDetailsFragment target, View source) {
        this.target = target;

        // Each lookup requires the id to exist under source and the view to be of the given class,
        // and fails at bind time otherwise.
        target.titleExpand = Utils.findRequiredViewAsType(source, R.id.titleExpand, "field 'titleExpand'", AeonTextView.class);
        target.iconExpand = Utils.findRequiredViewAsType(source, R.id.iconExpand, "field 'iconExpand'", ImageView.class);
        target.expandOrderStatus = Utils.findRequiredViewAsType(source, R.id.expandOrderStatus, "field 'expandOrderStatus'", LinearLayout.class);
        target.currentStatusName = Utils.findRequiredViewAsType(source, R.id.currentStatusName, "field 'currentStatusName'", AeonTextView.class);
        target.contentCustomerNote = Utils.findRequiredViewAsType(source, R.id.contentCustomerNote, "field 'contentCustomerNote'", LinearLayout.class);
        target.customerNote = Utils.findRequiredViewAsType(source, R.id.customerNote, "field 'customerNote'", AeonTextView.class);
        target.staffNote = Utils.findRequiredViewAsType(source, R.id.staffNote, "field 'staffNote'", AeonTextView.class);
        target.orderTemporaryTotal = Utils.findRequiredViewAsType(source, R.id.orderTemporaryTotal, "field 'orderTemporaryTotal'", AeonTextView.class);
        target.totalDeliveryFee = Utils.findRequiredViewAsType(source, R.id.totalDeliveryFee, "field 'totalDeliveryFee'", AeonTextView.class);
        target.orderTotal = Utils.findRequiredViewAsType(source, R.id.orderTotal, "field 'orderTotal'", AeonTextView.class);
        target.orderPoint = Utils.findRequiredViewAsType(source, R.id.orderPoint, "field 'orderPoint'", AeonTextView.class);
        target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tvPayment, "field 'tvPayment'", AeonTextView.class);
        target.recipientName = Utils.findRequiredViewAsType(source, R.id.recipientName, "field 'recipientName'", AeonTextView.class);
        target.recipientPhone = Utils.findRequiredViewAsType(source, R.id.recipientPhone, "field 'recipientPhone'", AeonTextView.class);
        target.recipientAddress = Utils.findRequiredViewAsType(source, R.id.recipientAddress, "field 'recipientAddress'", AeonTextView.class);
        target.recyclerProductInOrder = Utils.findRequiredViewAsType(source, R.id.recyclerProductInOrder, "field 'recyclerProductInOrder'", LoadMoreRecyclerView.class);
        target.recyclerOrderStatus = Utils.findRequiredViewAsType(source, R.id.recyclerOrderStatus, "field 'recyclerOrderStatus'", LoadMoreRecyclerView.class);
        target.contentOrder = Utils.findRequiredViewAsType(source, R.id.contentOrder, "field 'contentOrder'", LinearLayout.class);
        target.contentOrderError = Utils.findRequiredViewAsType(source, R.id.contentOrderError, "field 'contentOrderError'", LinearLayout.class);

        // One lookup serves both the field and the click handler, so castView checks the type of
        // the view already found instead of searching again.
        View view = Utils.findRequiredView(source, R.id.buttonCancelOrder, "field 'buttonCancelOrder' and method 'onButtonCancelOrderClicked'");
        target.buttonCancelOrder = Utils.castView(view, R.id.buttonCancelOrder, "field 'buttonCancelOrder'", AeonButton.class);
        cancelOrderView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread posts its reset,
        // so taps that arrive back to back reach the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonCancelOrderClicked();
            }
        });
        target.contentRating = Utils.findRequiredViewAsType(source, R.id.contentRating, "field 'contentRating'", LinearLayout.class);
        target.ratingTitle = Utils.findRequiredViewAsType(source, R.id.ratingTitle, "field 'ratingTitle'", AeonTextView.class);
        target.ratingDes = Utils.findRequiredViewAsType(source, R.id.ratingDes, "field 'ratingDes'", AeonTextView.class);

        view = Utils.findRequiredView(source, R.id.ratingButton, "field 'ratingButton' and method 'onRatingButtonClicked'");
        target.ratingButton = Utils.castView(view, R.id.ratingButton, "field 'ratingButton'", AeonButton.class);
        ratingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRatingButtonClicked();
            }
        });
        target.ratingIcon = Utils.findRequiredViewAsType(source, R.id.ratingIcon, "field 'ratingIcon'", ImageView.class);
        target.llNoteAddress = Utils.findRequiredViewAsType(source, R.id.llNoteAddress, "field 'llNoteAddress'", LinearLayout.class);
        target.tvNoteAddress = Utils.findRequiredViewAsType(source, R.id.tvNoteAddress, "field 'tvNoteAddress'", AeonTextView.class);
        target.layoutGiftInOrder = Utils.findRequiredViewAsType(source, R.id.layoutGiftInOrder, "field 'layoutGiftInOrder'", LinearLayout.class);
        target.tvTotalGift = Utils.findRequiredViewAsType(source, R.id.tvTotalGift, "field 'tvTotalGift'", AeonTextView.class);
        target.recyclerGiftHotDealInOrder = Utils.findRequiredViewAsType(source, R.id.recyclerGiftHotDealInOrder, "field 'recyclerGiftHotDealInOrder'", LoadMoreRecyclerView.class);

        // The expand button has no field in the fragment, only a handler, so it is found without a
        // cast and held only here.
        view = Utils.findRequiredView(source, R.id.buttonExpandOrderStatus, "method 'onButtonExpandOrderStatusClicked'");
        expandStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonExpandOrderStatusClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailsFragment target = this.target;
        // Guards against a second call, because the first unbind clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the fragment outlive its view hierarchy without
        // holding on to it.
        target.titleExpand = null;
        target.iconExpand = null;
        target.expandOrderStatus = null;
        target.currentStatusName = null;
        target.contentCustomerNote = null;
        target.customerNote = null;
        target.staffNote = null;
        target.orderTemporaryTotal = null;
        target.totalDeliveryFee = null;
        target.orderTotal = null;
        target.orderPoint = null;
        target.tvPayment = null;
        target.recipientName = null;
        target.recipientPhone = null;
        target.recipientAddress = null;
        target.recyclerProductInOrder = null;
        target.recyclerOrderStatus = null;
        target.contentOrder = null;
        target.contentOrderError = null;
        target.buttonCancelOrder = null;
        target.contentRating = null;
        target.ratingTitle = null;
        target.ratingDes = null;
        target.ratingButton = null;
        target.ratingIcon = null;
        target.llNoteAddress = null;
        target.tvNoteAddress = null;
        target.layoutGiftInOrder = null;
        target.tvTotalGift = null;
        target.recyclerGiftHotDealInOrder = null;

        // Listeners are removed from the stored views so they no longer call into the fragment,
        // and then the references are dropped.
        cancelOrderView.setOnClickListener(null);
        cancelOrderView = null;
        ratingView.setOnClickListener(null);
        ratingView = null;
        expandStatusView.setOnClickListener(null);
        expandStatusView = null;
    }
}
