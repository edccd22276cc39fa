/*
 * Shows a list of Branch entries, each drawn as an image, a title and a divider line, on top of
 * BaseAdapter, which holds the data list and the listener. The adapter supplies only the item and
 * footer holders, each built from its own layout. ItemViewHolder fills a row from data at the
 * bound position and passes row taps to ItemListener.onItemClicked with that Branch.
 */
package com.bellavio.aeon.customer.ui.home.partner.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class PartnerAdapter extends BaseAdapter<PartnerAdapter.ItemViewHolder, PartnerAdapter.ItemListener, Branch> {

    @Override
    protected PartnerAdapter.ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new PartnerAdapter.ItemViewHolder(createView(parent, R.layout.item_branch_promotion));
    }

    @Override
    protected FooterViewHolder getFooterViewHolder(ViewGroup parent) {
        return new FooterViewHolder(createView(parent, R.layout.item_branch_promotion_footer));
    }


    /**
     * The host supplies this callback; on top of BaseItemListener it adds the row tap, which
     * receives the tapped Branch.
     */
    public interface ItemListener extends BaseItemListener {
        void onItemClicked(Branch branch);
    }

    public class ItemViewHolder extends BaseItemViewHolder {

        @BindView(R.id.imgBranchItem)
        ImageView imgBranchItem;
        @BindView(R.id.titleBranchItem)
        AeonTextView titleBranchItem;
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
                    // The branch is looked up through the holder's position field at tap time, so
                    // the click reports the branch the holder shows at that moment.
                    itemListener.onItemClicked(data.get(position));
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            Branch branch = data.get(position);
            titleBranchItem.setText(branch.getName());
            ImageUtils.loadImageRoundCorner(imgBranchItem, branch.getUrlImage());
            // Only the last row hides its divider: with 3 branches, position 2 gets INVISIBLE
            // while positions 0 and 1 get VISIBLE. The else branch resets the divider because a
            // holder can be bound again to a different position.
            if(position==data.size()-1){
                viewLineDivide.setVisibility(View.INVISIBLE);
            }
            else {
                viewLineDivide.setVisibility(View.VISIBLE);
            }
        }
    }
}
