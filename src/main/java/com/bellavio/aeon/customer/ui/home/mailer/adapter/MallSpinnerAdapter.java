/*
 * Adapts mall models to a spinner through the base spinner adapter, which obtains its holders and
 * layout ids from the provide methods. Each item shows the mall's name, and the hint holder shows
 * a fixed select-mall prompt. The isShowHint flag is passed straight through to the base adapter.
 */
package com.bellavio.aeon.customer.ui.home.mailer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.ui.model.ModelMall;
import com.bellavio.aeon.customer.ui.xbase.BaseSpinnerAdapter;

public class MallSpinnerAdapter extends BaseSpinnerAdapter<ModelMall, MallSpinnerAdapter.ItemViewHolder
        , MallSpinnerAdapter.HintHolder> {

    public MallSpinnerAdapter(Context context, boolean isShowHint) {
        super(context, isShowHint);
    }

    @Override
    protected ItemViewHolder provideViewHolder() {
        return new ItemViewHolder();
    }

    @Override
    protected HintHolder provideHintHolder() {
        return new HintHolder();
    }

    @Override
    protected int provideItemDropDownViewResource() {
        return R.layout.item_spinner_mall_drop_down;
    }

    @Override
    protected int provideItemViewResource() {
        return R.layout.item_spinner_mall;
    }

    public class ItemViewHolder extends BaseViewHolder {

        TextView textName;

        @Override
        public void bindViews(View view) {
            textName = (TextView) view.findViewById(R.id.textName);
        }

        @Override
        public void bindData(Object data, int position) {
            // The cast assumes each item is a ModelMall, as the adapter's type argument declares.
            // The text shown is the model's name field.
            ModelMall modelMall = (ModelMall) data;
            textName.setText(modelMall.name);
        }
    }

    public class HintHolder extends BaseHintHolder {
        TextView textHint;

        @Override
        public void bindViews(View view) {
            textHint = (TextView) view.findViewById(R.id.textHint);
            // The prompt never changes, so it is set once here when the view is bound rather than
            // per position.
            textHint.setText(textHint.getResources().getString(R.string.text_hint_select_mall));
        }
    }
}
