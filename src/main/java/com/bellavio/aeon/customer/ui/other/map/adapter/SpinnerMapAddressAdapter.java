/*
 * Feeds Branch objects to a spinner by giving the base spinner adapter its own holders and
 * layouts: one layout for the closed spinner and another for each drop-down row. The hint holder
 * is used according to the createHint flag passed to the constructor. Item rows show the branch
 * name.
 */
package com.bellavio.aeon.customer.ui.other.map.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.ui.xbase.BaseSpinnerAdapter;

public class SpinnerMapAddressAdapter extends BaseSpinnerAdapter<Branch, SpinnerMapAddressAdapter.ItemViewHolder, SpinnerMapAddressAdapter.HintHolder> {

    public SpinnerMapAddressAdapter(Context context, boolean createHint) {
        super(context, createHint);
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
        return R.layout.item_spinner_mall_drop_down;
    }

    @Override
    protected int provideItemViewResource() {
        return R.layout.item_spinner_mall;
    }

    public class ItemViewHolder extends BaseSpinnerAdapter.BaseViewHolder {
        TextView textName;

        @Override
        public void bindViews(View view) {
            textName = view.findViewById(R.id.textName);
        }

        @Override
        public void bindData(Object object, int position) {
            // The cast throws ClassCastException if the adapter holds anything other than Branch
            // objects.
            Branch branch = ((Branch) object);
            textName.setText(branch.getName());
        }
    }

    public class HintHolder extends BaseSpinnerAdapter.BaseHintHolder {
        TextView textHint;

        @Override
        public void bindViews(View view) {
            textHint = view.findViewById(R.id.textHint);
            // The hint text is set from a string resource each time the views are bound, so it
            // follows the app's current language.
            textHint.setText(textHint.getResources().getString(R.string.map_hint_select_aeon));
        }
    }
}
