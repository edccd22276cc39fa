/*
 * Spinner adapter that shows voucher number choices as strings. It gives the closed spinner and
 * its drop-down separate layouts and passes an optional hint row to the base class.
 */
package com.bellavio.aeon.customer.ui.voucher.add.number.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.ui.xbase.BaseSpinnerAdapter;

public class SpinnerVoucherNumberAdapter extends BaseSpinnerAdapter<String, SpinnerVoucherNumberAdapter.ItemViewHolder, SpinnerVoucherNumberAdapter.HintHolder> {

    public SpinnerVoucherNumberAdapter(Context context, boolean shouldShowHint) {
        super(context, shouldShowHint);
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
    protected int provideItemViewResource() {
        return R.layout.item_spinner_voucher_number;
    }

    @Override
    protected int provideItemDropDownViewResource() {
        return R.layout.item_spinner_voucher_number_drop_down;
    }

    public class ItemViewHolder extends BaseViewHolder {
        TextView textName;

        @Override
        public void bindViews(View view) {
            textName = view.findViewById(R.id.textName);
        }

        @Override
        public void bindData(Object object, int position) {
            // String.valueOf accepts any object and prints "null" for a null item.
            textName.setText(String.valueOf(object));
        }
    }

    /**
     * bindViews only looks up the hint text view, and this class sets no text on it.
     */
    public class HintHolder extends BaseHintHolder {
        TextView textHint;

        @Override
        public void bindViews(View view) {
            textHint = view.findViewById(R.id.textHint);
        }
    }
}
