/*
 * Binds each ShoppingGuideResponse into the item_shopping_guide row and sends taps to the
 * listener's onClick with the row position.
 */
package com.bellavio.aeon.customer.ui.home.shopping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ShoppingGuideResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseRowAdapter;
import com.bellavio.aeon.customer.utils.functions.WebUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

/**
 * Lists the shopping guides of the shopping home with image and name. Tapping a row opens the
 * guide.
 */
public class ShoppingGuideAdapter extends BaseRowAdapter<ShoppingGuideAdapter.ItemListener, ShoppingGuideResponse> {

    public ShoppingGuideAdapter() {
        super(R.layout.item_shopping_guide);
    }

    @Override
    protected void onRowClicked(ItemListener listener, int position, ShoppingGuideResponse item) {
        listener.onClick(position, item);
    }

    @Override
    protected void bindRow(View row, ShoppingGuideResponse item) {
        ((TextView) row.findViewById(R.id.textTitleShoppingGuide)).setText(WebUtils.getTextFromHtml(item.getName()));
        // The image is loaded through loadImageRoundCorner8 only when a non-empty URL exists;
        // otherwise the drawable is cleared so the row shows no picture from an earlier bind, and
        // the loader is never handed null or an empty string.
        if (item.getUrlImage() != null && !item.getUrlImage().isEmpty()) {
            ImageUtils.loadImageRoundCorner8((ImageView) row.findViewById(R.id.imageShoppingGuide), item.getUrlImage());
        } else {
            ((ImageView) row.findViewById(R.id.imageShoppingGuide)).setImageDrawable(null);
        }
    }

    public interface ItemListener extends BaseItemListener {
        void onClick(int position, ShoppingGuideResponse shoppingGuidesItem);
    }
}
