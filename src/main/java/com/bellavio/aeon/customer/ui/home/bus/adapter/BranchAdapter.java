/*
 * Feeds branches into a grid-layout base adapter and shows each as a tile with the branch name and
 * its bus image. A tap on a tile passes that branch to the listener. Only the item and empty
 * holders are supplied here. The empty state inflates a spacing layout rather than a message.
 */
package com.bellavio.aeon.customer.ui.home.bus.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapterGirdLayout;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class BranchAdapter extends BaseAdapterGirdLayout<BranchAdapter.ItemViewHolder, BranchAdapter.ItemListener, Branch> {
    @Override
    protected BranchAdapter.ItemViewHolder getCustomItemViewHolder(ViewGroup viewGroup) {
        return new BranchAdapter.ItemViewHolder(createView(viewGroup, R.layout.item_bus_home_branch));
    }

    @Override
    protected BaseAdapterGirdLayout<ItemViewHolder, ItemListener, Branch>.EmptyViewHolder getEmptyViewHolder(ViewGroup viewGroup) {
        return new BranchAdapter.EmptyViewHolder(createView(viewGroup, R.layout.item_space_8));
    }

    public class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.imgBranchItem)
        ImageView imgBranchItem;
        @BindView(R.id.titleBranchItem)
        AeonTextView titleBranchItem;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            // The tapped branch is looked up from data by position when the tap happens, and only
            // the branch is passed on, not its position.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    itemListener.onItemClicked(data.get(position));
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            Branch item = data.get(position);
            titleBranchItem.setText(item.getName());
            // The branch's bus image URL is loaded as given, with no rounded corners.
            ImageUtils.loadImage(imgBranchItem, item.getUrlImageBus());
        }
    }

    /**
     * Callback for tile taps; it receives only the branch.
     */
    public interface ItemListener extends BaseAdapterGirdLayout.BaseItemListener {
        void onItemClicked(Branch branch);
    }
}
