/*
 * Lists the stops of a bus route, one row per BusPointResponse showing its name and full name,
 * with a connecting line above and below each stop except at the two ends of the list. The data
 * list, the position and the listener come from BaseAdapter. This class provides the row, empty
 * and error layouts, and passes a tap on a row to ItemListener.onItemClicked with that row's stop.
 */
package com.bellavio.aeon.customer.ui.home.bus.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusPointResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;

public class BusRouteAdapter extends BaseAdapter<BusRouteAdapter.ItemViewHolder, BusRouteAdapter.ItemListener, BusPointResponse> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_bus_route));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.layout_empty_bus_route));
    }

    @Override
    protected ErrorViewHolder getErrorViewHolder(ViewGroup parent) {
        return new ErrorViewHolder(createView(parent, R.layout.x_layout_list_error));
    }

    public class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.line_top)
        View lineTop;
        @BindView(R.id.busLocationTitle)
        AeonTextView busLocationTitle;
        @BindView(R.id.busLocationDescription)
        AeonTextView busLocationDescription;
        @BindView(R.id.containerView)
        RelativeLayout containerView;
        @BindView(R.id.line_bottom)
        View lineBottom;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View view) {
                    // The stop is looked up when the tap happens, from the holder's current
                    // position.
                    itemListener.onItemClicked(data.get(position));
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            BusPointResponse item = data.get(position);
            busLocationTitle.setText(item.getName());
            busLocationDescription.setText(item.getFullName());

            // Position 0 hides the top line and the last position hides the bottom line. With 3
            // stops, row 0 has no top line, row 2 has no bottom line and row 1 shows both; a
            // single stop hides both lines. INVISIBLE keeps the line's space, unlike GONE.
            if (position == 0){
                lineTop.setVisibility(View.INVISIBLE);
            }else {
                lineTop.setVisibility(View.VISIBLE);
            }
            // data.size() is read only when a row is bound, so if the list grows, the row that was
            // last keeps its hidden bottom line until it is bound again.
            if (position == data.size() - 1){
                lineBottom.setVisibility(View.INVISIBLE);
            }else {
                lineBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Receives the BusPointResponse of the tapped row.
     */
    public interface ItemListener extends BaseItemListener {
        void onItemClicked(BusPointResponse busDetailTimeResponse);
    }
}
