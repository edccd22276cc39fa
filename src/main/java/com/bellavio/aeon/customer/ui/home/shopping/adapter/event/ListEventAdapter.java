/*
 * Fills a list of EventResponse items on top of BaseAdapter. Three factory methods inflate the
 * layouts for event rows, the empty state and the error state. ItemViewHolder shows each event's
 * name, apply date and image, and reports taps to the ItemListener through onItemClicked. The
 * list, position and listener it reads are inherited from the base classes.
 */
package com.bellavio.aeon.customer.ui.home.shopping.adapter.event;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.EventResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class ListEventAdapter extends BaseAdapter<ListEventAdapter.ItemViewHolder, ListEventAdapter.ItemListener, EventResponse> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_aeon_fair));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.layout_empty_products));
    }

    @Override
    protected ErrorViewHolder getErrorViewHolder(ViewGroup parent) {
        return new ErrorViewHolder(createView(parent, R.layout.x_layout_list_error));
    }

    public interface ItemListener extends BaseItemListener {
        void onItemClicked(EventResponse itemData);
    }

    public class ItemViewHolder extends BaseItemViewHolder {

        @BindView(R.id.imgEventItem)
        ImageView imgEventItem;

        @BindView(R.id.titleEventItem)
        AeonTextView titleEventItem;

        @BindView(R.id.dateEventItem)
        AeonTextView dateEventItem;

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
                    // Reads the inherited position field when the tap happens. It does not use a
                    // value captured when setupView attaches the listener.
                    itemListener.onItemClicked(data.get(position));
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);

            EventResponse events = data.get(position);

            titleEventItem.setText(events.getName());
            dateEventItem.setText(events.getApplyDate());
            // Clears the old drawable first so a recycled row never keeps the previous event's
            // picture. This covers events with no image URL and image loads that throw, whose
            // exception is caught and ignored.
            imgEventItem.setImageDrawable(null);
            if (events.getUrlImageNormal() != null) {
                try {
                    ImageUtils.loadImage(imgEventItem, events.getUrlImageNormal());
                } catch (Exception e) {
                }
            }

        }
    }
}
