/*
 * Adapter that lists Google address results; each row shows the address text, plus a check mark
 * when that result is marked chosen. Rows are built from the item_address layout and filled in
 * bindData from the shared data list. Tapping a row wraps that row's address in a Bundle and
 * passes it to the item listener.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.add;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.GoogleAddressResponse;
import com.bellavio.aeon.customer.ui.other.profile.adapter.AddressAdapter;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;

public class GoogleAddressAdapter extends
        BaseAdapter<GoogleAddressAdapter.ItemViewHolder, AddressAdapter.ItemListener, GoogleAddressResponse> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        // Each new holder gets a view that the base adapter's createView helper inflates from
        // item_address.
        return new ItemViewHolder(createView(parent, R.layout.item_address));
    }

    public class ItemViewHolder extends BaseAdapter.BaseItemViewHolder {

        @BindView(R.id.txtAddress)
        AeonTextView txtAddress;

        @BindView(R.id.img_check)
        ImageView imgCheck;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            // The click reads data.get(position) when the tap happens, so it reports whatever item
            // the row is bound to at that moment. An out-of-range position or a missing listener
            // is caught and logged instead of crashing.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    try {
                        Bundle bundle = new Bundle();
                        // The receiver reads the address back under the key "ADDRESS_DATA".
                        bundle.putSerializable("ADDRESS_DATA", data.get(position));
                        itemListener.onItemClick(bundle);
                    } catch (Exception e) {
                        Log.e("GoogleAddressAdapter", "Could not deliver the chosen address", e);
                    }
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            try {
                GoogleAddressResponse item = data.get(position);
                txtAddress.setText(item.getFullText());
                // INVISIBLE rather than GONE keeps the icon's space, so chosen and unchosen rows
                // line up the same way.
                imgCheck.setVisibility(item.isChosen() ? View.VISIBLE : View.INVISIBLE);

            } catch (Exception e) {
                // Clear the row so a recycled view does not keep the previous address.
                txtAddress.setText("");
                imgCheck.setVisibility(View.INVISIBLE);
                Log.e("GoogleAddressAdapter", "Could not bind address row", e);
            }

        }
    }

    public interface ItemListener extends BaseItemListener {
        void onItemClick(Bundle bundle);
    }
}
