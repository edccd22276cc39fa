/*
 * Renders the list of gift vouchers, one row each, plus an empty-state row. BaseAdapter decides
 * when to create the item holder or the empty holder. For each row, bindData fills the image,
 * title, price and expiry, then wires the button. A button tap reports the row's position and
 * voucher to an ItemListener supplied by the owning screen.
 */
package com.bellavio.aeon.customer.ui.voucher.gift;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.VoucherGiftResponse;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.data.Numbers;
import com.bellavio.aeon.customer.utils.functions.WebUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class GiftVoucherAdapter extends BaseAdapter<GiftVoucherAdapter.ItemViewHolder,
        GiftVoucherAdapter.ItemListener, VoucherGiftResponse> {

    /**
     * Each data row inflates item_voucher_gift; the empty state inflates layout_empty_voucher
     * below.
     */
    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_voucher_gift));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new GiftVoucherAdapter.EmptyViewHolder(createView(parent, R.layout.layout_empty_voucher));
    }

    public class ItemViewHolder extends BaseItemViewHolder {

        @BindView(R.id.ivGiftVoucher)
        ImageView ivGiftVoucher;

        @BindView(R.id.tvTitleVoucher)
        AeonTextView tvTitleVoucher;

        @BindView(R.id.tvPriceVoucher)
        AeonTextView tvPriceVoucher;

        @BindView(R.id.tvExpiryVoucher)
        AeonTextView tvExpiryVoucher;

        @BindView(R.id.btnVoucher)
        AeonButton btnVoucher;

        @BindView(R.id.viewLine)
        View viewLine;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);

            setDataVoucher(data.get(position));

            clickViewVoucher(position, data.get(position));
        }

        @Override
        protected void setupView() {

        }

        private void setDataVoucher(VoucherGiftResponse item) {
            // The placeholder is set first so a recycled row never keeps the previous voucher's
            // image when this one has no URL or the load throws.
            ImageUtils.loadDrawable(ivGiftVoucher, R.drawable.bg_place_hole_image);
            if (item.getUrl_image() != null && !item.getUrl_image().equals("")) {
                try {
                    // Only the first comma-separated URL is shown. A value made only of commas
                    // splits to nothing, so get(0) throws. The catch then leaves the placeholder
                    // and the text still binds.
                    ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(item.getUrl_image().split(",")));
                    String url = arrayList.get(0);
                    ImageUtils.loadImage(ivGiftVoucher, url);
                } catch (Exception ignored) {
                }
            }

            // A null price is shown as 0, so the row still renders a formatted amount followed by
            // the currency unit string.
            String money = Numbers.moneyFormat(item.getVoucher_price() == null ? 0 : item.getVoucher_price()) + " " + itemView.getContext().getString(R.string.money_unit);
            // The Vietnamese name is used when the app language is "vi" or when there is no
            // English name. For example, with language "en" and event_name_english null,
            // event_name is shown.
            WebUtils.setHtmlText(tvTitleVoucher, itemView.getContext().getResources().getString(R.string.android_voucher_program,
                    DataProvider.providePrefs().getLanguage().equals("vi") || item.getEvent_name_english() == null ? item.getEvent_name() : item.getEvent_name_english()));
            WebUtils.setHtmlText(tvPriceVoucher, itemView.getContext().getResources().getString(R.string.android_voucher_denominations, money));
            WebUtils.setHtmlText(tvExpiryVoucher, itemView.getContext().getResources().getString(R.string.android_voucher_expiration_date, item.getExpire_date()));
            // position is not a parameter here and comes from the holder's base class. Hiding the
            // divider on the last row, for example index 4 of 5, leaves no trailing line under the
            // list.
            if (position == data.size() - 1)
                viewLine.setVisibility(View.GONE);
            else
                viewLine.setVisibility(View.VISIBLE);
        }

        private void clickViewVoucher(int position, VoucherGiftResponse item) {
            // The lambda captures the position and item of this bind. Each rebind replaces the
            // previous listener, so a recycled row never reports its old voucher.
            btnVoucher.setOnClickListener(v -> itemListener.voucherClick(position, item));
        }

    }

    /**
     * The owning screen implements this to react to a voucher button tap; BaseItemListener adds
     * the retry callback the fragment overrides.
     */
    interface ItemListener extends BaseItemListener {
        void voucherClick(int position, VoucherGiftResponse voucher);
    }
}
