/*
 * Backs a spinner of TypeReason items through BaseSpinnerAdapter, using the same three
 * store-register layouts as the other two spinner adapters in this package. Each row's textName
 * shows the reason's getValue() text. The hint holder writes a fixed prompt string into textHint.
 * The holder class name matches the one in the ticket adapter, but it is a separate inner class of
 * this adapter.
 */
package com.bellavio.aeon.customer.ui.account.register.detail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.ui.xbase.BaseSpinnerAdapter;
import com.tv.core.domain.model.izihelp.TypeReason;

public class SpinnerTypeReasonAdapter extends BaseSpinnerAdapter<TypeReason, SpinnerTypeReasonAdapter.ItemViewHolderTicket, SpinnerTypeReasonAdapter.HintHolder> {

    /**
     * The isShowHint flag is only forwarded to the base class.
     */
    public SpinnerTypeReasonAdapter(Context context, boolean isShowHint) {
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
         * data must be a TypeReason; any other type throws ClassCastException during the cast.
         */
        @Override
        public void bindData(Object data, int position) {
            textName.setText(((TypeReason) data).getValue());
        }
    }

    public class HintHolder extends BaseSpinnerAdapter.BaseHintHolder {

        TextView textHint;

        @Override
        public void bindViews(View view) {
            textHint = view.findViewById(R.id.textHint);
            // Unlike the other adapters, this one reads the prompt through getContext() rather
            // than getResources(); both load the same kind of string resource.
            textHint.setText(textHint.getContext().getString(R.string.CHOOSE_REASON_IZHELP));
        }
    }
}
