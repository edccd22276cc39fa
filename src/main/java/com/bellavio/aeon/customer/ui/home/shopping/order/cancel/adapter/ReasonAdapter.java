/*
 * Lists cancel-order reasons as radio buttons and remembers which row the user checked. Each time
 * a row is bound, its holder reads the reason at that position. The button is checked only when
 * the position equals the stored selection. A listener then records new selections and reports
 * them to the item listener.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.cancel.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonRadioButton;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.CancelOrderReasonResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;

public class ReasonAdapter extends BaseAdapter<ReasonAdapter.ItemViewHolder, ReasonAdapter.ItemListener, CancelOrderReasonResponse> {

    /**
     * -1 matches no row, because positions start at 0, so no reason is checked until the user
     * picks one.
     */
    private int select_position = -1;

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_reason_cancel_order));
    }

    /**
     * Error and empty states both show only the same spacer layout, so neither displays a message.
     */
    @Override
    protected ErrorViewHolder getErrorViewHolder(ViewGroup parent) {
        return new ErrorViewHolder(createView(parent, R.layout.item_space_8));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.item_space_8));
    }

    public class ItemViewHolder extends BaseItemViewHolder {

        @BindView(R.id.radioReasonButton)
        AeonRadioButton radioReasonButton;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {

        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);

            // The reason and position are captured here, so the listener set below reports the row
            // as it was when bound.
            final CancelOrderReasonResponse reasonResponse = data.get(position);

            // Row views are recycled, so a reused button can still be checked from another
            // position. Setting the state here keeps only the chosen row checked. The old listener
            // is cleared first so it does not see this change.
            radioReasonButton.setOnCheckedChangeListener(null);
            radioReasonButton.setChecked(position == select_position);

            radioReasonButton.setText(reasonResponse.getReason());

            radioReasonButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Only a check is acted on; an uncheck event is ignored. The callback runs
                    // before select_position changes, so during the callback select_position still
                    // holds the earlier choice.
                    if (b) {
                        itemListener.onItemClicked(reasonResponse, radioReasonButton);
                        select_position = position;
                    }
                }
            });

        }

    }

    /**
     * The callback gets the chosen reason and the button itself, so the caller can act on that
     * view directly.
     */
    public interface ItemListener extends BaseItemListener {
        void onItemClicked(CancelOrderReasonResponse reasonResponse, AeonRadioButton aeonRadioButton);
    }
}
