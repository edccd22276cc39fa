/*
 * Adapter for promotion rows built on BaseAdapter, which supplies the data list, holder position
 * and item listener. Rows use item_promotion and the empty state uses layout_empty_events. Each
 * holder shows the name with HTML converted to text, a formatted date range, a rounded image and a
 * divider. A click passes the item at the holder's position to the listener.
 */
package com.bellavio.aeon.customer.ui.events.all.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.ImageView081;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotion;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.data.Times;
import com.bellavio.aeon.customer.utils.functions.WebUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class AllEventsAdapter extends BaseAdapter<BaseAdapter.BaseItemViewHolder,
        AllEventsAdapter.ItemListener, NewPromotion> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_promotion));
    }

    /**
     * Use for customize layout for empty view.
     */
    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.layout_empty_events));
    }

    /**
     * Adds the row click to the base listener, whose retry callback the fragment uses to refresh.
     */
    public interface ItemListener extends BaseAdapter.BaseItemListener {
        void onItemClick(int position, NewPromotion newPromotion);
    }

    public class ItemViewHolder extends BaseAdapter.BaseItemViewHolder {
        @BindView(R.id.imageContent)
        ImageView081 imageContent;
        @BindView(R.id.textTitle)
        TextView textTitle;
        @BindView(R.id.textDate)
        TextView textDate;
        @BindView(R.id.viewLineDivide)
        View viewLineDivide;
        @BindView(R.id.textTitleDate)
        TextView textTitleDate;

        public ItemViewHolder(View view) {
            super(view);
        }

        @Override
        protected void setupView() {
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(android.view.View view) {
                    // Clicks are ignored when no listener is set.
                    if (itemListener != null)
                        itemListener.onItemClick(position, data.get(position));
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            NewPromotion item = data.get(position);

            textTitle.setText(WebUtils.getTextFromHtml(item.getName()));

            // A range is built only when both start and end are non-null and non-empty. Each
            // string is converted to a long and then formatted, and the two parts are joined with
            // " - ". Otherwise the text is empty.
            String e = item.getApplystart() != null && item.getApplyend() != null && !item.getApplystart().isEmpty() && !item.getApplyend().isEmpty()
                    ? Times.convertTime(Times.convertStringToLong(item.getApplystart())) + " - " + Times.convertTime(Times.convertStringToLong(item.getApplyend()))
                    : "";
            if (!e.isEmpty())
                textTitleDate.setVisibility(android.view.View.VISIBLE);
            else
                textTitleDate.setVisibility(android.view.View.INVISIBLE);
            textDate.setText(e);

            // Content type 1 hides both date views; any other type shows the date text, and the
            // label only when a date range is present.
            if (item.getContenttype() == 1) {
                // GONE removes both date views from the layout for type 1 items.
                textDate.setVisibility(android.view.View.GONE);
                textTitleDate.setVisibility(android.view.View.GONE);
            } else {
                textDate.setVisibility(android.view.View.VISIBLE);
                // INVISIBLE keeps the label's space when there is no date, so the row layout does
                // not shift.
                textTitleDate.setVisibility(e.isEmpty() ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
            }

            String imageUrl = null;
            // If getLink throws, imageUrl stays null and is still passed to the loader.
            try {
                imageUrl = ImageUtils.getLink(item.getUrl_image());
            } catch (Exception ignore) {
            }
            ImageUtils.loadImageRoundCorner(imageContent, imageUrl);

            // Only the first row hides its divider. INVISIBLE keeps the divider's space, so every
            // row keeps the same height.
            if (position == 0)
                viewLineDivide.setVisibility(android.view.View.INVISIBLE);
            else viewLineDivide.setVisibility(android.view.View.VISIBLE);
        }
    }
}
