/*
 * Shows a list of StaticPageResponse items, each as a row with an icon, a title and an arrow, and
 * passes the row's item to ItemListener.onItemClick when tapped. BaseAdapter decides when the item
 * holder or the empty holder is used; the empty state reuses the choose-address empty layout.
 * SupportFragment is not involved, but DetailServiceFragment takes the same item type, and its
 * value field is the one this adapter uses to show or hide the arrow.
 */
package com.bellavio.aeon.customer.ui.other.service.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class CustomerServiceAdapter extends BaseAdapter<CustomerServiceAdapter.ItemViewHolder, CustomerServiceAdapter.ItemListener, StaticPageResponse> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_customer_service));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.item_choose_address_empty));
    }

    public interface ItemListener extends BaseItemListener {

        void onItemClick(StaticPageResponse detailServiceModel);
    }

    public class ItemViewHolder extends BaseItemViewHolder {

        @BindView(R.id.imageIconService_item)
        ImageView imageIconServiceItem;
        @BindView(R.id.imageArrowService_item)
        ImageView imageArrowServiceItem;
        @BindView(R.id.textTitleService_item)
        AeonTextView textTitleServiceItem;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    // The item is looked up when the click happens, through the holder's position
                    // field, and is not captured when setupView runs.
                    itemListener.onItemClick(data.get(position));
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            StaticPageResponse detailServiceModel = data.get(position);
            textTitleServiceItem.setText(detailServiceModel.getName());
            // INVISIBLE keeps the arrow's space so titles stay aligned; the arrow shows only for a
            // non-empty value, and TextUtils.isEmpty treats null as empty too.
            imageArrowServiceItem.setVisibility(TextUtils.isEmpty(detailServiceModel.getValue()) ? View.INVISIBLE : View.VISIBLE);
            // ic_home_flower is the drawable passed alongside the icon URL.
            ImageUtils.loadImageIconUrl(imageIconServiceItem, detailServiceModel.getIcon(), R.drawable.ic_home_flower, 0);
        }
    }
}
