package com.bellavio.aeon.customer.ui.home.shopping.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ShoppingGuideResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.functions.WebUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

/**
 * Lists the shopping guides of the shopping home with image and name. Tapping a row opens the
 * guide.
 */
public class ShoppingGuideAdapter extends BaseAdapter<ShoppingGuideAdapter.ItemViewHolder, ShoppingGuideAdapter.ItemListener, ShoppingGuideResponse> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_shopping_guide));
    }

    public class ItemViewHolder extends BaseItemViewHolder {
        ImageView imageShoppingGuide;
        TextView textTitleShoppingGuide;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            imageShoppingGuide = itemView.findViewById(R.id.imageShoppingGuide);
            textTitleShoppingGuide = itemView.findViewById(R.id.textTitleShoppingGuide);
            itemView.setOnClickListener(view -> itemListener.onClick(position, data.get(position)));
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            ShoppingGuideResponse item = data.get(position);
            textTitleShoppingGuide.setText(WebUtils.getTextFromHtml(item.getName()));
            if (item.getUrlImage() != null && !item.getUrlImage().isEmpty()) {
                ImageUtils.loadImageRoundCorner8(imageShoppingGuide, item.getUrlImage());
            }
        }
    }

    public interface ItemListener extends BaseAdapter.BaseItemListener {
        void onClick(int position, ShoppingGuideResponse shoppingGuidesItem);
    }
}
