/*
 * Shows the home incentives in a grid. Each holder shows an incentive's name and loads its icon
 * URL, handing ImageUtils the ic_home_flower drawable as well. A click gives the listener the
 * position, the incentive's type, its name as the identifier, and its url. The error and empty
 * states reuse the incentive loading layout.
 */
package com.bellavio.aeon.customer.ui.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.incentive.IncentiveResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapterGirdLayout;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class HomeIncentiveAdapter extends BaseAdapterGirdLayout<HomeIncentiveAdapter.ItemViewHolder,
        HomeIncentiveAdapter.ItemListener, IncentiveResponse> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_home_incentive));
    }

    @Override
    protected LoadingViewHolder getLoadingViewHolder(ViewGroup parent) {
        return new LoadingViewHolder(createView(parent, R.layout.item_home_incentive_loading));
    }

    @Override
    protected HeaderViewHolder getHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(createView(parent, R.layout.item_home_incentive_header));
    }

    @Override
    protected FooterViewHolder getFooterViewHolder(ViewGroup parent) {
        return new FooterViewHolder(createView(parent, R.layout.item_home_incentive_footer));
    }

    /**
     * Error and empty holders share the loading layout.
     */
    @Override
    protected ErrorViewHolder getErrorViewHolder(ViewGroup parent) {
        return new ErrorViewHolder(createView(parent, R.layout.item_home_incentive_loading));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.item_home_incentive_loading));
    }

    public interface ItemListener extends BaseItemListener {
        /**
         * identifier receives the incentive's name, as the click handler below passes it.
         */
        void onClick(int position, int incentiveType, String identifier, String url);
    }

    public class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.imageIconIncentive)
        ImageView imageIcon;
        @BindView(R.id.textTitleIncentive)
        AeonTextView textTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    // Any exception from the lookup, such as an index out of range after the list
                    // shrank, is caught, and the click then does nothing.
                    try {
                        if (itemListener != null) {
                            // A null list, an empty list or a position of -1 each end the click
                            // without telling the listener.
                            if (data == null) return;
                            if (data.size() == 0) return;
                            if(position == -1) return;
                            IncentiveResponse incentiveHome = data.get(position);
                            itemListener.onClick(position, incentiveHome.type, incentiveHome.name, incentiveHome.url);
                        }
                    }catch (Exception e){

                    }
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            // Unlike the click handler, nothing guards this lookup, so an out-of-range position
            // throws.
            IncentiveResponse incentiveHome = data.get(position);
            textTitle.setText(incentiveHome.name);
            String imageUrl = incentiveHome.icon;
            ImageUtils.loadImageIconUrl(imageIcon, imageUrl, R.drawable.ic_home_flower, 0);
        }
    }

}
