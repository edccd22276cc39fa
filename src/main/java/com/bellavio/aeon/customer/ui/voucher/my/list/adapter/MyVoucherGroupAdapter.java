/*
 * Feeds a RecyclerView with voucher groups, drawing each entry either as a single-voucher card or
 * as a group card with a count, a total price and a use button. getItemViewType picks the card:
 * base-adapter type 0 becomes the group type when the related entry's isGroup flag is set.
 * onCreateViewHolder builds the group holder for that type and leaves every other type, including
 * the header, to the base adapter's hooks. Both holders read from the shared data list, report
 * taps through itemListener, and build the expiry row from the same ModelGroupVoucher checks.
 */
package com.bellavio.aeon.customer.ui.voucher.my.list.adapter;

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

public class MyVoucherGroupAdapter extends BaseAdapter<BaseAdapter.BaseItemViewHolder, MyVoucherGroupAdapter.ItemListener, ModelGroupVoucher> {

    /**
     * This value only needs to differ from every type the base adapter returns, because
     * onCreateViewHolder tests for it first and would otherwise take over those rows.
     */
    private static final int VIEW_TYPE_GROUP = 0x44;

    // Regular items whose voucher group is marked as a group use the group layout
    @Override
    public int getItemViewType(int position) {
        int itemViewType = super.getItemViewType(position);
        // Only type 0 is remapped, and the flag is read from the entry at position - 1, one index
        // before the adapter position passed in.
        if (itemViewType == 0 && data.get(position - 1).isGroup) {
            return VIEW_TYPE_GROUP;
        }
        return itemViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_GROUP) {
            return new MyVoucherGroupAdapter.ItemGroupViewHolder(createView(parent, R.layout.item_voucher_group));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected MyVoucherGroupAdapter.ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new MyVoucherGroupAdapter.ItemViewHolder(createView(parent, R.layout.item_voucher));
    }

    @Override
    protected HeaderViewHolder getHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(createView(parent, R.layout.item_voucher_header));
    }

    /**
     * Callbacks fire only when itemListener is non-null. Group taps come from the use button and
     * hand over the whole group; single taps come from the whole row and hand over one voucher.
     */
    public interface ItemListener extends BaseItemListener {
        void onGroupClick(int index, ModelGroupVoucher item);

        void onItemClick(int index, ModelVoucher item);
    }

    public class ItemViewHolder extends BaseAdapter.BaseItemViewHolder {
        @BindView(R.id.viewExpiredAlert)
        View viewExpiredAlert;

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

        public ItemViewHolder(View view) {
            super(view);
        }

        @Override
        protected void setupView() {
            // The listener is attached once per holder, so it reads position and data at tap time
            // rather than capturing the item bound when the holder was made.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    if (itemListener != null) {
                        // Only the first voucher of the group is passed on, so the group must hold
                        // at least one voucher or get(0) throws.
                        itemListener.onItemClick(position, data.get(position).vouchers.get(0));
                    }
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);

            ModelGroupVoucher item = data.get(position);

            // The card value is the first voucher's title with the money-unit string appended; for
            // example, a title "50" becomes "50" followed by the unit text. No number formatting
            // is applied, unlike the group total.
            textValue.setText(item.vouchers.get(0).title + itemView.getContext().getString(R.string.money_unit));

            // In-progress vouchers get their own background and guide text and skip all expiry
            // logic; every other state goes through bindViewExpired.
            if (item.isInProgress()) {
                ImageUtils.loadDrawable(imageBackground, R.drawable.voucher_item_in_progress);
                bindViewInProgress();
            } else {
                ImageUtils.loadDrawable(imageBackground, R.drawable.ic_voucher_item_background);
                bindViewExpired(item);
            }
        }

        /**
         * Hides the alert row with GONE and changes only the guide text, so textExpired and
         * iconExpired keep whatever a previous bind left in them while hidden.
         */
        private void bindViewInProgress() {
            viewExpiredAlert.setVisibility(View.GONE);
            textGuide.setText(itemView.getResources().getText(R.string.voucher_waiting_active));
        }

        private void bindViewExpired(ModelGroupVoucher item) {
            viewExpiredAlert.setVisibility(View.VISIBLE);
            textGuide.setText(itemView.getResources().getText(R.string.yourvoucher_voucher_detail_notice));
            String date = DateUtils.formatDate(itemView.getContext(), item.date);
            // The final visibility comes from isNoLimit. INVISIBLE keeps the row's space for
            // no-limit vouchers and VISIBLE is used otherwise, replacing the VISIBLE set above.
            if (item.isNoLimit(itemView.getContext())) {
                viewExpiredAlert.setVisibility(View.INVISIBLE);
            } else {
                viewExpiredAlert.setVisibility(View.VISIBLE);
            }
            textExpired.setText(itemView.getResources().getString(R.string.yourvoucher_voucher_detail_expiry, date));
            // There are three outcomes. When isHasLeftThan30Days is true and the voucher is
            // expired, the expired text shows with no iconExpired, in the secondary color. When it
            // is true and the voucher is not expired, the expiry text stays and iconExpired shows
            // in the expired color. When it is false, the plain expiry text shows with no icon.
            if (item.isHasLeftThan30Days(itemView.getContext())) {
                if (item.isExpired(itemView.getContext())) {
                    textExpired.setText(itemView.getResources().getString(R.string.yourvoucher_voucher_detail_expired, date));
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
        }
    }

    public class ItemGroupViewHolder extends BaseAdapter.BaseItemViewHolder {
        @BindView(R.id.viewExpiredAlert)
        View viewExpiredAlert;

        @BindView(R.id.textCount)
        TextView textCount;

        @BindView(R.id.textExpired)
        TextView textExpired;

        @BindView(R.id.textTotalPrice)
        TextView textTotalPrice;

        @BindView(R.id.buttonUse)
        Button buttonUse;

        @BindView(R.id.imageBackground)
        ImageView imageBackground;

        @BindView(R.id.iconExpired)
        ImageView iconExpired;

        public ItemGroupViewHolder(View view) {
            super(view);
        }

        @Override
        protected void setupView() {
            // The background is loaded once per holder here rather than in bindData, since it is
            // the same for every group card.
            ImageUtils.loadDrawable(imageBackground, R.drawable.ic_voucher_item_group_background);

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

            // The count is the size of the vouchers list; for example, 3 vouchers fill the
            // quantity string with "3". The total is totalPrice passed through
            // StringUtil.getNumberText, with the money unit appended.
            textCount.setText(itemView.getResources().getString(R.string.groupvoucher_title_quantity, String.valueOf(item.vouchers.size())));
            textTotalPrice.setText(itemView.getResources().getString(R.string.groupvoucher_title_total,
                    StringUtil.getNumberText(item.totalPrice) + itemView.getContext().getString(R.string.money_unit)));

            // Groups have no in-progress branch, so the expiry row is rebuilt on every bind.
            bindViewExpired(item);
        }

        private void bindViewExpired(ModelGroupVoucher item) {
            String date = DateUtils.formatDate(itemView.getContext(), item.date);

            if (item.isNoLimit(itemView.getContext())) {
                viewExpiredAlert.setVisibility(View.INVISIBLE);
            } else {
                viewExpiredAlert.setVisibility(View.VISIBLE);
            }
            // This is the same three-way choice as the single card, but it uses the group strings
            // and colorTextPrimary instead of colorTextSecondary for the cases without
            // iconExpired.
            textExpired.setText(itemView.getResources().getString(R.string.groupvoucher_title_expiry, date));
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
}
