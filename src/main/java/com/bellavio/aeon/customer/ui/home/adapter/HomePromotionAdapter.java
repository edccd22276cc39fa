/*
 * Feeds a list of promotions to a base adapter that picks among item, header, footer, loading,
 * error and empty holders, each factory inflating its own row layout. Error and empty rows reuse
 * the loading layout. An item row shows the promotion name as text parsed from HTML, an optional
 * start-to-end date range and a rounded-corner image. A tap on a row hands its position and
 * promotion to the listener.
 */
package com.bellavio.aeon.customer.ui.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotion;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.data.Times;
import com.bellavio.aeon.customer.utils.functions.WebUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class HomePromotionAdapter extends BaseAdapter<HomePromotionAdapter.ItemViewHolder, HomePromotionAdapter.ItemListener, NewPromotion> {
    @Override
    protected HomePromotionAdapter.ItemViewHolder getCustomItemViewHolder(ViewGroup viewGroup) {
        return new HomePromotionAdapter.ItemViewHolder(createView(viewGroup, R.layout.item_home_promotion));
    }

    @Override
    protected HeaderViewHolder getHeaderViewHolder(ViewGroup viewGroup) {
        return new HeaderViewHolder(createView(viewGroup, R.layout.item_home_promotion_header));
    }

    @Override
    protected FooterViewHolder getFooterViewHolder(ViewGroup viewGroup) {
        return new FooterViewHolder(createView(viewGroup, R.layout.item_home_promotion_footer));
    }

    @Override
    protected LoadingViewHolder getLoadingViewHolder(ViewGroup viewGroup) {
        return new LoadingViewHolder(createView(viewGroup, R.layout.item_home_promotion_loading));
    }

    @Override
    protected ErrorViewHolder getErrorViewHolder(ViewGroup viewGroup) {
        return new ErrorViewHolder(createView(viewGroup, R.layout.item_home_promotion_loading));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup viewGroup) {
        return new EmptyViewHolder(createView(viewGroup, R.layout.item_home_promotion_loading));
    }

    public class ItemViewHolder extends BaseAdapter.BaseItemViewHolder {
        @BindView(R.id.imageContent)
        ImageView imageContent;
        @BindView(R.id.textDate)
        TextView textDate;
        @BindView(R.id.textTitle)
        TextView textTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            // The handler is set once per holder and reads position and data when the tap happens,
            // not when it is set; a null listener makes the tap do nothing.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    if (itemListener != null) {
                        itemListener.onClick(position, data.get(position));
                    }
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            NewPromotion item = data.get(position);
            // The name may carry HTML markup, so it is turned into display text before it is
            // shown.
            textTitle.setText(WebUtils.getTextFromHtml(item.getName()));
            // The date stays blank unless both bounds are non-null and non-empty; a start of null
            // or "" leaves it blank. When both exist, each string is turned into a long,
            // formatted, and joined as "start - end".
            String date = "";
            if (item.getApplystart() != null && item.getApplyend() != null && !item.getApplystart().isEmpty() && !item.getApplyend().isEmpty()) {
                date = Times.convertTime(Times.convertStringToLong(item.getApplystart()))
                        + " - "
                        + Times.convertTime(Times.convertStringToLong(item.getApplyend()));
            }
            textDate.setText(date);
            // Content type 1 hides the date with GONE, so it takes no space; any other type shows
            // it, even when the text is blank.
            if (item.getContenttype() == 1){
                textDate.setVisibility(View.GONE);
            }else {
                textDate.setVisibility(View.VISIBLE);
            }

            // Any exception while building the link is swallowed and leaves link null, so a bad
            // image URL clears the image instead of failing the bind.
            String link = null;
            try {
                link = ImageUtils.getLink(item.getUrl_image());
            } catch (Exception e) {
            }
            if (link != null) {
                ImageUtils.loadImageRoundCorner(imageContent, link);
            } else {
                // Clearing the drawable keeps a row whose link failed from showing an image left
                // over from an earlier bind of the same holder.
                imageContent.setImageDrawable(null);
            }
        }
    }

    /**
     * Callback for taps on item rows, giving the adapter position and the promotion at it.
     */
    public interface ItemListener extends BaseAdapter.BaseItemListener {
        void onClick(int position, NewPromotion item);
    }
}
