/*
 * Shows the user's MyGiftResponse items as vertical rows, with separate holders for the empty list
 * and the error state. A row holder sets its click handler in setupView. The handler passes the
 * position and the item read from data to the adapter's ItemListener. bindData fills the image, an
 * optional program-source line, vendor name, gift name and expiry, and clears or hides each one
 * when its value is missing. Only the first row shows its divider line.
 */
package com.bellavio.aeon.customer.ui.home.gift.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.MyGiftResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyGiftVerticalAdapter extends BaseAdapter<MyGiftVerticalAdapter.ItemViewHolder, MyGiftVerticalAdapter.ItemListener, MyGiftResponse> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_my_gift_vertical));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.layout_empty_gift));
    }

    @Override
    protected ErrorViewHolder getErrorViewHolder(ViewGroup parent) {
        return new ErrorViewHolder(createView(parent, R.layout.x_layout_list_error));
    }

    /**
     * Click callers receive both the index and the MyGiftResponse.
     */
    public interface ItemListener extends BaseItemListener {
        void onItemClicked(int position, MyGiftResponse model);
    }

    public class ItemViewHolder extends BaseItemViewHolder {

        @BindView(R.id.imgGift)
        ImageView imgGift;

        @BindView(R.id.titleGift)
        AeonTextView titleGift;

        @BindView(R.id.nameGift)
        AeonTextView nameGift;

        @BindView(R.id.tvTitleProgramGift)
        AeonTextView tvTitleProgramGift;

        @BindView(R.id.expiredGift)
        AeonTextView expiredGift;

        @BindView(R.id.viewLineDivide)
        View viewLineDivide;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    // The item is read from data at click time, so it reflects the list as it
                    // stands then.
                    itemListener.onItemClicked(position, data.get(position));
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            final MyGiftResponse itemData = data.get(position);
            // Only the first comma-separated URL is loaded. For example, "x.png,y.png" loads
            // "x.png". Any exception here is swallowed and no fallback image is set. A null or
            // empty URL clears the image below instead.
            if (itemData.getUrlImage() != null && !itemData.getUrlImage().equals("")) {
                try {
                    List<String> images = new ArrayList<String>(Arrays.asList(itemData.getUrlImage().split(",")));
                    ImageUtils.loadImage(imgGift, images.get(0));
                } catch (Exception e) {
                }
            } else {
                imgGift.setImageDrawable(null);
            }
            // The program line is shown only for a non-null, non-empty source. Its text is the
            // gift_basket_from_program string formatted with the source. Otherwise the line is set
            // to GONE, so a reused holder does not keep an earlier item's line.
            if (itemData.getSource() != null && !itemData.getSource().isEmpty()) {
                tvTitleProgramGift.setVisibility(View.VISIBLE);
                tvTitleProgramGift.setText(getmContext().getString(R.string.gift_basket_from_program, itemData.getSource()));
            } else {
                tvTitleProgramGift.setVisibility(View.GONE);
            }
            // Vendor name, name and expiry are each set from their value, or cleared when it is null.
            if (itemData.getVendorName() != null) {
                titleGift.setText(itemData.getVendorName());
            } else {
                titleGift.setText("");
            }
            if (itemData.getName() != null) {
                nameGift.setText(itemData.getName());
            } else {
                nameGift.setText("");
            }
            // The label is computed by getExpiredTitle, but the null check is on getEndDate. No
            // end date means an empty label.
            if (itemData.getEndDate() != null) {
                expiredGift.setText(itemData.getExpiredTitle(getmContext()));
            } else {
                expiredGift.setText("");
            }
            // Only the row at position 0 shows the divider. Every other row sets GONE explicitly,
            // so a divider made visible on a reused holder is hidden again.
            if (position == 0) {
                viewLineDivide.setVisibility(View.VISIBLE);
            } else {
                viewLineDivide.setVisibility(View.GONE);
            }
        }
    }
}
