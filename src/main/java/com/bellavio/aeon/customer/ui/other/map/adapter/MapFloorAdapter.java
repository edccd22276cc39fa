/*
 * Shows a map's floors as a row of selectable labels and remembers the chosen floor by its uuid.
 * Each bind writes the floor order as text and colours the label as selected when its uuid matches
 * the stored one, ignoring case. Tapping a label stores that uuid, redraws every row so the
 * highlight moves to it, and then reports the FloorEntry to the listener. setSelected does the
 * same redraw without a callback, and performClick sends the callback without changing the
 * selection.
 */
package com.bellavio.aeon.customer.ui.other.map.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.map.FloorEntry;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;

/**
 * Map floor adapter
 */
public class MapFloorAdapter extends BaseAdapter<MapFloorAdapter.ItemViewHolder, MapFloorAdapter.ItemListener, FloorEntry> {

    /**
     * Uuid of the highlighted floor; it starts empty and is compared with each row's floor uuid
     * during binding.
     */
    private String selected = "";

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        View view = createView(parent, R.layout.item_map_floor);
        return new ItemViewHolder(view);
    }

    /**
     * @return uuid of the selected floor
     */
    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
        // Rebinds all rows because the previously highlighted row and the new one can sit anywhere
        // in the list.
        notifyDataSetChanged();
    }

    /**
     * Notifies the listener as a tap would, but leaves selected and the highlight unchanged; call
     * setSelected as well when the label should light up.
     */
    public void performClick(FloorEntry floorEntry) {
        if (itemListener != null) {
            itemListener.onItemClick(floorEntry);
        }
    }

    public class ItemViewHolder extends BaseItemViewHolder {

        @BindView(R.id.txt_map_floor)
        AeonTextView txtMapFloor;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View view) {
                }
            });
        }

        @Override
        protected void bindData(final int position) {
            super.bindData(position);
            final FloorEntry item = data.get(position);

            if (item != null) {
                int floorOrder = item.floor.getOrder();
                // Order 0 is the ground floor
                if (floorOrder == 0) {
                    txtMapFloor.setText("G");
                } else {
                    // Any other order is shown as its number, so order 2 gives "2".
                    txtMapFloor.setText(String.valueOf(floorOrder));
                }
                // A floor uuid of null never matches, because equalsIgnoreCase returns false for
                // null.
                if (selected.equalsIgnoreCase(getData().get(position).floor.getUuid())) {
                    txtMapFloor.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary));
                    txtMapFloor.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorTextWhite));
                } else {
                    txtMapFloor.setBackgroundColor(Color.TRANSPARENT);
                    txtMapFloor.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorTextPrimary));
                }

                txtMapFloor.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onDelayedClick(View view) {
                        // The selection is stored and the rows are redrawn before the listener
                        // runs, so a listener that reads getSelected already sees the tapped
                        // floor.
                        selected = getData().get(position).floor.getUuid();
                        notifyDataSetChanged();
                        if (itemListener != null) {
                            itemListener.onItemClick(item);
                        }
                    }
                });

            }

        }
    }

    public interface ItemListener extends BaseAdapter.BaseItemListener {

        void onItemClick(FloorEntry floorEntry);
    }
}
