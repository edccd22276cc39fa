package com.bellavio.aeon.customer.ui.home.bus.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.ui.home.bus.model.ModelTemplateRatingBus;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;

/**
 * Ready-made review sentences, each with a check box. A tap is passed to the listener, which
 * toggles the row through updateSelectedTemplate.
 */
public class BusReviewTemplateAdapter extends BaseAdapter<BusReviewTemplateAdapter.ItemViewHolder, BusReviewTemplateAdapter.ItemListener, ModelTemplateRatingBus> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_bus_review_template));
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

    public class ItemViewHolder extends BaseItemViewHolder {
        CheckBox checkTemplate;
        TextView textTemplate;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            checkTemplate = itemView.findViewById(R.id.checkTemplate);
            textTemplate = itemView.findViewById(R.id.textTemplate);
            // The row takes the tap, so the box only shows the state.
            checkTemplate.setClickable(false);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View view) {
                    if (itemListener != null) {
                        itemListener.onItemClicked(data.get(position));
                    }
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            ModelTemplateRatingBus item = data.get(position);
            textTemplate.setText(item.text);
            checkTemplate.setChecked(item.isChecked());
        }
    }

    public interface ItemListener extends BaseItemListener {
        void onItemClicked(ModelTemplateRatingBus selectedItem);
    }
}
