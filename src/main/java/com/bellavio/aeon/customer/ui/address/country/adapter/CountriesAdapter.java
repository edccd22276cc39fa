/*
 * Adapts a list of Country items to RecyclerView rows, giving BaseAdapter its own row layout and
 * empty-state layout. Each row shows the country name looked up from the item's ISO code. The
 * check mark is visible only for a chosen country. Tapping a row reports that Country to the
 * ItemListener.
 */
package com.bellavio.aeon.customer.ui.address.country.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.local.assets.CountryUtils;
import com.bellavio.aeon.customer.ui.address.model.Country;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;

public class CountriesAdapter extends BaseAdapter<CountriesAdapter.ItemViewHolder, CountriesAdapter.ItemListener, Country> {
    /**
     * Adds the country-tap callback to the base listener. Implementers must also provide the base
     * retry callback, as CountryFragment does.
     */
    public interface ItemListener extends BaseItemListener {
        void onItemClick(Country country);
    }

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return  new ItemViewHolder(createView(parent, R.layout.item_address));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.item_choose_address_empty));
    }

    public class ItemViewHolder extends BaseItemViewHolder {

        @BindView(R.id.tvCountry)
        AeonTextView tvCountry;

        @BindView(R.id.img_check)
        ImageView imgCheck;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View view) {
                    // The item is looked up from data at click time using the holder's position
                    // field, not captured when the listener is set up.
                    itemListener.onItemClick(data.get(position));
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);

            Country country = data.get(position);

            // Country name looked up from the ISO code
            String isoCode = CountryUtils.getCountryNameByCode(country.getIsoCode());
            tvCountry.setText(isoCode);

            // INVISIBLE rather than GONE keeps the check mark's space, so names line up whether or
            // not a row is chosen.
            imgCheck.setVisibility(country.isChosen() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
