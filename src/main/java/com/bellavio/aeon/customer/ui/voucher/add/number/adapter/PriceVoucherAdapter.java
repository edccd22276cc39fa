/*
 * Lists voucher price options with exactly one selected at a time, placing header and footer rows
 * around the items. The selection index is kept in the adapter and copied into each item's
 * isChecked flag when its row binds. A click moves the selection, redraws every row and passes the
 * chosen item to the listener.
 */
package com.bellavio.aeon.customer.ui.voucher.add.number.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.PriceVoucherResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class PriceVoucherAdapter extends BaseAdapter<PriceVoucherAdapter.ItemViewHolder, PriceVoucherAdapter.ItemListener, PriceVoucherResponse> {

    /**
     * An index into data, not an adapter position; it starts on the first option.
     */
    public int currentSelectedPos = 0;

    /**
     * Throws if data is empty or the selection index is out of range.
     */
    public String getType() {
        return data.get(currentSelectedPos).type;
    }

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_voucher_price_2));
    }

    @Override
    protected HeaderViewHolder getHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(createView(parent, R.layout.item_home_incentive_header));
    }

    @Override
    protected FooterViewHolder getFooterViewHolder(ViewGroup parent) {
        return new FooterViewHolder(createView(parent, R.layout.item_home_incentive_footer));
    }

    public class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.imageCheck)
        ImageView imageCheck;
        @BindView(R.id.imageBackground)
        ImageView imageBackground;
        @BindView(R.id.textPrice)
        TextView textPrice;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View view) {
                    // Subtracting one accounts for the header row ahead of the items, so the row
                    // at adapter position 1 maps to data index 0.
                    currentSelectedPos = getAdapterPosition() - 1;
                    // A full redraw lets the old row lose its check mark while the new one gains
                    // it.
                    notifyDataSetChanged();
                    if (itemListener != null) {
                        itemListener.onClick(data.get(currentSelectedPos));
                    }
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            PriceVoucherResponse response = data.get(position);
            // isChecked is rewritten on every bind, so the flag on each data item follows the
            // adapter's selection.
            response.isChecked = position == currentSelectedPos;
            textPrice.setText(response.title);
            if (response.isChecked) {
                imageCheck.setImageResource(R.drawable.ic_voucher_checked);
            } else {
                imageCheck.setImageResource(R.drawable.ic_voucher_un_checked);
            }
            ImageUtils.loadDrawable(imageBackground, R.drawable.ic_voucher_item_background);
        }
    }

    public interface ItemListener extends BaseItemListener {

        void onClick(PriceVoucherResponse item);

    }

}
