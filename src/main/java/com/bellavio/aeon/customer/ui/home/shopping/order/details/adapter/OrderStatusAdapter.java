/*
 * Lists an order's status history as a vertical timeline, one OrderStatus per row, on top of the
 * shared BaseAdapter. Each holder writes the status name and the formatted process time, sets the
 * name's color, and hides the connector line above the first row and below the last so no line
 * runs past either end.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.details.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.OrderStatus;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.data.DateUtils;

public class OrderStatusAdapter extends BaseAdapter<OrderStatusAdapter.ItemViewHolder, OrderStatusAdapter.ItemListener, OrderStatus> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_order_status));
    }

    public interface ItemListener extends BaseItemListener{
        void onItemClicked(OrderStatus item);
    }

    public class ItemViewHolder extends BaseItemViewHolder{
        @BindView(R.id.itemOrderStatusName)
        AeonTextView itemOrderStatusName;
        @BindView(R.id.itemOrderStatusTime)
        AeonTextView itemOrderStatusTime;
        @BindView(R.id.icLineTop)
        View icLineTop;
        @BindView(R.id.icLineBottom)
        View icLineBottom;
        @BindView(R.id.icCircle)
        View icCircle;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);

            OrderStatus item = data.get(position);
            if (item.getStatusName() != null) {
                itemOrderStatusName.setText(item.getStatusName());
            }

            if (item.getProcessTime() != null) {
                itemOrderStatusTime.setText(DateUtils.parseTimeOrder(item.getProcessTime()));
            }

            if (item.getOrderStatus() != null) {
                int status = item.getOrderStatus();
                // Status code 5 leaves the color unchanged, 6 and 7 use the cancelled color, and
                // any other code uses the in-progress color.
                switch (status){
                    case 5:
                        break;
                    case 6:
                    case 7:
                        itemOrderStatusName.setTextColor(getmContext().getResources().getColor(R.color.colorOrderStatusCancelled));
                        break;
                    default:
                        itemOrderStatusName.setTextColor(getmContext().getResources().getColor(R.color.colorOrderStatusDoing));
                }
            }

            // The first row gets the primary color and no top line; every other row gets the dark
            // gray title color and a top line. This color is set after the status color above.
            if(position == 0){
                icLineTop.setVisibility(View.GONE);
                itemOrderStatusName.setTextColor(getmContext().getResources().getColor(R.color.colorPrimary));
            } else {
                icLineTop.setVisibility(View.VISIBLE);
                itemOrderStatusName.setTextColor(getmContext().getResources().getColor(R.color.colorTitleGrayDark));
            }

            // Only the last row hides its bottom line; with a single item, row 0 is both first and
            // last and shows neither line.
            if(position == data.size()-1){
                icLineBottom.setVisibility(View.GONE);
            } else {
                icLineBottom.setVisibility(View.VISIBLE);
            }
        }
    }
}
