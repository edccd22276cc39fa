package com.bellavio.aeon.customer.ui.home.mailer.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.mailer.child.ShoppingGuidesItem;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

/**
 * Lists the printed mailers with their cover and title. Tapping a row hands the item to the
 * listener, which opens its link.
 */
public class MailerAdapter extends BaseAdapter<MailerAdapter.ItemViewHolder, MailerAdapter.ItemListener, ShoppingGuidesItem> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_mailer));
    }

    @Override
    protected ErrorViewHolder getErrorViewHolder(ViewGroup parent) {
        return new ErrorViewHolder(createView(parent, R.layout.x_layout_list_error));
    }

    public class ItemViewHolder extends BaseItemViewHolder {
        ImageView imageMailer;
        TextView textMailerTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            imageMailer = itemView.findViewById(R.id.imageMailer);
            textMailerTitle = itemView.findViewById(R.id.textMailerTitle);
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
            ShoppingGuidesItem item = data.get(position);
            if (item.getInformation() == null) {
                return;
            }
            textMailerTitle.setText(item.getInformation().getTitle());
            ImageUtils.loadImage(imageMailer, item.getInformation().getImage());
        }
    }

    public interface ItemListener extends BaseItemListener {
        void onClick(int pos, ShoppingGuidesItem item);
    }
}
