/*
 * Shows regions in a spinner drop-down, one row each, with the region name and a tick that is
 * visible only for the selected region. Rows are filled from the adapter's shared data list.
 * Tapping a row hands that row's region to the item listener. updateSelectedStore marks regions
 * selected by region code and redraws all rows, so the tick follows the selection.
 */
package com.bellavio.aeon.customer.ui.home.popup.region.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.RegionResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;

public class SpinnerRegionAdapter extends BaseAdapter<SpinnerRegionAdapter.ItemViewHolder,
                                                    SpinnerRegionAdapter.ItemListener,
                                                    RegionResponse> {
    @Override
    protected ItemViewHolder getCustomItemViewHolder(final ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_spinner_region_drop_down));
    }

    public interface ItemListener extends BaseAdapter.BaseItemListener {
        void onItemClicked(final RegionResponse mRegion);
    }

    public class ItemViewHolder extends BaseAdapter.BaseItemViewHolder {
        @BindView(R.id.regionName)
        AeonTextView regionName;
        @BindView(R.id.selectedIcon)
        ImageView selectedIcon;

        public ItemViewHolder(final View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(final View v) {
                    // Taps are ignored while no listener is set.
                    if (itemListener != null) {
                        itemListener.onItemClicked(data.get(position));
                    }
                }
            });
        }

        @Override
        protected void bindData(final int position) {
            super.bindData(position);
            RegionResponse mRegion = data.get(position);
            regionName.setText(mRegion.getRegionName());

            // INVISIBLE rather than GONE keeps the icon's space in the layout on unselected rows.
            if (mRegion.isSelected()) {
                selectedIcon.setVisibility(View.VISIBLE);
            } else {
                selectedIcon.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Codes are compared ignoring case, so "hn" matches "HN". Every row that does not match is
     * deselected. If the argument's code is null, nothing matches and every row ends up
     * deselected.
     */
    public void updateSelectedStore(final RegionResponse mRegionResponse) {
        for (int i = 0; i < data.size(); i++) {

            if (data.get(i).getRegionCode().equalsIgnoreCase(mRegionResponse.getRegionCode())) {
               data.get(i).setSelected(true);
            } else {
               data.get(i).setSelected(false);
            }
        }
        // The whole list is refreshed, because any row's tick may have changed.
        notifyDataSetChanged();
    }

}
