/*
 * Lists bus trips. Each row shows the trip's direction text and, when the trip has a note, a
 * caution icon. Tapping the row passes the trip to the listener. Tapping the icon wraps the note
 * in a static page object titled with a fixed string resource and passes that instead. The note
 * travels from bind to click through a field on the holder.
 */
package com.bellavio.aeon.customer.ui.home.bus.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.common.base.Strings;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusTripResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;

public class BusLineAdapter extends BaseAdapter<BusLineAdapter.ItemViewHolder, BusLineAdapter.ItemListener, BusTripResponse> {
    @Override
    protected BusLineAdapter.ItemViewHolder getCustomItemViewHolder(ViewGroup viewGroup) {
        return new BusLineAdapter.ItemViewHolder(createView(viewGroup, R.layout.item_bus_line_by_store));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup viewGroup) {
        return new BusLineAdapter.EmptyViewHolder(createView(viewGroup, R.layout.layout_empty_bus_route));
    }

    @Override
    protected ErrorViewHolder getErrorViewHolder(ViewGroup viewGroup) {
        return new BusLineAdapter.ErrorViewHolder(createView(viewGroup, R.layout.x_layout_list_error));
    }

    public class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.cautionView)
        ImageView cautionView;
        @BindView(R.id.buslineContent)
        AeonTextView busLineContent;

        /**
         * Holds the note from the most recent bind that had one; the caution tap reads it from
         * here rather than from the data list.
         */
        private String note;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    itemListener.onItemClicked(data.get(position));
                }
            });
            cautionView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    // The page always gets the localized title, but its data is set only when a
                    // note exists; otherwise the data keeps the new object's default.
                    StaticPageResponse staticPageResponse = new StaticPageResponse();
                    staticPageResponse.setName(getmContext().getString(R.string.bus_notification_detail));

                    if (!Strings.isNullOrEmpty(note)) {
                        staticPageResponse.setData(note);
                    }

                    itemListener.onCautionClicked(staticPageResponse);
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            BusTripResponse item = data.get(position);
            // A null trip skips all updates, so the row's views keep whatever an earlier bind put
            // there.
            if (item != null) {

                busLineContent.setText(item.getContentDirection());

                // A null or empty note hides the icon with INVISIBLE, which keeps its layout
                // space; a present note is stored first so the icon is never shown without it.
                if (Strings.isNullOrEmpty(item.getNote())) {
                    cautionView.setVisibility(View.INVISIBLE);
                } else {
                    note = item.getNote();
                    cautionView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Two callbacks: a row tap gives the whole trip, and a caution tap gives a page built from the
     * trip's note.
     */
    public interface ItemListener extends BaseItemListener {
        void onItemClicked(BusTripResponse busTripResponse);
        void onCautionClicked(StaticPageResponse staticPageResponse);
    }
}
