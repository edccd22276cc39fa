/*
 * Shows branches as list rows, each with the branch's app name and one contact field chosen by
 * supportType: the phone number for hotline, the email for email, and blank otherwise. Tapping a
 * row passes that same field to the item listener, so rows and clicks match as long as the type is
 * set before rows bind. An empty list uses its own layout.
 */
package com.bellavio.aeon.customer.ui.other.support.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.data.StringUtil;

public class SupportAdapter extends
        BaseAdapter<SupportAdapter.ItemViewHolder, SupportAdapter.ItemListener, Branch> {

    public static final int SUPPORT_TYPE_HOTLINE = 1;
    public static final int SUPPORT_TYPE_EMAIL = 2;

    /**
     * 0 matches neither constant, so until setSupportType is called, rows show an empty contact
     * and clicks pass "". Changing the type does not rebind rows that are already shown.
     */
    private int supportType = 0;

    public void setSupportType(int type) {
        this.supportType = type;
    }


    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(
                        createView(parent, R.layout.item_support)
        );
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.item_choose_address_empty));
    }

    public interface ItemListener extends BaseAdapter.BaseItemListener {

        void onItemClick(String contact);
    }

    public class ItemViewHolder extends BaseItemViewHolder {

        @BindView(R.id.tvMallName_item)
        AeonTextView tvMallNameItem;

        @BindView(R.id.tvMallContacts_item)
        AeonTextView tvMallContactsItem;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View view) {
                    // The type is read at click time rather than bind time. The row is looked up
                    // through the position kept by the base holder.
                    switch (supportType) {
                        case SUPPORT_TYPE_HOTLINE:      itemListener.onItemClick(data.get(position).getPhoneNumber()); break;

                        case SUPPORT_TYPE_EMAIL:        itemListener.onItemClick(data.get(position).getEmail()); break;

                        default:                        itemListener.onItemClick("");break;
                    }
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            // This local data hides the adapter's data field, which is why the list is reached
            // through SupportAdapter.this.
            Branch data = SupportAdapter.this.data.get(position);
            tvMallNameItem.setText(data.getAppName());

            if (supportType == SUPPORT_TYPE_HOTLINE)
                tvMallContactsItem.setText(StringUtil.get(data.getPhoneNumber()));
            else if (supportType == SUPPORT_TYPE_EMAIL)
                tvMallContactsItem.setText(StringUtil.get(data.getEmail()));
            else tvMallContactsItem.setText("");


        }
    }

}
