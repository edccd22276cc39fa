/*
 * Renders a list of branch promotions as recycler rows, with separate layouts for the footer and
 * for an empty list. The base adapter holds the data list and the item listener. Each
 * ItemViewHolder reads data by position to fill its row and forwards taps on the whole row to the
 * listener with the matching promotion. Rows differ only in which fields are present and in
 * whether they are last in the list.
 */
package com.bellavio.aeon.customer.ui.home.partner.store.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion.BranchPromotion;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.data.DateUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class PartnerStoreAdapter extends BaseAdapter<PartnerStoreAdapter.ItemViewHolder, PartnerStoreAdapter.ItemListener, BranchPromotion> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_branch_promotion_detail));
    }

    @Override
    protected FooterViewHolder getFooterViewHolder(ViewGroup parent) {
        return new FooterViewHolder(createView(parent, R.layout.item_branch_promotion_footer));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.layout_empty_store_promotion));
    }

    public class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.txtStoreName)
        TextView txtStoreName;
        @BindView(R.id.txtStoreType)
        TextView txtStoreType;
        @BindView(R.id.txtStorePromotion)
        TextView txtStorePromotion;
        @BindView(R.id.txtDatePromotion)
        TextView txtDatePromotion;
        @BindView(R.id.imageStore)
        ImageView imageStore;
        @BindView(R.id.txtStoreLocation)
        TextView txtStoreLocation;
        @BindView(R.id.viewLineDivide)
        View viewLineDivide;
        @BindView(R.id.layoutLocation)
        LinearLayout layoutLocation;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            // The promotion is looked up in data when the tap happens, using the holder's
            // position, so the listener gets the list entry as it is at that moment.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View view) {
                    itemListener.onItemClicked(data.get(position));
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            BranchPromotion currentItem = data.get(position);

            txtStoreName.setText(currentItem.getShopName());
            // A null category or location becomes empty text rather than being passed to setText.
            txtStoreType.setText(currentItem.getCategoryName() == null ? "" : currentItem.getCategoryName());
            txtStoreLocation.setText(currentItem.getLocation() == null ? "" : currentItem.getLocation());
            // The location row is set to GONE, freeing its space, whenever the text is empty; this
            // covers both a null location and an empty string.
            if (TextUtils.isEmpty(txtStoreLocation.getText().toString())) {
                layoutLocation.setVisibility(View.GONE);
            } else {
                layoutLocation.setVisibility(View.VISIBLE);
            }

            txtStorePromotion.setText(currentItem.getTitle());
            // The date line keeps its space but is INVISIBLE unless both dates are present; its
            // text is still built either way.
            txtDatePromotion.setVisibility(currentItem.getStartDate() != null && currentItem.getEndDate() != null ? View.VISIBLE : View.INVISIBLE);
            txtDatePromotion.setText(itemView.getResources().getString(R.string.partnerpromotiondetail_title_apply) + " " + DateUtils.formatDate(itemView.getContext(), currentItem.getStartDate()) + " - " + DateUtils.formatDate(itemView.getContext(), currentItem.getEndDate()));

            // Only the first shop image is shown; a null or empty image list passes an empty
            // string to the loader.
            ImageUtils.loadImageRoundCorner(imageStore, currentItem.getShopImage() != null && !currentItem.getShopImage().isEmpty() ? currentItem.getShopImage().get(0) : "");

            // The divider under the last row is hidden but keeps its space: with three items,
            // position 2 hides it and positions 0 and 1 show it.
            if (position == data.size() - 1) {
                viewLineDivide.setVisibility(View.INVISIBLE);
            } else {
                viewLineDivide.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Callback for row taps; it receives the BranchPromotion of the tapped row.
     */
    public interface ItemListener extends BaseItemListener {
        void onItemClicked(BranchPromotion branchPromotion);
    }

}
