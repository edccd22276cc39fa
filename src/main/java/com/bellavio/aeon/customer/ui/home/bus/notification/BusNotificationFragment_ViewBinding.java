/*
 * Wires BusNotificationFragment to its inflated layout: the constructor looks up each view by id,
 * stores it in the fragment's fields, and attaches one debounced click listener to the
 * current-stop card that calls onCurrentBusLocationLayoutClick. unbind must be called once, after
 * the constructor; it nulls the fragment's view fields and detaches that listener, so the fragment
 * keeps no views after its layout is gone.
 */
package com.bellavio.aeon.customer.ui.home.bus.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.InterceptTouchEventLinearLayout;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.bus.TimeBoxView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds BusNotificationFragment's views by id and its click handlers, as ButterKnife's generated binding would.
 */
public class BusNotificationFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null afterwards marks the binding as already
     * released.
     */
    private BusNotificationFragment target;
    /**
     * Kept only so unbind can remove the click listener set on the current-stop card.
     */
    private View viewlayoutCurrentBusLocation;

    public BusNotificationFragment_ViewBinding(final BusNotificationFragment target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the id is missing from
        // the layout or the view is not of the given class, so a layout change shows up when the
        // fragment's view is created rather than as a null later on.
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", View.class);
        target.imageRight = Utils.findRequiredViewAsType(source, R.id.imageRight, "field 'imageRight'", View.class);
        target.imageContent = Utils.findRequiredViewAsType(source, R.id.imageContent, "field 'imageContent'", ImageView.class);
        target.fromView = Utils.findRequiredViewAsType(source, R.id.fromView, "field 'fromView'", AeonTextView.class);
        target.exchangeView = Utils.findRequiredViewAsType(source, R.id.exchangeView, "field 'exchangeView'", FloatingActionButton.class);
        target.toView = Utils.findRequiredViewAsType(source, R.id.toView, "field 'toView'", AeonTextView.class);
        // The card needs both a field and a click handler, so the view is fetched once untyped,
        // then cast for the field and reused for the listener.
        View layoutCurrentBusLocationView = Utils.findRequiredView(source, R.id.layoutCurrentBusLocation, "field 'layoutCurrentBusLocation' and method 'onCurrentBusLocationLayoutClick'");
        target.layoutCurrentBusLocation = Utils.castView(layoutCurrentBusLocationView, R.id.layoutCurrentBusLocation, "field 'layoutCurrentBusLocation'", CardView.class);
        viewlayoutCurrentBusLocation = layoutCurrentBusLocationView;
        // ButterKnife's debouncing listener ignores a repeat tap that arrives before the previous
        // one has been processed, so a quick double tap runs onCurrentBusLocationLayoutClick only
        // once.
        layoutCurrentBusLocationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCurrentBusLocationLayoutClick(p0);
            }
        });
        target.currentBusLocationName = Utils.findRequiredViewAsType(source, R.id.currentBusLocationName, "field 'currentBusLocationName'", AeonTextView.class);
        target.iconExpanse = Utils.findRequiredViewAsType(source, R.id.icon_expanse, "field 'iconExpanse'", ImageView.class);
        target.listBusLocation = Utils.findRequiredViewAsType(source, R.id.listBusLocation, "field 'listBusLocation'", CardView.class);
        target.recyclerBusLocation = Utils.findRequiredViewAsType(source, R.id.recyclerBusLocation, "field 'recyclerBusLocation'", LoadMoreRecyclerView.class);
        target.specialTimeView = Utils.findRequiredViewAsType(source, R.id.special_time_view, "field 'specialTimeView'", LinearLayout.class);
        target.iconSpecial = Utils.findRequiredViewAsType(source, R.id.iconSpecial, "field 'iconSpecial'", ImageView.class);
        target.textSpecial = Utils.findRequiredViewAsType(source, R.id.textSpecial, "field 'textSpecial'", AeonTextView.class);
        target.collectionPickTime = Utils.findRequiredViewAsType(source, R.id.collectionPickTime, "field 'collectionPickTime'", TimeBoxView.class);
        target.collectionAlarmTime = Utils.findRequiredViewAsType(source, R.id.collectionAlarmTime, "field 'collectionAlarmTime'", TimeBoxView.class);
        target.saveNotificationButton = Utils.findRequiredViewAsType(source, R.id.saveNotificationButton, "field 'saveNotificationButton'", AeonButton.class);
        target.contentError = Utils.findRequiredViewAsType(source, R.id.contentError, "field 'contentError'", LinearLayout.class);
        target.skipButton = Utils.findRequiredViewAsType(source, R.id.skipButton, "field 'skipButton'", AeonTextView.class);
        target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", AeonTextView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", InterceptTouchEventLinearLayout.class);
    }

    @Override
    public void unbind() {
        BusNotificationFragment target = this.target;
        // A second unbind call throws here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field stops the fragment from keeping these views reachable after its
        // layout is gone; any fragment code that touches these fields after unbind will see null.
        target.imageBack = null;
        target.imageRight = null;
        target.imageContent = null;
        target.fromView = null;
        target.exchangeView = null;
        target.toView = null;
        target.layoutCurrentBusLocation = null;
        target.currentBusLocationName = null;
        target.iconExpanse = null;
        target.listBusLocation = null;
        target.recyclerBusLocation = null;
        target.specialTimeView = null;
        target.iconSpecial = null;
        target.textSpecial = null;
        target.collectionPickTime = null;
        target.collectionAlarmTime = null;
        target.saveNotificationButton = null;
        target.contentError = null;
        target.skipButton = null;
        target.deleteButton = null;
        target.swipeRefresh = null;
        target.mainLayout = null;

        // Removing the listener drops the card's reference back to the fragment held by the
        // anonymous class, then the saved view itself is released.
        viewlayoutCurrentBusLocation.setOnClickListener(null);
        viewlayoutCurrentBusLocation = null;
    }
}
