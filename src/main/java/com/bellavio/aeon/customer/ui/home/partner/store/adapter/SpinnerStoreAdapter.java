/*
 * Adapts a list of categories to a spinner on top of BaseSpinnerAdapter. The base adapter is given
 * the layouts for the closed item and the drop-down rows, plus factories for the item holder and
 * the hint holder. Each item holder shows a category name; the hint holder only locates its text
 * view.
 */
package com.bellavio.aeon.customer.ui.home.partner.store.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion.CategoryResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseSpinnerAdapter;

public class SpinnerStoreAdapter extends BaseSpinnerAdapter<CategoryResponse, SpinnerStoreAdapter.ItemViewHolder, SpinnerStoreAdapter.HintHolder> {

    /**
     * showHint is only forwarded to the base adapter.
     */
    public SpinnerStoreAdapter(Context context, boolean showHint) {
        super(context, showHint);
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
        return R.layout.item_spinner_branch_promotion_drop_down;
    }

    @Override
    protected int provideItemViewResource() {
        return R.layout.item_spinner_branch_promotion;
    }

    public class ItemViewHolder extends BaseViewHolder {
        TextView textName;

        @Override
        public void bindViews(View convertView) {
            textName = convertView.findViewById(R.id.textName);
        }

        /**
         * data must be a CategoryResponse; any other object makes the cast throw
         * ClassCastException.
         */
        @Override
        public void bindData(Object data, int position) {
            CategoryResponse item = (CategoryResponse) data;
            textName.setText(item.getName());
        }

    }

    public class HintHolder extends BaseHintHolder {
        TextView textHint;

        /**
         * Only the view is looked up; nothing in this holder sets its text.
         */
        @Override
        public void bindViews(View convertView) {
            textHint = convertView.findViewById(R.id.textHint);
        }

    }
}
