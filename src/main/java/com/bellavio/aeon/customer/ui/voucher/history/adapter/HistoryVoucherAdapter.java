/*
 * Renders voucher history entries as list rows, with an empty-state layout supplied to the base
 * adapter. Each row shows the entry's date and time, and then, depending on its type, either a use
 * line or a redeem line with its own title, text and icon. The data list and the listener live in
 * the base class, and ItemListener declares no members of its own.
 */
package com.bellavio.aeon.customer.ui.voucher.history.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.HistoryVoucherResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.data.DateUtils;
import com.bellavio.aeon.customer.utils.data.StringUtil;

public class HistoryVoucherAdapter extends BaseAdapter<HistoryVoucherAdapter.ItemViewHolder, HistoryVoucherAdapter.ItemListener, HistoryVoucherResponse.Voucher> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_history_voucher));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.layout_empty_voucher_history));
    }

    public class ItemViewHolder extends BaseItemViewHolder {

        @BindView(R.id.imageIcon)
        ImageView imageIcon;
        @BindView(R.id.textType)
        TextView textType;
        @BindView(R.id.textDate)
        TextView textDate;
        @BindView(R.id.textContent)
        TextView textContent;
        @BindView(R.id.textTime)
        TextView textTime;
        @BindView(R.id.textStaffId)
        TextView textStaffId;
        @BindView(R.id.layoutStaff)
        LinearLayout layoutStaff;
        @BindView(R.id.viewLineDivide)
        View viewLineDivide;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            HistoryVoucherResponse.Voucher item = data.get(position);
            textDate.setText(DateUtils.formatDate(itemView.getContext(), item.createdAt));
            textTime.setText(DateUtils.formatTime(item.createdAt));
            // Type 2 is shown as a use entry, with its amount and its value formatted as a price
            // in the money unit; every other type, including unknown ones, falls through to the
            // redeem branch.
            if (item.type == 2) {

                textType.setText(itemView.getResources().getString(R.string.history_title_usevoucher));
                // The staff row is hidden in both branches, so textStaffId is never shown by this
                // binder.
                layoutStaff.setVisibility(View.GONE);
                String price = StringUtil.getNumberText(item.value) + itemView.getResources().getString(R.string.money_unit);
                textContent.setText(itemView.getResources().getString(R.string.history_title_usevouchercontent, String.valueOf(item.amount), price));
                imageIcon.setImageResource(R.drawable.ic_voucher_history_use);
            } else {
                textType.setText(itemView.getResources().getString(R.string.history_title_redeemvoucher));
                layoutStaff.setVisibility(View.GONE);
                // A null value leaves the price slot empty instead of showing the unit alone;
                // unlike the use branch, the value is not passed through getNumberText here.
                textContent.setText(itemView.getResources().getString(R.string.history_title_redeemvouchercontent, String.valueOf(item.point), String.valueOf(item.amount), item.value == null ? "" : item.value + itemView.getResources().getString(R.string.money_unit)));
                imageIcon.setImageResource(R.drawable.ic_voucher_history_add);
            }
            // The divider is hidden on the first row only; because holders are reused, it has to
            // be set back to visible for every other position.
            if (position == 0)
                viewLineDivide.setVisibility(View.INVISIBLE);
            else
                viewLineDivide.setVisibility(View.VISIBLE);
        }
    }

    public interface ItemListener extends BaseItemListener {

    }
}
