package com.bellavio.aeon.customer.ui.home.shopping.adapter.event;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.CategoryInEventResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

/**
 * The categories of an event or guide, shown as a grid of image and name in the detail header.
 * Tapping one opens that category.
 */
public class CategoryInEventAdapter extends BaseAdapter<CategoryInEventAdapter.ItemViewHolder, CategoryInEventAdapter.ItemListener, CategoryInEventResponse> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_category_in_event));
    }

    public class ItemViewHolder extends BaseItemViewHolder {
        ImageView ivCategory;
        TextView tvCategory;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            ivCategory = itemView.findViewById(R.id.ivCategory);
            tvCategory = itemView.findViewById(R.id.tvCategory);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View view) {
                    if (itemListener != null) {
                        itemListener.onClick(position, data.get(position));
                    }
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            CategoryInEventResponse category = data.get(position);
            tvCategory.setText(category.getName());
            ImageUtils.loadImage(ivCategory, category.getUrlImage());
        }
    }

    public interface ItemListener extends BaseItemListener {
        void onClick(int position, CategoryInEventResponse category);
    }
}
