/*
 * Lists voucher groups, drawing each entry either as a group card or as a plain card for its first
 * voucher. A group card shows the count, the total, the barcode range and the expiry.
 * getItemViewType turns the base item type into VIEW_TYPE_GROUP when the entry is a group.
 * onCreateViewHolder catches that type to build ItemGroupViewHolder, and all other types go to the
 * base adapter. The group card's use button reports back through ItemListener.onGroupClick with
 * the holder's position and entry.
 */
package com.bellavio.aeon.customer.ui.voucher.my.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.ui.voucher.model.ModelGroupVoucher;
import com.bellavio.aeon.customer.ui.voucher.model.ModelVoucher;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.data.DateUtils;
import com.bellavio.aeon.customer.utils.data.StringUtil;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class MyVoucherGroupNewAdapter
        extends BaseAdapter<BaseAdapter.BaseItemViewHolder, MyVoucherGroupNewAdapter.ItemListener, ModelGroupVoucher> {

    /**
     * onCreateViewHolder checks for this type before delegating, so it must not equal any type the
     * base adapter returns.
     */
    private final static int VIEW_TYPE_GROUP = 0x44;


    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // Only rows whose base type is 0 are checked. Their entry is read at position - 1, so
        // adapter positions run one ahead of data indices here: position 3 reads data index 2. All
        // other types pass through unchanged.
        if (type == 0) {
            if (data.get(position - 1).isGroup) {
                type = VIEW_TYPE_GROUP;
            }
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_GROUP) {
            return new ItemGroupViewHolder(createView(parent, R.layout.item_voucher_group_new));
        }
        return super.onCreateViewHolder(parent, viewType);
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


    /**
     * Within this adapter only onGroupClick is ever invoked.
     */
    public interface ItemListener extends BaseItemListener {
        void onItemClick(int position, ModelVoucher voucher);

        void onGroupClick(int position, ModelGroupVoucher modelGroupVoucher);
    }

    public class ItemGroupViewHolder extends BaseItemViewHolder {
        @BindView(R.id.viewExpiredAlert)
        View viewExpiredAlert;
        @BindView(R.id.textCount)
        TextView textCount;
        @BindView(R.id.textExpired)
        TextView textExpired;
        @BindView(R.id.textIdRange)
        TextView textIdRange;
        @BindView(R.id.textTotalPrice)
        TextView textTotalPrice;
        @BindView(R.id.buttonUse)
        Button buttonUse;
        @BindView(R.id.imageBackground)
        ImageView imageBackground;
        @BindView(R.id.iconExpired)
        ImageView iconExpired;

        public ItemGroupViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            ImageUtils.loadDrawable(imageBackground, R.drawable.ic_voucher_item_group_background);
            // The entry is looked up by position when the button is tapped, not captured at setup,
            // so the tap reports the entry the holder shows now. With no itemListener the tap does
            // nothing.
            buttonUse.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    if (itemListener != null) {
                        itemListener.onGroupClick(position, data.get(position));
                    }
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            ModelGroupVoucher item = data.get(position);
            // The count is the size of the vouchers list. totalPrice goes through Long.valueOf and
            // StringUtil.getNumberText before the money unit is appended.
            textCount.setText(itemView.getResources().getString(R.string.groupvoucher_title_quantity, String.valueOf(item.vouchers.size())));
            textTotalPrice.setText(itemView.getResources().getString(R.string.groupvoucher_title_total,
                    StringUtil.getNumberText(Long.valueOf(item.totalPrice)) + itemView.getContext().getString(R.string.money_unit)
            ));

            // Needs a non-empty vouchers list. The range joins the first and last barcodes, so
            // barcodes 1001, 1002 and 1003 give "1001 - 1003", and a single voucher shows its
            // barcode twice.
            String idRangeText = item.vouchers.get(0).barcode
                    + " - "
                    + item.vouchers.get(item.vouchers.size() - 1).barcode;

            textIdRange.setText(itemView.getResources().getString(R.string.my_voucher_group_item_id_range, idRangeText));

            bindViewExpired(item);
        }

        private void bindViewExpired(ModelGroupVoucher item) {
            String date = DateUtils.formatDate(itemView.getContext(), item.date);

            if (item.isNoLimit(itemView.getContext())) {
                // INVISIBLE hides the alert for groups with no limit but keeps its space in the
                // layout.
                viewExpiredAlert.setVisibility(View.INVISIBLE);
            } else
                viewExpiredAlert.setVisibility(View.VISIBLE);

            textExpired.setText(itemView.getResources().getString(R.string.groupvoucher_title_expiry, date));

            // Every branch sets iconExpired and the text colour, so a recycled card never keeps
            // the last group's state. An expired group gets the expired wording and no icon. A
            // group flagged by isHasLeftThan30Days but still valid shows the icon in
            // colorVoucherExpired, and all others stay plain with no icon.
            if (item.isHasLeftThan30Days(itemView.getContext())) {
                if (item.isExpired(itemView.getContext())) {
                    textExpired.setText(itemView.getResources().getString(R.string.groupvoucher_title_expired, date));
                    iconExpired.setVisibility(View.GONE);
                    textExpired.setTextColor(itemView.getResources().getColor(R.color.colorTextPrimary));
                } else {
                    iconExpired.setVisibility(View.VISIBLE);
                    textExpired.setTextColor(itemView.getResources().getColor(R.color.colorVoucherExpired));
                }

            } else {
                iconExpired.setVisibility(View.GONE);
                textExpired.setTextColor(itemView.getResources().getColor(R.color.colorTextPrimary));
            }
        }
    }

    /**
     * Card for a non-group entry: the title comes from the group's first voucher, while the
     * in-progress and expiry state come from the group itself.
     */
    public class ItemViewHolder extends BaseAdapter.BaseItemViewHolder {
        @BindView(R.id.textExpired)
        TextView textExpired;
        @BindView(R.id.textValue)
        TextView textValue;
        @BindView(R.id.imageBackground)
        ImageView imageBackground;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            ImageUtils.loadDrawable(imageBackground, R.drawable.image_voucher_news);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            ModelGroupVoucher groupItem = data.get(position);
            // Needs at least one voucher in the group, since only the first one is read.
            ModelVoucher item = groupItem.vouchers.get(0);
            textValue.setText(item.title + itemView.getContext().getString(R.string.money_unit));
            // Alpha goes back to full because a recycled row may still carry the 0.4 fade of an
            // expired group.
            itemView.setAlpha(1);
            //Date Expired Text
            if (groupItem.isInProgress()) {
                bindViewInProgress();
            } else {
                bindViewExpired(groupItem);
            }
        }

        private void bindViewInProgress() {
            textExpired.setTextColor(itemView.getResources().getColor(R.color.colorTextWhite));
            textExpired.setBackgroundResource(R.drawable.bg_voucher_in_progress);
            textExpired.setVisibility(View.VISIBLE);
            textExpired.setText(itemView.getResources().getText(R.string.voucher_waiting_active));
        }

        private void bindViewExpired(ModelGroupVoucher item) {
            // Colour, background and visibility are reset here since bindViewInProgress changes
            // all three on the same recycled view.
            textExpired.setTextColor(itemView.getResources().getColor(R.color.colorTextPrimary));
            textExpired.setBackgroundResource(R.drawable.bg_voucher_expired_date);
            String date = DateUtils.formatDate(itemView.getContext(), item.date);

            if (item.isNoLimit(itemView.getContext())) {
                textExpired.setVisibility(View.INVISIBLE);
            } else
                textExpired.setVisibility(View.VISIBLE);
            textExpired.setText(itemView.getResources().getString(R.string.yourvoucher_voucher_detail_expiry, date));

            // Same rules as the all-vouchers card, applied to the group's dates. An expired group
            // fades to 0.4 with the expired wording, a flagged but valid group gets
            // colorVoucherExpired, and the rest use the secondary colour.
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
