/*
 * Adapts a list of orders to rows, and supplies the layouts for the footer and empty-state rows.
 * The row and listener types plug into the base adapter, and each row uses the data and position
 * fields it inherits from it. Each row fills its views from one order and reports card taps to the
 * listener along with the order at that position.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.history.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.OrderResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.data.DateUtils;
import com.bellavio.aeon.customer.utils.data.StringFormat;

public class OrderHistoryAdapter extends BaseAdapter<OrderHistoryAdapter.ItemViewHolder, OrderHistoryAdapter.ItemListener, OrderResponse> {
  @Override
  protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
    return new ItemViewHolder(createView(parent, R.layout.item_order_history));
  }

  @Override
  protected FooterViewHolder getFooterViewHolder(ViewGroup parent) {
    return new FooterViewHolder(createView(parent, R.layout.item_branch_promotion_footer));
  }

  @Override
  protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
    return new EmptyViewHolder(createView(parent, R.layout.layout_empty_order));
  }

  public class ItemViewHolder  extends BaseItemViewHolder {

    @BindView(R.id.orderCode)
    AeonTextView orderCode;

    @BindView(R.id.nameAeonMall)
    AeonTextView nameAeonMall;

    @BindView(R.id.orderStatus)
    AeonTextView orderStatus;

    @BindView(R.id.pointOfOrder)
    AeonTextView pointOfOrder;

    @BindView(R.id.icCustomerFelling)
    ImageView icCustomerFelling;

    @BindView(R.id.orderCreatedAt)
    AeonTextView orderCreatedAt;

    @BindView(R.id.orderTotal)
    AeonTextView orderTotal;

    @BindView(R.id.contentDataOrderHistory)
    CardView contentDataOrderHistory;

    @BindView(R.id.viewLineDivide)
    View viewLineDivide;

    public ItemViewHolder(View itemView) {
      super(itemView);
    }

    @Override
    protected void setupView() {
      // No click is wired without a card or a listener. The tap reads position when it is clicked,
      // not when it is wired, so it reports the row's position at tap time.
      if (contentDataOrderHistory == null || itemListener == null)
        return;
      contentDataOrderHistory.setOnClickListener(view -> {
        itemListener.onItemClicked(position, data.get(position));
      });
    }

    @Override
    protected void bindData(int position) {
      super.bindData(position);
      // Each text view below is set only when its value is non-null.
      OrderResponse orderResponse = data.get(position);
      if (orderResponse.getCode() != null)
        orderCode.setText(getmContext().getString(R.string.order_code_title, orderResponse.getCode()));
      if (orderResponse.getStoreName() != null)
        nameAeonMall.setText(orderResponse.getStoreName());
      if (orderResponse.getStatusName() != null)
        orderStatus.setText(orderResponse.getStatusName());
      if (orderResponse.getStatus() != null){
        // 5: finished, 6 and 7: cancelled, anything else: in progress
        switch (orderResponse.getStatus()){
          case 5:
            orderStatus.setTextColor(getmContext().getResources().getColor(R.color.colorOrderStatusFinished));
            break;
          case 6:
          case 7:
            orderStatus.setTextColor(getmContext().getResources().getColor(R.color.colorOrderStatusCancelled));
            break;
          default:
            orderStatus.setTextColor(getmContext().getResources().getColor(R.color.colorOrderStatusDoing));
            break;
        }
      }
      // A rate of 0 shows the sad icon and 1 shows the happy icon; -1 or a null rate clears the
      // image.
      if (orderResponse.getRate() != null) {
        if (orderResponse.getRate() == 0){
          icCustomerFelling.setImageResource(R.drawable.ic_order_sad_enable);
        }
        if (orderResponse.getRate() == 1){
          icCustomerFelling.setImageResource(R.drawable.ic_order_happy_enable);
        }
        if (orderResponse.getRate() == -1){
          icCustomerFelling.setImageDrawable(null);
        }
      } else  icCustomerFelling.setImageDrawable(null);
      // The order itself builds the points text using the context.
      pointOfOrder.setText(orderResponse.getTotalPoint(getmContext()));
      if (orderResponse.getOrderAt() != null)
        orderCreatedAt.setText(DateUtils.parseDateVNI(orderResponse.getOrderAt()));
      if (orderResponse.getTotal() != null)
        orderTotal.setText(StringFormat.getStringWithMoneyStyle(orderResponse.getTotal().longValue()));
      // Only the first row shows the divider line.
      if (position == 0)viewLineDivide.setVisibility(View.VISIBLE);
      else viewLineDivide.setVisibility(View.GONE);
    }

  }

  /**
   * Adds an order-tap callback to the base listener; the fragment also implements onRetryClick,
   * which comes from the base listener.
   */
  public interface ItemListener extends BaseItemListener {
    void onItemClicked(int position, OrderResponse item);
  }
}
