/*
 * Shows promotion events as clickable rows with a rounded image, a date and a title. The base
 * adapter asks for a holder for each row kind. Item holders fill their views from the event at the
 * bound position, and a tap on the whole row passes that position and event to the listener.
 */
package com.bellavio.aeon.customer.ui.home.shopping.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.EventResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.functions.WebUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class ShoppingPromotionAdapter extends BaseAdapter<ShoppingPromotionAdapter.ItemViewHolder, ShoppingPromotionAdapter.ItemListener, EventResponse> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_aeon_fair_horizontal));
    }

    @Override
    protected HeaderViewHolder getHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(createView(parent, R.layout.item_aeon_fair_header));
    }

    @Override
    protected FooterViewHolder getFooterViewHolder(ViewGroup parent) {
        return new FooterViewHolder(createView(parent, R.layout.item_aeon_fair_footer));
    }

    @Override
    protected LoadingViewHolder getLoadingViewHolder(ViewGroup parent) {
        return new LoadingViewHolder(createView(parent, R.layout.item_aeon_fair_loading));
    }




    public class ItemViewHolder extends BaseItemViewHolder {

        @BindView(R.id.imageContentAeonFair)
        ImageView imageContent;

        @BindView(R.id.textDateAeonFair)
        TextView textDate;

        @BindView(R.id.textTitleAeonFair)
        TextView textTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            // The whole row takes the tap, not just its image. Position and data are read at tap
            // time, so the event reported is the one bound then.
            itemView.setOnClickListener(view -> itemListener.onClick(position, data.get(position)));
        }
        @Override
        protected void bindData(int position) {
            super.bindData(position);

            EventResponse item = data.get(position);
            // The name may carry HTML markup and is shown as formatted text, while the date string
            // is shown as given.
            textTitle.setText(WebUtils.getTextFromHtml(item.getName()));
            textDate.setText(item.getApplyDate());

            // A null or empty URL clears the image, so a reused row shows no stale picture.
            // Otherwise only the first of the comma-separated URLs is loaded with rounded corners,
            // and any exception during loading is caught and ignored.
            if(item.getUrlImageNormal() != null && item.getUrlImageNormal()!= null && !item.getUrlImageNormal().equals(""))
            {try{
                String temp = item.getUrlImageNormal();

                ArrayList<String> list = new ArrayList<String>(Arrays.asList(temp.split(",")));
                ImageUtils.loadImageRoundCorner8(imageContent, list.get(0));
            }catch (Exception e){

            }
            } else {
                imageContent.setImageDrawable(null);
            }
        }
    }

    /**
     * The only callback is a row tap, carrying the position and the event.
     */
    public interface ItemListener extends BaseAdapter.BaseItemListener {
        void onClick(int position, EventResponse eventResponse);
    }

}
