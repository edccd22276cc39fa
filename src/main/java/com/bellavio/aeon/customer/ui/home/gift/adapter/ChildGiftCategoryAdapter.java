/*
 * Lists gift entries, showing for each one an image, the vendor, the name and an expiry text. A
 * tap on a row's gift view reports that row's position and gift to the item listener. The base
 * adapter chooses which holder kind to build, and this subclass only supplies the layouts. Header,
 * footer, error and empty holders all use the same spacer layout, and loading has its own layout.
 * setupView attaches the click handler, and bindData fills the views for one position of the
 * shared data list.
 */
package com.bellavio.aeon.customer.ui.home.gift.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class ChildGiftCategoryAdapter extends BaseAdapter<ChildGiftCategoryAdapter.ItemViewHolder, ChildGiftCategoryAdapter.ItemListener, GiftResponse> {

    /**
     * The parent category adapter implements this to forward gift taps to its own listener.
     */
    public interface ItemListener extends BaseItemListener {
        void onClick(int positionItemGift, GiftResponse dataGift);
    }

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_gifts_follow_category));
    }

    @Override
    protected HeaderViewHolder getHeaderViewHolder(ViewGroup parent) {
        // Header, footer, error and empty rows have no content of their own; each one only adds
        // spacing from item_space_16.
        return new HeaderViewHolder(createView(parent, R.layout.item_space_16));
    }

    @Override
    protected FooterViewHolder getFooterViewHolder(ViewGroup parent) {
        return new FooterViewHolder(createView(parent, R.layout.item_space_16));
    }

    @Override
    protected LoadingViewHolder getLoadingViewHolder(ViewGroup parent) {
        return new LoadingViewHolder(createView(parent, R.layout.item_gifts_follow_category_loading));
    }

    @Override
    protected ErrorViewHolder getErrorViewHolder(ViewGroup parent) {
        return new ErrorViewHolder(createView(parent, R.layout.item_space_16));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.item_space_16));
    }

    public class ItemViewHolder extends BaseAdapter.BaseItemViewHolder {

        @BindView(R.id.imageContent)
        ImageView imageContent;
        @BindView(R.id.textVendor)
        AeonTextView textVendor;
        @BindView(R.id.textContent)
        AeonTextView textContent;
        @BindView(R.id.textDate)
        AeonTextView textDate;
        @BindView(R.id.gift_view)
        LinearLayout giftView;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            giftView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    // The gift reported is looked up from the holder's position field in the
                    // adapter's data, so it is the entry bound to this row at the moment of the
                    // tap.
                    itemListener.onClick(position, data.get(position));
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);

            GiftResponse dataGift = data.get(position);

            // The image field may hold several comma-separated URLs; only the first one is shown
            String arrayImg = dataGift.getUrlImage();
            // For "a.jpg,b.jpg" the split gives two entries and a.jpg is loaded; a value with no
            // comma yields a one-element array holding the whole string, so index 0 exists.
            String[] imgUrl = arrayImg.split(",");
            ImageUtils.loadImageRoundCorner8(imageContent, imgUrl[0]);

            textVendor.setText(dataGift.getVendorName());
            textContent.setText(dataGift.getName());
            // The expiry text is built from the gift together with the adapter's context.
            textDate.setText(dataGift.getExpiredTitle(getmContext()));
        }
    }

}
