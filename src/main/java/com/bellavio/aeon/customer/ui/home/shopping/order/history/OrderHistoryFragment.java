/*
 * Shows the customer's order history as a paged list with pull-to-refresh, a filter dialog and a
 * total-count label. The filter state (code, dates and status) lives in fields here, and every
 * request reuses it: the first load, a refresh, the filter callback and a load-more. Each request
 * asks the presenter for a window of 20 items starting at mCurrentItem. The reply arrives in
 * onGetOrderHistorySuccess or onGetOrderHistoryError, which advance the offset, switch further
 * loading on or off and fill the adapter. Tapping an order opens its details, and any update made
 * there is written back into the same row.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.history;

import android.view.View;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.ListOrderResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.OrderResponse;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.home.shopping.order.details.OrderDetailsFragment;
import com.bellavio.aeon.customer.ui.home.shopping.order.dialog.filter.DialogFilterOrderFragment;
import com.bellavio.aeon.customer.ui.home.shopping.order.history.adapter.OrderHistoryAdapter;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

import java.util.ArrayList;

public class OrderHistoryFragment extends BaseFragment<OrderHistoryContract.Presenter>
        implements OrderHistoryContract.View {

  @BindView(R.id.recyclerOrderHistory)
  LoadMoreRecyclerView recyclerOrderHistory;

  @BindView(R.id.totalOrder)
  AeonTextView totalOrder;

  /**
   * Offset of the next page. It is reset to 0 on each fresh load and increased by the number of
   * orders each successful response returns.
   */
  private int mCurrentItem = 0;

  private OrderHistoryAdapter adapter;

  private Refresher refresher = new AppRefresher();

  private String code = "";

  /**
   * Empty strings mean there is no date bound; isFilter treats any non-empty value as an active
   * filter.
   */
  private String startDate = "", endDate = "";
  /**
   * A value of -1 means there is no status filter.
   */
  private int orderStatusCode = -1;

  public static OrderHistoryFragment newInstance() {
    return new OrderHistoryFragment();
  }

  @Override
  protected int provideLayout() {
    return R.layout.fragment_order_history;
  }

  @Override
  protected Class<OrderHistoryContract.Presenter> providePresenter() {
    return OrderHistoryContract.Presenter.class;
  }

  @Override
  protected void setupNavigationTitle() {
    headerHelper.enableHeader(getString(R.string.order_history_title));
    headerHelper.showHeaderBottomLine();
    headerHelper.setHeaderRightButton(R.drawable.ic_filter_white,
      new OnClickListener() {
        @Override
        public void onDelayedClick(View view) {
          showBottomDialog(DialogFilterOrderFragment.newInstance(startDate, endDate, orderStatusCode,
            new DialogFilterOrderFragment.FilterApplyCallback() {
              @Override
              public void onApplyClicked(String startDate, String endDate, int orderStatusCode) {
                // The chosen filter is stored before doRefresh is called, because doRefresh reads
                // these fields to build the new request.
                OrderHistoryFragment.this.startDate = startDate;
                OrderHistoryFragment.this.endDate = endDate;
                OrderHistoryFragment.this.orderStatusCode = orderStatusCode;
                doRefresh();
                // The badge marks an active filter. When the filter is cleared, the total label is
                // hidden right away instead of waiting for the next response.
                if(isFilter())headerHelper.setBadgeCharacter("!");
                else {
                  headerHelper.setBadgeCharacter("");
                  totalOrder.setVisibility(View.GONE);
                }
              }
            }));
        }
      });
  }

  @Override
  protected void setupViews(View view) {
    initView();
  }

  private void setupRefresh() {
    // The refresher is set up on every view start and released on every view stop, so it is bound
    // to the current view only between the two.
    refresher.setup(getView(), R.id.swipeRefreshOrderHistory, false);
    refresher.onBeginRefresh(() -> {
      try {
        doRefresh();
      } catch (Exception ignored) {
      }
    });
  }

  @Override
  protected void onViewStart() {
    super.onViewStart();
    setupRefresh();
  }

  @Override
  protected void onViewStop() {
    super.onViewStop();
    refresher.release();
    setStatusBarContentWhite();
  }

  @Override
  protected void beginFlow(View view) {
    // A fresh load asks for items 0 to 20 and is not a load-more, so its result replaces the
    // adapter data.
    mCurrentItem = 0;
    getPresenter().getOrderHistory(code, startDate, endDate, orderStatusCode, mCurrentItem, mCurrentItem+20, false);
  }

  private void initView() {
    adapter = new OrderHistoryAdapter();
    adapter.setmContext(getContext());
    adapter.setItemListener(new OrderHistoryAdapter.ItemListener() {
      @Override
      public void onItemClicked(int position, OrderResponse item) {
        goToScreen(OrderDetailsFragment.newInstance(item.getCode(), false,
                new OrderDetailsFragment.UpdateOrderCallback() {
          @Override
          public void onUpdateOrderSuccess(OrderResponse orderResponse) {
            // Guards against the list having shrunk while the details screen was open. The row
            // that is notified is position + 1, one past the data index.
            if(adapter.getData().size() > position) {
              adapter.getData().set(position, orderResponse);
              adapter.notifyItemChanged(position + 1);
            }
          }
        }));
      }

      @Override
      public void onRetryClick() {
        doRefresh();
      }
    });
    recyclerOrderHistory.setAdapter(adapter);
    recyclerOrderHistory.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
      @Override
      public void onShowLoading() {
        adapter.loadingOn(recyclerOrderHistory.currentPage());
      }

      @Override
      public void onLoadMore() {
        // Requests the next window from the current offset. For example, after two full pages
        // mCurrentItem is 40, so this asks for 40 to 60 and the result is appended.
        getPresenter().getOrderHistory(code, startDate, endDate, orderStatusCode,
                mCurrentItem, mCurrentItem + 20, true);
      }
    });
  }

  private void doRefresh() {
    try {
      // Resets the load-more state, clears the rows and shows loading at position 0, then asks
      // again from offset 0. Any exception along the way is ignored.
      recyclerOrderHistory.refreshLoadMore();
      recyclerOrderHistory.loadingOn();
      adapter.clearData();
      adapter.loadingOn(0);
      mCurrentItem = 0;
      getPresenter().getOrderHistory(code, startDate, endDate, orderStatusCode,
              mCurrentItem, mCurrentItem + 20, false);
    } catch (Exception ignored) {
    }
  }

  @Override
  public void onGetOrderHistorySuccess(ListOrderResponse listOrderResponse, boolean isLoadMore) {
    recyclerOrderHistory.loadingOff();
    // A null or empty page ends paging and hides the total label.
    if(listOrderResponse.getParam() == null || listOrderResponse.getParam().isEmpty()){
      recyclerOrderHistory.disableLoadMore();
      adapter.addData(new ArrayList<>());
      totalOrder.setVisibility(View.GONE);
    } else {
      // A page shorter than 20 is taken as the last one. For example, 13 orders disables
      // load-more, while exactly 20 keeps it on even if no more exist, and the next request then
      // returns an empty page.
      if(listOrderResponse.getParam().size() < 20)
        recyclerOrderHistory.disableLoadMore();
      else
        recyclerOrderHistory.enableLoadMore();
      mCurrentItem += listOrderResponse.getParam().size();
      if (isLoadMore)
        adapter.addData(listOrderResponse.getParam());
      else
        adapter.setData(listOrderResponse.getParam());
      // The total from the response is shown only while a filter is active.
      if(isFilter()) {
        totalOrder.setVisibility(View.VISIBLE);
        totalOrder.setText(getString(R.string.order_history_total_result, "" + listOrderResponse.getTotal()));
      } else totalOrder.setVisibility(View.GONE);
    }
  }

  @Override
  public void onGetOrderHistoryError() {
    // Both loading indicators stop and the offset is left unchanged, so a later load-more or retry
    // asks for the same window again.
    adapter.loadingOff(true);
    recyclerOrderHistory.loadingOff();
  }

  private boolean isFilter(){
    if(orderStatusCode != -1 || !startDate.equals("") || !endDate.equals(""))
      return true;
    return false;
  }
}
