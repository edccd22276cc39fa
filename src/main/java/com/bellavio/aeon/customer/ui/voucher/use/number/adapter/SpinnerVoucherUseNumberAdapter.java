/*
 * A string adapter for the number spinner. The base class calls back for two layout ids (the
 * closed item and the drop-down row), an item holder and a hint holder. ItemViewHolder finds
 * textName and writes each value into it; HintHolder only finds textHint and sets no text.
 */
package com.bellavio.aeon.customer.ui.voucher.use.number.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.ui.xbase.BaseSpinnerAdapter;

public class SpinnerVoucherUseNumberAdapter extends BaseSpinnerAdapter<String, SpinnerVoucherUseNumberAdapter.ItemViewHolder, SpinnerVoucherUseNumberAdapter.HintHolder> {

    /**
     * setHint is passed unchanged to the base adapter; the number dialog passes false.
     */
    public SpinnerVoucherUseNumberAdapter(Context context, boolean setHint) {
        super(context, setHint);
    }

    @Override
    protected ItemViewHolder provideViewHolder() {
        return new ItemViewHolder();
    }

    @Override
    protected HintHolder provideHintHolder() {
        return new HintHolder();
    }

    @Override
    protected int provideItemDropDownViewResource() {
        return R.layout.item_spinner_voucher_use_number_drop_down;
    }

    @Override
    protected int provideItemViewResource() {
        return R.layout.item_spinner_voucher_use_number;
    }

    public class ItemViewHolder extends BaseViewHolder {

        TextView textName;

        @Override
        public void bindViews(android.view.View rootView) {
            // textName must exist in whichever item layout the base inflates, or the lookup
            // returns null and bindData fails.
            textName = (TextView) rootView.findViewById(R.id.textName);
        }

        @Override
        public void bindData(Object data, int position) {
            // String.valueOf shows each string item as it is; a null item shows as "null".
            textName.setText(String.valueOf(data));
        }
    }

    public class HintHolder extends BaseHintHolder {

        TextView textHint;

        @Override
        public void bindViews(android.view.View rootView) {
            // Only the view is looked up; any hint text comes from the layout or the base class.
            textHint = (TextView) rootView.findViewById(R.id.textHint);
        }
    }
}
