/*
 * Backs a spinner of Branch items by filling in the hooks of BaseSpinnerAdapter: the three layouts
 * it inflates (selected item, drop-down row, hint) and the holder objects that bind them.
 * ItemViewHolder looks up textName in whichever view it is handed and shows the branch name.
 * HintHolder writes a fixed localized prompt into textHint. bindViews must run before bindData,
 * because bindData uses the TextView that bindViews stores.
 */
package com.bellavio.aeon.customer.ui.account.register.detail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.ui.xbase.BaseSpinnerAdapter;

public class SpinnerStoreAdapter extends BaseSpinnerAdapter<Branch, SpinnerStoreAdapter.ItemViewHolder, SpinnerStoreAdapter.HintHolder> {

    /**
     * isShowHint is passed to the base adapter unchanged; this class never reads it.
     */
    public SpinnerStoreAdapter(Context context, boolean isShowHint) {
        super(context, isShowHint);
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

    public class ItemViewHolder extends BaseSpinnerAdapter.BaseViewHolder {

        TextView textName;

        @Override
        public void bindViews(View view) {
            textName = view.findViewById(R.id.textName);
        }

        /**
         * data is cast to Branch without a check, so an item of any other type throws
         * ClassCastException here.
         */
        @Override
        public void bindData(Object data, int position) {
            textName.setText(((Branch) data).getName());
        }
    }

    public class HintHolder extends BaseSpinnerAdapter.BaseHintHolder {

        TextView textHint;

        @Override
        public void bindViews(View view) {
            textHint = view.findViewById(R.id.textHint);
            // The prompt is set once, when the hint view is bound, from the resources of that
            // view.
            textHint.setText(textHint.getResources().getString(R.string.registrationstore_default_option));
        }
    }
}
