/*
 * Lists shopping stores with at most one marked as selected. Each row shows the store name and
 * shows the selection icon only for a store whose selected flag is set. A row click hands the
 * store at that row to the listener. updateSelectedStore rewrites the flag on every entry and then
 * redraws the list.
 */
package com.bellavio.aeon.customer.ui.home.shopping.selectmalldefault.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.model.SelectShoppingStore;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;

public class SelectShoppingStoreAdapter extends BaseAdapter<SelectShoppingStoreAdapter.ItemViewHolder, SelectShoppingStoreAdapter.ItemListener, SelectShoppingStore> {
    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_select_shopping_store));
    }

    public class ItemViewHolder extends BaseItemViewHolder {

        @BindView(R.id.storeName)
        AeonTextView storeName;

        @BindView(R.id.selectedIcon)
        ImageView selectedIcon;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View view) {
                    // No listener may be set; clicks are then ignored.
                    if (itemListener != null) {
                        itemListener.onItemClicked(data.get(position));
                    }
                }
            });
        }

        @Override
        protected void bindData(int pos) {
            super.bindData(pos);

            SelectShoppingStore store = data.get(pos);

            storeName.setText(store.getName());

            if (store.isSelected()) {
                selectedIcon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so names in selected and
                // unselected rows line up.
                selectedIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    public interface ItemListener extends BaseItemListener {
        void onItemClicked(SelectShoppingStore store);
    }

    public void updateSelectedStore(SelectShoppingStore selectedStore) {
        for (int i = 0; i < data.size(); i++) {
            // Every entry is rewritten, so the previous selection is cleared; if no code matches,
            // no store stays selected.
            if (data.get(i).getCode() == selectedStore.getCode()) {
                data.get(i).setSelected(true);
            } else {
                data.get(i).setSelected(false);
            }
        }
        // The whole list is refreshed because any number of rows can change state in one call.
        notifyDataSetChanged();
    }
}
