package com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step1.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;

/**
 * The hand-typed invoice fields: one labelled input a label. Every change is sent to the listener
 * with the row's label, so the screen can keep a value per label.
 */
public class BillManualAdapter extends BaseAdapter<BillManualAdapter.ItemViewHolder, BillManualAdapter.ItemListener, String> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_bill_manual));
    }

    public class ItemViewHolder extends BaseItemViewHolder {
        TextView billLabel;
        EditText billValue;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            billLabel = itemView.findViewById(R.id.billLabel);
            billValue = itemView.findViewById(R.id.billValue);
            billValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // position is the row this holder shows now; the watcher stays across binds.
                    if (itemListener != null && position >= 0 && position < data.size()) {
                        itemListener.sendValue(position, data.get(position), s.toString().trim());
                    }
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            billLabel.setText(data.get(position));
        }
    }

    public interface ItemListener extends BaseItemListener {
        void sendValue(int pos, String bill_label, String value);
    }
}
