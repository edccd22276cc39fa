/*
 * Lists addresses of any BaseAddress subtype, puts a check icon on the row matching a chosen
 * address, and reports row taps to a listener. The base adapter supplies data, the holder's
 * position and itemListener; this class supplies the row layout and the empty-list layout.
 * setCurrentAddress only stores the selection, so rows show it the next time they are bound.
 */
package com.bellavio.aeon.customer.ui.other.profile.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.ui.address.model.BaseAddress;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;

import java.io.Serializable;

public class AddressAdapter<O extends BaseAddress> extends BaseAdapter<AddressAdapter.ItemViewHolder, AddressAdapter.ItemListener, O> {

    /**
     * The selection that bindData compares by code. It stays null until setCurrentAddress is
     * called, and while it is null every check stays hidden.
     */
    private O current;

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_address));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.item_choose_address_empty));
    }

    public void setCurrentAddress(O address) {
        this.current = address;
    }

    public interface ItemListener extends BaseItemListener {
        void onItemClick(Bundle bundle);
    }

    public class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.txtAddress)
        AeonTextView txtAddress;
        @BindView(R.id.img_check)
        ImageView imgCheck;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    try {
                        Bundle bundle = new Bundle();
                        // The tapped item travels in the bundle under the key ADDRESS_DATA. If the
                        // item is not Serializable or the lookup throws, the exception is
                        // swallowed and the listener is not called.
                        bundle.putSerializable("ADDRESS_DATA", (Serializable) data.get(position));
                        itemListener.onItemClick(bundle);
                    } catch (Exception e) {
                    }
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            try {
                O add = data.get(position);
                txtAddress.setText(add.getName());
                // Mark the row matching the currently selected address
                imgCheck.setVisibility(add.getCode().equals(current.getCode()) ? View.VISIBLE : View.INVISIBLE);
            } catch (Exception e) {
                // Reached, for example, when current or either code is null, so a row with nothing
                // to compare against shows no check.
                imgCheck.setVisibility(View.INVISIBLE);
            }
        }
    }
}
