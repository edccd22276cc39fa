package com.bellavio.aeon.customer.ui.home.bus.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.ui.home.bus.model.ModelTemplateRatingBus;
import com.bellavio.aeon.customer.ui.xbase.BaseRowAdapter;

/**
 * Ready-made review sentences, each with a check box. A tap is passed to the listener, which
 * toggles the row through updateSelectedTemplate.
 */
public class BusReviewTemplateAdapter extends BaseRowAdapter<BusReviewTemplateAdapter.ItemListener, ModelTemplateRatingBus> {

    public BusReviewTemplateAdapter() {
        super(R.layout.item_bus_review_template);
    }

    /**
     * Flips the checked flag of the item with the same id; the others keep theirs.
     */
    public void updateSelectedTemplate(ModelTemplateRatingBus selectedItem) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == selectedItem.getId()) {
                data.get(i).setChecked(!data.get(i).isChecked());
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    protected void onRowClicked(ItemListener listener, int position, ModelTemplateRatingBus item) {
        listener.onItemClicked(item);
    }

    @Override
    protected void bindRow(View row, ModelTemplateRatingBus item) {
        CheckBox checkTemplate = row.findViewById(R.id.checkTemplate);
        // The row takes the tap, so the box only shows the state.
        checkTemplate.setClickable(false);
        checkTemplate.setChecked(item.isChecked());
        ((TextView) row.findViewById(R.id.textTemplate)).setText(item.text);
    }

    public interface ItemListener extends BaseItemListener {
        void onItemClicked(ModelTemplateRatingBus selectedItem);
    }
}
