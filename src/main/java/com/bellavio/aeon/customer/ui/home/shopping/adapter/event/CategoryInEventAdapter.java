/*
 * Binds each CategoryInEventResponse's name and image into an item_category_in_event cell and
 * forwards a tapped cell's position and category to the listener's onClick.
 */
package com.bellavio.aeon.customer.ui.home.shopping.adapter.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.CategoryInEventResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseRowAdapter;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

/**
 * The categories of an event or guide, shown as a grid of image and name in the detail header.
 * Tapping one opens that category.
 */
public class CategoryInEventAdapter extends BaseRowAdapter<CategoryInEventAdapter.ItemListener, CategoryInEventResponse> {

    public CategoryInEventAdapter() {
        super(R.layout.item_category_in_event);
    }

    @Override
    protected void onRowClicked(ItemListener listener, int position, CategoryInEventResponse category) {
        listener.onClick(position, category);
    }

    @Override
    protected void bindRow(View row, CategoryInEventResponse category) {
        ((TextView) row.findViewById(R.id.tvCategory)).setText(category.getName());
        // The URL goes to ImageUtils.loadImage as it is, with no null or empty check here, so how
        // a missing image shows depends on that helper.
        ImageUtils.loadImage((ImageView) row.findViewById(R.id.ivCategory), category.getUrlImage());
    }

    public interface ItemListener extends BaseItemListener {
        void onClick(int position, CategoryInEventResponse category);
    }
}
