/*
 * Backs a spinner of StoreTicket items through the same BaseSpinnerAdapter hooks as the Branch
 * adapter, and reuses its three item_spinner_store_register layouts. Editing those layouts
 * therefore changes both spinners. ItemViewHolderTicket shows each ticket's getValue() text in
 * textName, and HintHolder fills textHint with a fixed prompt string. bindViews must run before
 * bindData, which relies on the field that bindViews sets.
 */
package com.bellavio.aeon.customer.ui.account.register.detail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.ui.xbase.BaseSpinnerAdapter;
import com.tv.core.domain.model.izihelp.StoreTicket;

public class SpinnerStoreTicketAdapter extends BaseSpinnerAdapter<StoreTicket, SpinnerStoreTicketAdapter.ItemViewHolderTicket, SpinnerStoreTicketAdapter.HintHolder> {

    /**
     * isShowHint goes straight to the base constructor and is not kept here.
     */
    public SpinnerStoreTicketAdapter(Context context, boolean isShowHint) {
        super(context, isShowHint);
    }

    @Override
    protected ItemViewHolderTicket provideViewHolder() {
        return new ItemViewHolderTicket();
    }

    @Override
    protected HintHolder provideHintHolder() {
        return new HintHolder();
    }

    @Override
    protected int provideHintResource() {
        return R.layout.item_spinner_store_register_hint;
    }

    @Override
    protected int provideItemDropDownViewResource() {
        return R.layout.item_spinner_store_register_drop_down;
    }

    @Override
    protected int provideItemViewResource() {
        return R.layout.item_spinner_store_register;
    }

    public class ItemViewHolderTicket extends BaseSpinnerAdapter.BaseViewHolder {

        TextView textName;

        @Override
        public void bindViews(View view) {
            textName = view.findViewById(R.id.textName);
        }

        /**
         * The item is cast to StoreTicket unchecked, so an item of another type fails with
         * ClassCastException.
         */
        @Override
        public void bindData(Object data, int position) {
            textName.setText(((StoreTicket) data).getValue());
        }
    }

    public class HintHolder extends BaseSpinnerAdapter.BaseHintHolder {

        TextView textHint;

        @Override
        public void bindViews(View view) {
            textHint = view.findViewById(R.id.textHint);
            // The hint text is resolved through the hint view's own resources each time that view
            // is bound.
            textHint.setText(textHint.getResources().getString(R.string.CHOOSE_STORE_IZHELP));
        }
    }
}
