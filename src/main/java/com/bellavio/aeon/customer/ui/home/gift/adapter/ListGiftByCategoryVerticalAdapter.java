/*
 * Shows GiftResponse items as vertical rows, and uses separate holders for the empty-list and
 * error states, each inflated from its own layout through createView. A row holder sets its click
 * handler in setupView and fills its views in bindData from the adapter's data list at the given
 * position. A click passes that position and item to the adapter's ItemListener. Missing text
 * values are cleared rather than left over, and only the first row shows its divider.
 */
package com.bellavio.aeon.customer.ui.home.gift.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListGiftByCategoryVerticalAdapter extends BaseAdapter<ListGiftByCategoryVerticalAdapter.ItemViewHolder, ListGiftByCategoryVerticalAdapter.ItemListener, GiftResponse> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_gift_by_category_vertical));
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
     * Listener callers receive both the index and the GiftResponse, so they need no access to the
     * adapter's list.
     */
    public interface ItemListener extends BaseItemListener {
        void onItemClicked(int position, GiftResponse model);
    }

    public class ItemViewHolder extends BaseItemViewHolder {

        @BindView(R.id.imgGift)
        ImageView imgGift;

        @BindView(R.id.titleGift)
        AeonTextView titleGift;

        @BindView(R.id.nameGift)
        AeonTextView nameGift;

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
                    // The item is read from data when the click happens, so it is whatever sits at
                    // position in the list at that moment.
                    itemListener.onItemClicked(position, data.get(position));
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            final GiftResponse itemData = data.get(position);
            // Only a non-null, non-empty URL string is split on commas, and only the first piece
            // is loaded. For example, "a.jpg,b.jpg" loads "a.jpg". Any exception from splitting or
            // loading is caught and ignored, and no fallback image is set.
            if (itemData.getUrlImage() != null && !itemData.getUrlImage().equals("")) {
                try {
                    List<String> images = new ArrayList<String>(Arrays.asList(itemData.getUrlImage().split(",")));
                    ImageUtils.loadImage(imgGift, images.get(0));
                } catch (Exception e) {
                }
            } else {
                // Clearing the drawable stops a reused holder from showing an earlier item's image
                // when this item has no URL.
                imgGift.setImageDrawable(null);
            }
            // Vendor name, name and expiry are each set when their source value is non-null, and cleared otherwise.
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
            if (itemData.getEndDate() != null) {
                // The label comes from getExpiredTitle with the context, but the check is on
                // getEndDate. A null end date gives an empty label whatever getExpiredTitle would
                // return.
                expiredGift.setText(itemData.getExpiredTitle(getmContext()));
            } else {
                expiredGift.setText("");
            }
            // Only position 0 shows the divider. Setting GONE on every other row undoes a VISIBLE
            // left on a reused holder.
            if (position == 0) {
                viewLineDivide.setVisibility(View.VISIBLE);
            } else {
                viewLineDivide.setVisibility(View.GONE);
            }
        }
    }
}
