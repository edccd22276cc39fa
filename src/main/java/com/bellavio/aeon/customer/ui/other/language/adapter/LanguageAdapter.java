/*
 * Adapter for the language list. It inflates row and loading holders, binds each Language's flag,
 * name and divider, and marks the language saved in preferences. Row clicks pass that row's
 * language code to the item listener.
 */
package com.bellavio.aeon.customer.ui.other.language.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.resource.Language;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class LanguageAdapter extends BaseAdapter<LanguageAdapter.ItemViewHolder,
                                                LanguageAdapter.ItemListener, Language> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_language));
    }

    @Override
    protected LoadingViewHolder getLoadingViewHolder(ViewGroup parent) {
        return new LoadingViewHolder(createView(parent, R.layout.item_language_loading));
    }

    public class ItemViewHolder extends BaseItemViewHolder {

        @BindView(R.id.imageFlag)
        ImageView imageFlag;
        @BindView(R.id.textTitle)
        TextView textTitle;
        @BindView(R.id.viewLineDivide)
        View viewLineDivide;
        @BindView(R.id.img_check)
        ImageView imgCheck;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            // The listener reads data at the holder's position field when the tap fires, so it
            // follows rebinding without a new listener being set.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    itemListener.onItemClick(data.get(position).code);
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            Language language = data.get(position);
            ImageUtils.loadImage(imageFlag, language.icon);
            textTitle.setText(language.name);
            // Only the last row hides its divider: with three languages, position 2 hides it and
            // positions 0 and 1 show it. INVISIBLE keeps the row height the same.
            if (position == data.size() - 1)
                viewLineDivide.setVisibility(View.INVISIBLE);
            else
                viewLineDivide.setVisibility(View.VISIBLE);

            // The check mark follows the language stored in preferences, read on each bind, so
            // rebinding after a change moves it to the new row.
            if (language.code.equals(DataProvider.providePrefs().getLanguage())) {
                imgCheck.setVisibility(View.VISIBLE);
            } else {
                imgCheck.setVisibility(View.INVISIBLE);
            }
        }
    }

    public interface ItemListener extends BaseItemListener {
        void onItemClick(String lang);
    }
}
