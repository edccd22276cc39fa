/*
 * Wires MapFragment to its layout. Eleven views are stored in its fields, and three of them (the
 * contact, direction and in-out rows) also get click handlers that call onContactClick,
 * onClickFindDirection and showIndoorMap. The three clickable views are also kept in this object,
 * because unbind has to remove their listeners after it has nulled the fragment's fields. unbind
 * works once; a second call throws.
 */
package com.bellavio.aeon.customer.ui.other.map;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.HintSpinnerForMap;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

/**
 * Binds MapFragment's views by id and its click handlers, as ButterKnife's generated binding would.
 */
public class MapFragment_ViewBinding implements Unbinder {
    private MapFragment target;
    /**
     * These three hold the clickable rows only so unbind can detach their listeners; they are null
     * after unbind.
     */
    private View viewll_info_aeon_in_out;
    private View viewll_info_aeon_direction;
    private View viewll_info_aeon_contact;

    public MapFragment_ViewBinding(final MapFragment target, View source) {
        this.target = target;

        target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
        // The spinner field is bound to the spinnerSelect id, whose name differs from the field's.
        target.spinnerSelectBranch = Utils.findRequiredViewAsType(source, R.id.spinnerSelect, "field 'spinnerSelectBranch'", HintSpinnerForMap.class);
        // findRequiredView returns a plain View. castView then checks its type, so the untyped
        // view carries the listener while the field gets the LinearLayout.
        View llInfoAeonContactView = Utils.findRequiredView(source, R.id.ll_info_aeon_contact, "field 'llInfoAeonContact' and method 'onContactClick'");
        target.llInfoAeonContact = Utils.castView(llInfoAeonContactView, R.id.ll_info_aeon_contact, "field 'llInfoAeonContact'", LinearLayout.class);
        viewll_info_aeon_contact = llInfoAeonContactView;
        // DebouncingOnClickListener drops further debounced clicks, on any view, until the main
        // thread has moved past the first one. A quick double tap therefore calls onContactClick
        // only once.
        llInfoAeonContactView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactClick();
            }
        });
        View llInfoAeonDirectionView = Utils.findRequiredView(source, R.id.ll_info_aeon_direction, "field 'llInfoAeonDirection' and method 'onClickFindDirection'");
        target.llInfoAeonDirection = Utils.castView(llInfoAeonDirectionView, R.id.ll_info_aeon_direction, "field 'llInfoAeonDirection'", LinearLayout.class);
        viewll_info_aeon_direction = llInfoAeonDirectionView;
        llInfoAeonDirectionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFindDirection();
            }
        });
        View llInfoAeonInOutView = Utils.findRequiredView(source, R.id.ll_info_aeon_in_out, "field 'llInfoAeonInOut' and method 'showIndoorMap'");
        target.llInfoAeonInOut = Utils.castView(llInfoAeonInOutView, R.id.ll_info_aeon_in_out, "field 'llInfoAeonInOut'", LinearLayout.class);
        viewll_info_aeon_in_out = llInfoAeonInOutView;
        llInfoAeonInOutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showIndoorMap();
            }
        });
        target.txtAeonName = Utils.findRequiredViewAsType(source, R.id.txt_info_aeon_name, "field 'txtAeonName'", TextView.class);
        target.txtAeonAddress = Utils.findRequiredViewAsType(source, R.id.txt_info_aeon_address, "field 'txtAeonAddress'", TextView.class);
        // layoutSelect, viewInfoAeon and viewInfoStore are needed only as plain Views.
        target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layoutSelect, "field 'layoutSelect'", View.class);
        target.recyclerMapPromotion = Utils.findRequiredViewAsType(source, R.id.recyclerMapPromotion, "field 'recyclerMapPromotion'", LoadMoreRecyclerView.class);
        target.viewInfoAeon = Utils.findRequiredViewAsType(source, R.id.view_info_aeon, "field 'viewInfoAeon'", View.class);
        target.viewInfoStore = Utils.findRequiredViewAsType(source, R.id.view_info_store, "field 'viewInfoStore'", View.class);
    }

    @Override
    public void unbind() {
        MapFragment target = this.target;
        // This check runs before anything is cleared, so a second unbind throws rather than
        // failing on the nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressLoading = null;
        target.spinnerSelectBranch = null;
        target.llInfoAeonContact = null;
        target.llInfoAeonDirection = null;
        target.llInfoAeonInOut = null;
        target.txtAeonName = null;
        target.txtAeonAddress = null;
        target.layoutSelect = null;
        target.recyclerMapPromotion = null;
        target.viewInfoAeon = null;
        target.viewInfoStore = null;

        // The listeners capture the fragment, so they are removed here; left in place, they would
        // keep the fragment reachable from the views.
        viewll_info_aeon_in_out.setOnClickListener(null);
        viewll_info_aeon_in_out = null;
        viewll_info_aeon_direction.setOnClickListener(null);
        viewll_info_aeon_direction = null;
        viewll_info_aeon_contact.setOnClickListener(null);
        viewll_info_aeon_contact = null;
    }
}
