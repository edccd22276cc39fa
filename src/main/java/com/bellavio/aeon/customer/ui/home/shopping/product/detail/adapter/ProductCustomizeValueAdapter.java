/*
 * Shows a horizontal row of selectable string values and keeps one of them marked as selected. The
 * selection lives in mDefaultChoose as a value stripped of mUnit and trimmed, and bindData
 * compares every item in that same form. itemSelected remembers the position of the selected row
 * so a click can redraw it as unselected. setmUnit does not refresh the list, so the unit has to
 * be set before data is bound.
 */
package com.bellavio.aeon.customer.ui.home.shopping.product.detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapterGirdLayout;

public class ProductCustomizeValueAdapter extends BaseAdapterGirdLayout<ProductCustomizeValueAdapter.ItemViewHolder, ProductCustomizeValueAdapter.ItemListener, String> {
    /**
     * Starts at 0, so the first click before any match redraws row 0.
     */
    private int itemSelected = 0;
    /**
     * While null no item matches, since equals(null) is false, and nothing is selected.
     */
    private String mDefaultChoose = null;
    /**
     * Empty by default; replacing "" with "" leaves a value unchanged and no unit suffix is shown.
     */
    private String mUnit = "";

    @Override
    protected ItemViewHolder getCustomItemViewHolder(@NonNull ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_child_product_customize));

    }

    @Override
    protected FooterViewHolder getFooterViewHolder(@NonNull ViewGroup parent) {
        return new FooterViewHolder(createView(parent, R.layout.item_branch_promotion_footer));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(@NonNull ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.layout_empty_products));
    }

    public class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.valueCustomizeProduct)
        AeonTextView valueCustomizeProduct;
        @BindView(R.id.spaceLeft)
        View spaceLeft;
        @BindView(R.id.spaceRight)
        View spaceRight;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            itemView.setOnClickListener(new OnClickListener() {

                @Override
                public void onDelayedClick(View v) {
                    // Asks for the previously selected row to be rebound; by then mDefaultChoose
                    // holds the new value, so that row draws as unselected.
                    notifyItemChanged(itemSelected);
                    itemListener.onItemClicked(data.get(position));
                    // Marks the tapped row at once instead of waiting for a rebind.
                    itemView.setSelected(true);
                    // Stored in the form bindData compares each item: trimmed and with mUnit
                    // removed.
                    mDefaultChoose = data.get(position).replace(mUnit, "").trim();
                    // Uses the holder's current adapter position so the next click redraws the
                    // right row.
                    itemSelected = getAdapterPosition();

                }

            });

        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            // With mUnit "kg" and an item " 5kg", the item becomes "5" and is selected when
            // mDefaultChoose is "5".
            if (data.get(position).replace(mUnit, "").trim().equals(mDefaultChoose)) {
                itemView.setSelected(true);
                itemSelected = position;
            } else {
                itemView.setSelected(false);
            }
            // Value " 5" with mUnit "kg" is shown as "5 kg"; with no unit just "5".
            String s = data.get(position).trim();
            if (!mUnit.equals("")) {
                valueCustomizeProduct.setText(s + " " + mUnit);
            } else {
                valueCustomizeProduct.setText(s);
            }
            // Spacers appear only before the first item and after the last; a single item shows
            // both.
            if (position == 0) {
                spaceLeft.setVisibility(View.VISIBLE);
            } else {
                spaceLeft.setVisibility(View.GONE);
            }
            if (position == data.size() - 1) {
                spaceRight.setVisibility(View.VISIBLE);
            } else {
                spaceRight.setVisibility(View.GONE);
            }
        }
    }

    public interface ItemListener extends BaseItemListener {
        void onItemClicked(String value);
    }

    public void setmDefaultChoose(String mDefaultChoose) {
        // The value must not be null, since it is trimmed; the full refresh redraws every row's
        // selected state.
        this.mDefaultChoose = mDefaultChoose.trim();
        notifyDataSetChanged();
    }

    public void setmUnit(String mUnit) {
        // No refresh follows, so items already bound keep the old unit until rebound.
        this.mUnit = mUnit;
    }
}
