/*
 * Shows the user's delivery addresses as rows with a radio button that marks the chosen one. The
 * choice is held as an address id, idSelected, which comes from the constructor, from
 * setAddressSelected or from a row click. A value of -1 means no explicit choice, and rows then
 * check the address whose isdefault is 1. Clicking a row or its radio button records the id and
 * positionSelected, redraws every row and reports the item to the ItemListener, while the control
 * view reports onMenuItemClicked instead. Ward and district names are read with mContext, which
 * only setmContext sets.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.local.assets.AddressUtils;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeliveryAddressResponse;
import com.bellavio.aeon.customer.ui.other.profile.events.ChooseAddressModel;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapterGirdLayout;
import com.bellavio.aeon.customer.utils.data.StringUtil;

public class ListDeliveryAdapter extends BaseAdapterGirdLayout<ListDeliveryAdapter.ItemViewHolder, ListDeliveryAdapter.ItemListener, DeliveryAddressResponse> {

    private Context mContext;
    /**
     * The address id shown as chosen; -1 falls back to the isdefault flag.
     */
    private int idSelected;
    /**
     * Position of the last clicked row. It stays -1 until the first click and is not changed by
     * setAddressSelected.
     */
    private int positionSelected = -1;

    public ListDeliveryAdapter(int idSelected) {
        this.idSelected = idSelected;
    }

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_delivery_address_vertical));
    }

    @Override
    protected FooterViewHolder getFooterViewHolder(ViewGroup parent) {
        return new FooterViewHolder(createView(parent, R.layout.item_branch_promotion_footer));
    }

    /**
     * Only replaces the id. It neither redraws rows nor updates positionSelected, so rows already
     * shown keep their check state until they bind again.
     */
    public void setAddressSelected(int idSelected) {
        this.idSelected = idSelected;
    }

    public int getPositionSelected() {
        return positionSelected;
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.layout_empty_products));
    }

    /**
     * Example: with three items and position 1, items 0 and 2 get isdefault 0 and item 1 gets 1. A
     * position outside 0..size-1 clears the flag on every item. This changes only the default
     * badge, not idSelected.
     */
    public void changeDefaultDeliveryAddress(int position) {
        for (int i = 0; i < data.size(); i++) {
            if (i == position) {
                data.get(i).setIsdefault(1);
            } else {
                data.get(i).setIsdefault(0);
            }
        }
        notifyDataSetChanged();
    }


    public class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.recipientName)
        AeonTextView recipientName;
        @BindView(R.id.recipientPhone)
        AeonTextView recipientPhone;
        @BindView(R.id.recipientFullAddress)
        AeonTextView recipientFullAddress;
        @BindView(R.id.contentDefaultDeliveryAddress)
        LinearLayout contentDefaultDeliveryAddress;
        @BindView(R.id.chooseThisAddress)
        MaterialRadioButton chooseThisAddress;
        @BindView(R.id.viewLineDivide)
        View viewLineDivide;

        /**
         * Province, district and ward resolved from the item's codes, rebuilt on each bind.
         */
        ChooseAddressModel adddressInforModel;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            // The row and its radio button both run the same steps. position is the holder's field
            // and is read when the click happens, not when the listener is set.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    idSelected = data.get(ItemViewHolder.this.position).getId();
                    positionSelected = ItemViewHolder.this.position;
                    // Redraws every row so the previously checked radio button is unchecked by
                    // bindData.
                    notifyDataSetChanged();
                    itemListener.onItemClicked(data.get(ItemViewHolder.this.position), ItemViewHolder.this.position);
                }
            });

            // Same selection steps as a row click, for taps that land directly on the radio
            // button.
            chooseThisAddress.setOnClickListener(view -> {
                idSelected = data.get(position).getId();
                positionSelected = position;
                notifyDataSetChanged();
                itemListener.onItemClicked(data.get(position), position);
            });
        }

        /**
         * Reports the row for its menu without changing the selected address.
         */
        @OnClick(R.id.controlDeliveryAddress)
        public void onControlDeliveryAddressClicked () {
            itemListener.onMenuItemClicked(data.get(position), position);
        }


        @Override
        protected void bindData(int position) {
            super.bindData(position);

            DeliveryAddressResponse item = data.get(position);
            // With no explicit selection, the default address is shown as chosen
            if (idSelected == -1) {
                setChooseAddress(item.getIsdefault() != null && item.getIsdefault() == 1);
            } else {
                // Example: with idSelected 12, only the row whose id is 12 is checked, whatever
                // its default flag.
                setChooseAddress(item.getId() == idSelected);
            }

            // A null name or phone leaves the text view's current text in place.
            if (item.getRecipientName() != null) {
                recipientName.setText(item.getRecipientName());
            }

            if (item.getPhoneNumber() != null) {
                recipientPhone.setText(item.getPhoneNumber());
            }

            // The default badge follows isdefault alone, separate from which row is checked.
            if (item.getIsdefault() != null && item.getIsdefault() == 1) {
                contentDefaultDeliveryAddress.setVisibility(View.VISIBLE);
            } else {
                contentDefaultDeliveryAddress.setVisibility(View.GONE);
            }

            // The city code serves as the province code, and each deeper level is looked up under
            // its parent codes.
            adddressInforModel = new ChooseAddressModel(AddressUtils.getProvinceByCode(item.getCity()),
                    AddressUtils.getDistrictByCode(item.getCity(), item.getDistrict()),
                    AddressUtils.getWardByCode(item.getCity(), item.getDistrict(), item.getWard())
            );


            // Joins the parts as "address, ward, district, province". A missing ward, district or
            // province becomes empty but keeps its comma, for example "12 Main St, , District 1,
            // Province".
            String address = StringUtil.get(item.getAddress()) + ", " +
                    StringUtil.get(adddressInforModel.ward == null ? "" : adddressInforModel.ward.getName(mContext)) + ", " +
                    StringUtil.get(adddressInforModel != null && adddressInforModel.district != null ?
                            adddressInforModel.district.getName(mContext) : "") + ", " +
                    StringUtil.get(adddressInforModel != null && adddressInforModel.province != null ?
                            adddressInforModel.province.getName() : "");
            recipientFullAddress.setText(address);

            // Only the first row shows the divider line.
            if (position == 0) {
                viewLineDivide.setVisibility(View.VISIBLE);
            } else {
                viewLineDivide.setVisibility(View.GONE);
            }

        }

        public void setChooseAddress(boolean setSelected) {
            chooseThisAddress.setChecked(setSelected);
        }
    }
    /**
     * Stores the context later used to read ward and district names.
     */
    @Override
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The row's item id is the address id, taken from the item at this position.
     */
    @Override
    public long getItemId(int position) {
        return data.get(position).getId();
    }

    /**
     * onItemClicked fires after the selection state is updated and the rows are redrawn;
     * onMenuItemClicked fires from the control view.
     */
    public interface ItemListener extends BaseAdapterGirdLayout.BaseItemListener {
        void onItemClicked(DeliveryAddressResponse deliveryAddressResponse, int position);
        void onMenuItemClicked(DeliveryAddressResponse deliveryAddressResponse, int position);
    }

}
