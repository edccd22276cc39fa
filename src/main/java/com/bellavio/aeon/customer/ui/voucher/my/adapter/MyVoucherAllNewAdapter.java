/*
 * Lists single vouchers with a header row and an empty-state row, drawing each voucher as a card
 * whose expiry label reflects its state. The base adapter owns the data list and calls the three
 * factory methods to build holders, and ItemViewHolder.bindData then reads the voucher at the
 * given position. Callers can remove checked vouchers in place, collect the checked ones, or keep
 * only those not expired. countCheck and isClearData are reset whenever the list is cleared,
 * replaced or pruned.
 */
package com.bellavio.aeon.customer.ui.voucher.my.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.ui.voucher.model.ModelVoucher;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.data.DateUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class MyVoucherAllNewAdapter
        extends BaseAdapter<BaseAdapter.BaseItemViewHolder, MyVoucherAllNewAdapter.ItemListener, ModelVoucher> {


    /**
     * Exposed through getCountCheck; the methods in this class only ever set it back to zero.
     */
    int countCheck = 0;
    private boolean isClearData = false;

    public int getCountCheck() {
        return countCheck;
    }

    /**
     * Resets the local counters before the base adapter empties its list.
     */
    public void clearData() {
        countCheck = 0;
        isClearData = true;
        super.clearData();
    }

    public void addData(List<ModelVoucher> data) {
        isClearData = false;
        countCheck = 0;
        super.addData(data);
    }

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_voucher_2));
    }

    @Override
    protected HeaderViewHolder getHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(createView(parent, R.layout.item_voucher_header));
    }


    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.layout_empty_voucher));
    }

    public void clearCheckedItem() {
        // Removes checked vouchers in place, stepping i back after each removal so the element
        // that shifted into slot i is also tested. For [checked, checked, plain], index 0 is
        // removed twice and the list ends as [plain].
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChecked) {

                data.remove(i);
                i--;
            }
        }
        countCheck = 0;
        isClearData = true;
        // A full refresh is used because rows may have gone from several positions at once.
        notifyDataSetChanged();
    }

    public List<ModelVoucher> getCheckedItems() {
        List<ModelVoucher> result = new ArrayList<>();
        for (ModelVoucher item : data) {
            if (item.isChecked) {
                result.add(item);
            }
        }
        return result;
    }

    public List<ModelVoucher> getNotExpiredVoucher() {
        List<ModelVoucher> result = new ArrayList<>();
        for (ModelVoucher item : data) {
            // No view is at hand here, so the context for the expiry check comes from
            // DataProvider.
            if (!item.isExpired(DataProvider.provideContext())) {
                result.add(item);
            }
        }
        return result;
    }

    public interface ItemListener extends BaseItemListener {
    }

    public class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.textExpired)
        TextView textExpired;
        @BindView(R.id.textValue)
        TextView textValue;
        @BindView(R.id.imageBackground)
        ImageView imageBackground;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(view -> {
            });
        }

        @Override
        protected void setupView() {
            ImageUtils.loadDrawable(imageBackground, R.drawable.image_voucher_news);
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            ModelVoucher item = data.get(position);
            textValue.setText(item.title + itemView.getContext().getString(R.string.money_unit));
            // Alpha goes back to full before branching because a recycled row may still carry the
            // 0.4 fade of an expired voucher.
            itemView.setAlpha(1);
            //Date Expired Text
            if (item.isInProgress()) {
                // Vouchers not yet active show a fixed waiting label instead of a date.
                bindViewInProgress();
            } else {
                bindViewExpired(item);
            }
        }

        private void bindViewInProgress() {
            // Colour, background and visibility are all set again here because bindViewExpired
            // changes each of them on the same recycled view.
            textExpired.setTextColor(itemView.getResources().getColor(R.color.colorTextWhite));
            textExpired.setBackgroundResource(R.drawable.bg_voucher_in_progress);
            textExpired.setVisibility(View.VISIBLE);
            textExpired.setText(itemView.getResources().getText(R.string.voucher_waiting_active));
        }

        private void bindViewExpired(ModelVoucher item) {
            textExpired.setTextColor(itemView.getResources().getColor(R.color.colorTextPrimary));
            textExpired.setBackgroundResource(R.drawable.bg_voucher_expired_date);
            String date = DateUtils.formatDate(itemView.getContext(), item.date);

            // INVISIBLE keeps the label's space, so cards with no limit keep the same layout as
            // dated ones.
            if (item.isNoLimit(itemView.getContext())) {
                textExpired.setVisibility(View.INVISIBLE);
            } else
                textExpired.setVisibility(View.VISIBLE);
            textExpired.setText(itemView.getResources().getString(R.string.yourvoucher_voucher_detail_expiry, date));

            // The default expiry text is replaced only for an expired voucher, which also fades
            // the row to 0.4 and uses the secondary colour. A voucher flagged by
            // isHasLeftThan30Days but not expired gets colorVoucherExpired, and all others use the
            // secondary colour.
            if (item.isHasLeftThan30Days(itemView.getContext())) {
                if (item.isExpired(itemView.getContext())) {
                    itemView.setAlpha(0.4f);
                    textExpired.setText(itemView.getResources().getString(R.string.yourvoucher_voucher_detail_expired, date));
                    textExpired.setTextColor(itemView.getResources().getColor(R.color.colorTextSecondary));
                } else {
                    textExpired.setTextColor(itemView.getResources().getColor(R.color.colorVoucherExpired));
                }
            } else {
                textExpired.setTextColor(itemView.getResources().getColor(R.color.colorTextSecondary));
            }
        }
    }
}
