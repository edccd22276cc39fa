/*
 * Shows a list of NewPromotion items as rows on top of the shared BaseAdapter, which holds the
 * data list and the listener. getCustomItemViewHolder builds the row holder from the promotion
 * item layout, and getEmptyViewHolder builds a holder from the empty-events layout. Each bind
 * fills one row with the name converted from HTML, an apply date range and a rounded image. A tap
 * on a row is passed to ItemListener.onItemClick together with that row's position and item.
 */
package com.bellavio.aeon.customer.ui.events.my.adapter;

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

public class MyEventsAdapter extends BaseAdapter<BaseAdapter.BaseItemViewHolder, MyEventsAdapter.ItemListener, NewPromotion> {
    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_promotion));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.layout_empty_events));
    }

    public class ItemViewHolder extends BaseItemViewHolder {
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

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            // The listener is set once in setupView rather than in bindData, so the row's position
            // and data are only looked up when the tap happens.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View view) {
                    // Taps are dropped while no listener is attached.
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
            // The date text stays empty unless both the start and the end are present and
            // non-empty. A single missing end therefore hides the whole range, not just half of
            // it.
            String textDateApply = "";
            if (item.getApplystart() != null && item.getApplyend() != null
                    && !item.getApplystart().isEmpty() && !item.getApplyend().isEmpty()) {
                long apply_date_before = Times.convertStringToLong(item.getApplystart());
                long apply_date_after = Times.convertStringToLong(item.getApplyend());
                // Each end is parsed to a long and then formatted on its own, so the label reads
                // as the formatted start, then " - ", then the formatted end.
                textDateApply = Times.convertTime(apply_date_before) + " - " +
                        Times.convertTime(apply_date_after);
            }
            if(textDateApply.isEmpty()){
                // INVISIBLE rather than GONE keeps the label's space, so rows with and without a
                // date range keep the same layout.
                textTitleDate.setVisibility(View.INVISIBLE);
            } else {
                textTitleDate.setVisibility(View.VISIBLE);
            }
            textDate.setText(textDateApply);
            // textDate is reset to visible on every bind because the check below may have set it
            // to GONE during an earlier bind of this same holder.
            textDate.setVisibility(View.VISIBLE);
            // Content type 1 hides both date views, whatever the range was.
            if (item.getContenttype() == 1) {
                textDate.setVisibility(View.GONE);
                textTitleDate.setVisibility(View.GONE);
            }
            String imageUrl = null;
            try {
                imageUrl = ImageUtils.getLink(item.getUrl_image());
            } catch (Exception e) {
                // no usable image link; load with null
            }
            ImageUtils.loadImageRoundCorner(imageContent, imageUrl);
            // Only the first row hides its divider. INVISIBLE keeps its height, so every row lines
            // up the same way.
            if (position == 0) {
                viewLineDivide.setVisibility(View.INVISIBLE);
            } else {
                viewLineDivide.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface ItemListener extends BaseItemListener {
        void onItemClick(int position, NewPromotion item);
    }
}
