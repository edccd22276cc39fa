/*
 * Supplies the category grid's view holders, giving each row kind (item, loading, header, footer,
 * error, empty) its own layout; the base grid adapter chooses which kind appears where. Item
 * holders show a category's name and icon and report taps to the listener with the tapped
 * category.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.category.ListCategoryShoppingResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapterGirdLayout;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class CategoryAdapter extends BaseAdapterGirdLayout<CategoryAdapter.ItemViewHolder, CategoryAdapter.ItemListener,
        ListCategoryShoppingResponse> {
    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_shopping_category));
    }

    @Override
    protected LoadingViewHolder getLoadingViewHolder(ViewGroup parent) {
        return new LoadingViewHolder(createView(parent, R.layout.item_shopping_category_loading));
    }

    @Override
    protected HeaderViewHolder getHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(createView(parent, R.layout.item_shopping_category_header));
    }

    @Override
    protected FooterViewHolder getFooterViewHolder(ViewGroup parent) {
        return new FooterViewHolder(createView(parent, R.layout.item_shopping_category_footer));
    }

    @Override
    protected ErrorViewHolder getErrorViewHolder(ViewGroup parent) {
        // Reuses the same error layout that CategoryFragment inflates for its full-screen error
        // panel.
        return new ErrorViewHolder(createView(parent, R.layout.x_layout_list_error));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.layout_empty_products));
    }

    /**
     * Its two view fields are filled by the generated CategoryAdapter$ItemViewHolder_ViewBinding
     * class.
     */
    public class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.imageIconCategory)
        ImageView imageIcon;
        @BindView(R.id.textTitleCategory)
        AeonTextView textTitle;

        public ItemViewHolder(View view) {
            super(view);
        }

        @Override
        protected void setupView() {
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    // Reads data and position at click time rather than capturing them here.
                    // itemListener must be set before the first tap, or this throws.
                    itemListener.onClick(data.get(position));
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            final ListCategoryShoppingResponse item = data.get(position);
            textTitle.setText(item.getName());
            // The URL is passed through as is, so ImageUtils handles an empty or null value.
            final String url_image = item.getUrl_image();
            ImageUtils.loadImageIconUrl(imageIcon, url_image, R.drawable.ic_home_flower, 0);
        }
    }

    /**
     * Extends the base listener with the category tap. CategoryFragment implements both onClick
     * and the inherited onRetryClick.
     */
    public interface ItemListener extends BaseAdapterGirdLayout.BaseItemListener {
        void onClick(ListCategoryShoppingResponse item);
    }
}
