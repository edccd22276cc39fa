/*
 * Supplies BaseRowAdapter with the row layout, an error-row layout and the per-row binding;
 * onRowClicked forwards a row's position and item to the listener's onClick.
 */
package com.bellavio.aeon.customer.ui.home.mailer.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.helpers.network.response.mailer.child.ShoppingGuidesItem;
import com.bellavio.aeon.customer.ui.xbase.BaseRowAdapter;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

/**
 * Lists the printed mailers with their cover and title. Tapping a row hands the item to the
 * listener, which opens its link.
 */
public class MailerAdapter extends BaseRowAdapter<MailerAdapter.ItemListener, ShoppingGuidesItem> {

    public MailerAdapter() {
        super(R.layout.item_mailer);
    }

    @Override
    protected ErrorViewHolder getErrorViewHolder(ViewGroup parent) {
        // Replaces the base error row with x_layout_list_error, inflated into the list's parent.
        return new ErrorViewHolder(createView(parent, R.layout.x_layout_list_error));
    }

    @Override
    protected void onRowClicked(ItemListener listener, int position, ShoppingGuidesItem item) {
        listener.onClick(position, item);
    }

    @Override
    protected void bindRow(View row, ShoppingGuidesItem item) {
        // An item without information gets an empty title and no image rather than a null
        // dereference, and clearing both keeps the row from showing anything left over from an
        // earlier bind.
        if (item.getInformation() == null) {
            ((TextView) row.findViewById(R.id.textMailerTitle)).setText(null);
            ((ImageView) row.findViewById(R.id.imageMailer)).setImageDrawable(null);
            return;
        }
        ((TextView) row.findViewById(R.id.textMailerTitle)).setText(item.getInformation().getTitle());
        ImageUtils.loadImage((ImageView) row.findViewById(R.id.imageMailer), item.getInformation().getImage());
    }

    public interface ItemListener extends BaseItemListener {
        void onClick(int pos, ShoppingGuidesItem item);
    }
}
