/*
 * Shows dish groups in a load-more list, fetched 20 per page from the presenter. Paging state is
 * the offset mCurrentItem: it is reset to 0 on the first load and on pull-to-refresh, and it moves
 * forward by 20 on each non-empty result. Search, dish detail and view-all each open a child
 * screen with a callback that only forwards cart-badge updates to the callback given at creation.
 * The refresher is set up on view start and released on view stop, so it is rebuilt every time the
 * view comes back.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.listthemes;

import android.view.View;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.TextChangedListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.FoodResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.ParamFoodResponse;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback;
import com.bellavio.aeon.customer.ui.home.shopping.dish.detail.DishDetailFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dish.list.ListDishFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dish.listthemes.adapter.ListThemeDishAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.dish.search.ListFoodSearchFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

import java.util.List;

public class ListMainDishFragment extends BaseFragment<ListMainDishContract.Presenter>
    implements ListMainDishContract.View {

  @BindView(R.id.recyclerDish)
  LoadMoreRecyclerView recyclerDish;

  private ListThemeDishAdapter dishAdapter;
  /**
   * The refresher is attached to R.id.refreshLayout in setupRefresh and detached in onViewStop.
   */
  private Refresher refresher = new AppRefresher();
  /**
   * Start offset of the next page request; each request asks for mCurrentItem to mCurrentItem +
   * 20.
   */
  private int mCurrentItem = 0;

  private ProductCallback mProductCallback;

  /**
   * Returns this so newInstance can create and configure the fragment in one expression.
   */
  public ListMainDishFragment setData(ProductCallback productCallback) {
    this.mProductCallback = productCallback;
    return this;
  }

  public static ListMainDishFragment newInstance(ProductCallback productCallback) {
    return new ListMainDishFragment().setData(productCallback);
  }

  @Override
  protected Class<ListMainDishContract.Presenter> providePresenter() {
    return ListMainDishContract.Presenter.class;
  }

  @Override
  protected void setupNavigationTitle() {
    headerSearchHelper.enableHeader();
    // On text change the header text is cleared first, then the search screen opens with the typed
    // text.
    headerSearchHelper.setOneKey(new TextChangedListener() {
      @Override
      public void onTextChanged(String last) {
        headerSearchHelper.onClearText();
        goToScreen(ListFoodSearchFragment.newInstance(last, new ProductCallback() {
          @Override
          public void onUpdateCartBadge() {
            // Child screens report cart changes through mProductCallback; their favorite updates
            // are ignored here.
            callUpdateCartBadge(mProductCallback);
          }

          @Override
          public void onUpdateFavorite(int position, ProductResponse productResponse) {

          }
        }));
      }
    });
    // Top padding equal to the status bar height keeps the header clear of the status bar.
    headerSearchHelper.setContentPadding(0, getStatusBarHeight(), 0, 0);
    headerSearchHelper.hideHeaderRightButton();
    headerSearchHelper.setSearchHint(getString(R.string.search_dish_hint));
  }

  private void initView() {
    dishAdapter = new ListThemeDishAdapter();
    dishAdapter.setItemListener(new ListThemeDishAdapter.ItemListener() {
      @Override
      public void onRetryClick() {

      }

      @Override
      public void onItemClicked(FoodResponse productResponse) {
        goToScreen(DishDetailFragment.newInstance(getString(R.string.dish_details_title),productResponse.getFoodUuid(), new ProductCallback() {
          @Override
          public void onUpdateCartBadge() {
            callUpdateCartBadge(mProductCallback);
          }

          @Override
          public void onUpdateFavorite(int position, ProductResponse productResponse) {

          }
        }));
      }

      @Override
      public void onClick(int position,FoodResponse foodResponse) {
      }

      @Override
      public void onSelectViewAll(ParamFoodResponse foodResponse) {
        goToScreen(ListDishFragment.newInstance(foodResponse, new ProductCallback() {
          @Override
          public void onUpdateCartBadge() {
            callUpdateCartBadge(mProductCallback);
          }

          @Override
          public void onUpdateFavorite(int position, ProductResponse productResponse) {

          }
        }));
      }

    });
    recyclerDish.setAdapter(dishAdapter);
  }

  @Override
  protected void setupViews(android.view.View view) {
    // initView must run before setupRefresh, because the refresh action uses dishAdapter and
    // recyclerDish.
    initView();
    setupRefresh();
  }

  @Override
  protected void beginFlow(android.view.View view) {
    // The first page covers offsets 0 to 20, also when a rebuilt view comes back to an empty adapter.
    mCurrentItem = 0;
    getPresenter().getFoodByCategory(mCurrentItem, mCurrentItem + 20);
  }

  @Override
  protected void onViewStart() {
    super.onViewStart();
    // Set up again here because onViewStop releases the refresher.
    setupRefresh();
  }

  private void setupRefresh() {
    refresher.setup(getView(), R.id.refreshLayout, true);
    refresher.onBeginRefresh(() -> {
      // Any exception in a refresh is caught and printed, so it does not escape the refresher's
      // callback.
      try {
        doRefresh();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    });
  }

  private void doRefresh() {
    // Resets load-more, clears the old groups and shows the adapter's loading state before asking
    // again from offset 0.
    recyclerDish.refreshLoadMore();
    recyclerDish.loadingOn();
    dishAdapter.clearData();
    dishAdapter.loadingOn(0);
    mCurrentItem = 0;
    getPresenter().getFoodByCategory(mCurrentItem, mCurrentItem + 20);
  }

  @Override
  protected void onViewStop() {
    super.onViewStop();
    // Pairs with the setupRefresh in onViewStart.
    refresher.release();
    setStatusBarContentWhite();
  }

  @Override
  protected int provideLayout() {
    return R.layout.fragment_list_main_dish;
  }

  @Override
  public void onGetFoodError() {
    recyclerDish.loadingOff();
    // Passes true here, while an empty result passes false to the same method.
    dishAdapter.loadingOff(true);
  }

  @Override
  public void getFoodCheck(List<ParamFoodResponse> paramFoodResponseList) {
    recyclerDish.loadingOff();
    if (paramFoodResponseList == null || paramFoodResponseList.isEmpty()) {
      recyclerDish.disableLoadMore();
      dishAdapter.loadingOff(false);
    } else {
      // The size counts only the non-empty groups kept by the presenter: 12 groups disables
      // load-more as the last page, and 20 enables it.
      if (paramFoodResponseList.size() < 20) {
        recyclerDish.disableLoadMore();
      } else {
        recyclerDish.enableLoadMore();
      }
      // The offset moves by a full page whatever the size, so the next request starts at 20, 40
      // and so on.
      mCurrentItem = mCurrentItem + 20;
      dishAdapter.setData(paramFoodResponseList);
    }
  }



}
