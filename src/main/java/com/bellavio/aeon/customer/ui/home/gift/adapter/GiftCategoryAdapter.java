/*
 * Lists gift categories, and each row nests a horizontal list of that category's gifts. Each row
 * holder builds its own ChildGiftCategoryAdapter in setupView. bindData then gives it the current
 * category's name and gift list. Gift taps travel from the inner adapter, through the listener set
 * on it, to itemClick on this adapter's listener. A tap on a row's view-all button goes to
 * viewAllClick with the row's category.
 */
package com.bellavio.aeon.customer.ui.home.gift.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftCategoryResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;

public class GiftCategoryAdapter extends BaseAdapter<GiftCategoryAdapter.ItemViewHolder, GiftCategoryAdapter.ItemListener, GiftCategoryResponse> {

    /**
     * Both callbacks receive the outer row position; itemClick carries the gift that was tapped in
     * the inner list.
     */
    public interface ItemListener extends BaseItemListener {
        void itemClick(int positionItemGift, GiftResponse dataGift);

        void viewAllClick(int positionItemGift, GiftCategoryResponse dataGift);
    }

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_gift_category));
    }

    @Override
    protected FooterViewHolder getFooterViewHolder(ViewGroup parent) {
        // Only the footer has a layout of its own; empty and error rows reuse the item_space_8
        // spacer.
        return new FooterViewHolder(createView(parent, R.layout.item_gift_category_footer));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.item_space_8));
    }

    @Override
    protected ErrorViewHolder getErrorViewHolder(ViewGroup parent) {
        return new ErrorViewHolder(createView(parent, R.layout.item_space_8));
    }

    public class ItemViewHolder extends BaseAdapter.BaseItemViewHolder {

        @BindView(R.id.categoryName)
        AeonTextView categoryName;
        @BindView(R.id.recyclerGiftsFollowCategory)
        LoadMoreRecyclerView recyclerGiftsFollowCategory;

        /**
         * Created in setupView and refilled in each bindData, so one inner adapter serves whatever
         * category the recycled row shows next.
         */
        private ChildGiftCategoryAdapter giftsCategoryAdapter;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            setupGiftsFollowCategory();
        }

        private void setupGiftsFollowCategory() {
            // The inner list scrolls sideways, in a non-reversed order, inside each vertical
            // category row.
            recyclerGiftsFollowCategory.setLayoutManager(new LinearLayoutManager(recyclerGiftsFollowCategory.getContext(), LinearLayoutManager.HORIZONTAL, false));
            giftsCategoryAdapter = new ChildGiftCategoryAdapter();
            giftsCategoryAdapter.setmContext(getmContext());
            giftsCategoryAdapter.loadingOff(false);
            giftsCategoryAdapter.setItemListener(new ChildGiftCategoryAdapter.ItemListener() {
                @Override
                public void onRetryClick() {

                }

                @Override
                public void onClick(int positionItemGift, GiftResponse dataGift) {
                    // positionItemGift here is the gift's index inside the inner list, not the
                    // category row's position.
                    itemListener.itemClick(positionItemGift, dataGift);
                }
            });
            recyclerGiftsFollowCategory.setAdapter(giftsCategoryAdapter);
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);

            GiftCategoryResponse object = data.get(position);
            categoryName.setText(object.getName());
            // Replacing the inner data on each bind keeps a recycled row from showing the gifts of
            // the category it held before.
            giftsCategoryAdapter.setData(object.getGifts());
        }

        @OnClick(R.id.buttonGiftCategory)
        void viewAllButtonClick() {
            // Reports the category at the holder's current position, not the gift list inside it.
            itemListener.viewAllClick(position, data.get(position));
        }
    }

}
