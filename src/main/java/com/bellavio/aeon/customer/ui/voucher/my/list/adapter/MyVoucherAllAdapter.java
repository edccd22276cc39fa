/*
 * Shows vouchers in a list with header and footer rows and lets the user tap rows to check
 * vouchers. Each tap flips isChecked on the data item, updates countCheck and reports the new
 * count to the listener. Binding picks an in-progress or regular layout and styles the expiry text
 * by the voucher's date state. Helper methods return the checked or non-expired vouchers, remove
 * the checked ones, or pre-check a number of valid vouchers.
 */
package com.bellavio.aeon.customer.ui.voucher.my.list.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.ui.voucher.model.ModelVoucher;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.data.DateUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * countCheck counts checked vouchers. It changes by row taps, is set by setCheckedVoucher and is
 * reset to zero by clearData, addData and clearCheckedItem.
 */
public class MyVoucherAllAdapter extends BaseAdapter<BaseAdapter.BaseItemViewHolder, MyVoucherAllAdapter.ItemListener, ModelVoucher> {

    int countCheck = 0;
    private boolean isClearData = false;

    public int getCountCheck() {
        return countCheck;
    }

    @Override
    public void clearData() {
        // Reset before the base class clears the rows, so the count matches an empty list.
        countCheck = 0;
        isClearData = true;
        super.clearData();
    }

    @Override
    public void addData(List<ModelVoucher> data) {
        isClearData = false;
        // The count restarts at zero whatever isChecked the incoming items carry.
        countCheck = 0;
        super.addData(data);
    }

    public interface ItemListener extends BaseItemListener {
        void onItemClick(int position, ModelVoucher item);
        /**
         * Receives the new total after every toggle made by a row tap.
         */
        void onCountCheckChange(int countChecked);
    }

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_voucher));
    }

    @Override
    protected HeaderViewHolder getHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(createView(parent, R.layout.item_voucher_header));
    }

    @Override
    protected FooterViewHolder getFooterViewHolder(ViewGroup parent) {
        return new FooterViewHolder(createView(parent, R.layout.item_voucher_footer));
    }

    public class ItemViewHolder extends BaseItemViewHolder {

        @BindView(R.id.viewExpiredAlert)
        View viewExpiredAlert;
        @BindView(R.id.imageCheck)
        View imageCheck;
        @BindView(R.id.textExpired)
        TextView textExpired;

        @BindView(R.id.textValue)
        TextView textValue;
        @BindView(R.id.textGuide)
        TextView textGuide;
        @BindView(R.id.imageBackground)
        ImageView imageBackground;
        @BindView(R.id.iconExpired)
        ImageView iconExpired;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            // A tap on the whole row toggles selection through setCheckedItem.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    setCheckedItem();
                }
            });
        }

        private void setCheckedItem() {
            // Adapter position is offset by one for the header row
            ModelVoucher modelVoucher = data.get(getAdapterPosition() - 1);
            // In-progress and expired vouchers ignore taps, so only selectable vouchers can be
            // counted.
            if (modelVoucher.isInProgress() || modelVoucher.isExpired(itemView.getContext())) {
                return;
            }

            // Example: with 2 checked, tapping an unchecked row makes it 3 and the listener gets
            // 3; tapping it again returns to 2.
            modelVoucher.isChecked = !modelVoucher.isChecked;
            if (modelVoucher.isChecked) {
                countCheck++;
            } else {
                countCheck--;
            }
            if (itemListener != null) {
                itemListener.onCountCheckChange(countCheck);
            }
            // Uses the adapter position, not the data index, so the redraw targets this row and
            // updates imageCheck.
            notifyItemChanged(getAdapterPosition());
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            ModelVoucher item = data.get(position);
            textValue.setText(item.title + itemView
                    .getContext()
                    .getString(R.string.money_unit));
            if (item.isInProgress()) {
                ImageUtils.loadDrawable(imageBackground, R.drawable.voucher_item_in_progress);
                bindViewInProgress();
                // Icon and expiry text are reset here so a recycled row does not keep values from
                // a regular voucher.
                imageCheck.setVisibility(item.isChecked ? View.VISIBLE : View.INVISIBLE);
                iconExpired.setVisibility(View.GONE);
                textExpired.setText(null);
            } else {
                ImageUtils.loadDrawable(imageBackground, R.drawable.ic_voucher_item_background);
                bindViewExpired(item);
            }
        }

        private void bindViewInProgress() {
            viewExpiredAlert.setVisibility(View.GONE);
            textGuide.setText(itemView.getResources().getText(R.string.voucher_waiting_active));
        }

        private void bindViewExpired(ModelVoucher item) {
            viewExpiredAlert.setVisibility(View.VISIBLE);
            textGuide.setText(itemView.getResources().getText(R.string.yourvoucher_voucher_detail_notice));
            String dateText = DateUtils.formatDate(itemView.getContext(), item.date);
            // No-limit vouchers hide the alert with INVISIBLE, which keeps its space in the
            // layout.
            if(item.isNoLimit(itemView.getContext())){
                viewExpiredAlert.setVisibility(View.INVISIBLE);
            }else {
                viewExpiredAlert.setVisibility(View.VISIBLE);
            }
            // Default expiry text; the expired branch below replaces it.
            textExpired.setText(itemView.getResources().getString(R.string.yourvoucher_voucher_detail_expiry, dateText));
            // The expired or near-expiry styles apply only when isHasLeftThan30Days is true.
            // Expired then shows the expired text in the secondary color without the icon. Not
            // expired shows the icon and the expired color. Every branch sets color and icon, so
            // recycled rows are reset.
            if (item.isHasLeftThan30Days(itemView.getContext())) {
                if (item.isExpired(itemView.getContext())) {
                    textExpired.setText(itemView.getResources().getString(R.string.yourvoucher_voucher_detail_expired, dateText));
                    iconExpired.setVisibility(View.GONE);
                    textExpired.setTextColor(itemView.getResources().getColor(R.color.colorTextSecondary));
                } else {
                    iconExpired.setVisibility(View.VISIBLE);
                    textExpired.setTextColor(itemView.getResources().getColor(R.color.colorVoucherExpired));
                }
            } else {
                iconExpired.setVisibility(View.GONE);
                textExpired.setTextColor(itemView.getResources().getColor(R.color.colorTextSecondary));
            }
            imageCheck.setVisibility(item.isChecked ? View.VISIBLE : View.INVISIBLE);
        }


    }

    /**
     * Removes checked vouchers in place, then refreshes the whole list.
     */
    public void clearCheckedItem() {
        for (int i = 0; i < data.size(); i++) {
            ModelVoucher voucher = data.get(i);
            if (voucher.isChecked) {
                data.remove(i);
                // Steps back because removal shifts the next item into index i. Example: [A
                // checked, B checked, C] removes A, then B from index 0 again, and leaves C.
                i--;
            }
        }
        countCheck = 0;
        isClearData = true;
        notifyDataSetChanged();
    }

    /**
     * Returns the checked vouchers in list order.
     */
    public List<ModelVoucher> getCheckedItems() {
        List<ModelVoucher> vouchers = new ArrayList<>();

        for (ModelVoucher voucher : data) {
            if (voucher.isChecked) {
                vouchers.add(voucher);
            }
        }
        return vouchers;
    }
    public List<ModelVoucher> getNotExpiredVoucher() {
        List<ModelVoucher> vouchers = new ArrayList<>();
        for (ModelVoucher voucher : data) {
            // Uses the context from DataProvider rather than a row's view. In-progress vouchers
            // pass this filter unless they are expired.
            if (!voucher.isExpired(DataProvider.provideContext())) {
                vouchers.add(voucher);
            }
        }
        return vouchers;
    }

    /**
     * totalAmount is a count, not money. Example: with [valid, expired, valid, valid] and 2,
     * indexes 0 and 2 are checked and the rest are unchecked. This sets countCheck to the number of
     * checked vouchers and does not notify the adapter.
     */
    public void setCheckedVoucher(long totalAmount) {
        countCheck = 0;
        for (int i = 0; i < data.size(); i++) {
            if(!data.get(i).isExpired(DataProvider.provideContext())){
                // A totalAmount of zero or less unchecks every voucher, and expired vouchers are
                // always unchecked.
                if (totalAmount > 0) {
                    data.get(i).isChecked = true;
                    countCheck++;
                    totalAmount--;
                } else {
                    data.get(i).isChecked = false;
                }
            }else {
                data.get(i).isChecked = false;
            }
        }
    }
}
