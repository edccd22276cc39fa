/*
 * Shows one shopping event as a scrolling list of categories and their products under an event
 * header. User taps are routed to product detail, full category lists, the cart, the option picker
 * and favorites. newInstance hands in the event, the callbacks and the header before the fragment
 * is shown, and the event and header come back from the saved bundle if they are missing. Products
 * load five at a time: beginFlow or doRefresh resets the offset and asks the presenter for
 * products and categories, getListProductSuccess advances the offset and decides whether load-more
 * stays on, and the load-more listener requests the next window. When the event countdown ends,
 * the list reloads at once if the view exists, and again on each resume until a response reports
 * remaining time.
 */
package com.bellavio.aeon.customer.ui.home.shopping.event.detailevent;

import android.os.Bundle;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.EventResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.DetailCategoryResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.ListCategoryInEventResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.ListProductV2Response;
import com.bellavio.aeon.customer.data.model.EventDetailHeader;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.home.shopping.adapter.event.ListCategoryInEventAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.adapter.event.ProductEventCategoryAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback;
import com.bellavio.aeon.customer.ui.home.shopping.cart.detail.CartDetailFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.addproducttocartsuccess.AddProductSuccessFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.selectoptionproduct.AddProductOptionFragment;
import com.bellavio.aeon.customer.ui.home.shopping.event.listproduct.ShowAllProductInEventFragment;
import com.bellavio.aeon.customer.ui.home.shopping.product.detail.ProductDetailFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.AppEvent;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.HideShowEventSurvey;

import java.util.ArrayList;

public class DetailEventFragment extends BaseFragment<DetailEventContract.Presenter>
        implements DetailEventContract.View {

    @BindView(R.id.recyclerCategoryInEvent)
    LoadMoreRecyclerView recyclerCategory;

    /**
     * The event being shown. Its uuid keys every product and category request, and its remaining
     * seconds are overwritten by each product response.
     */
    private EventResponse mEvent;
    private ProductCallback mProductCallback;
    /**
     * Told after a countdown-triggered refresh. It may be null, which the countdown handler
     * checks.
     */
    private CountDownCallback mCountDownCallback;
    /**
     * Offset of the next product to request. It resets to 0 on a fresh load and grows by the size
     * of each non-empty page.
     */
    private int mCurrentItem = 0;
    /**
     * Pull-to-refresh helper. It is set up in onViewStart and released in onViewStop, so it is
     * attached only while the view is started.
     */
    private Refresher refresher = new AppRefresher();
    /**
     * Set when the adapter reports that the countdown ended. While it is true, every onResume
     * reloads. Only a product response with remaining seconds above zero clears it.
     */
    private boolean isCountDownFinished = false;
    private ListCategoryInEventAdapter adapter;
    private EventDetailHeader eventDetailHeader;

    /**
     * Stores the arguments in fields, not in arguments, and builds the header from the event. It
     * returns this so newInstance can chain it. A null event fails here at the first getter.
     */
    private DetailEventFragment setData(EventResponse productResponse, ProductCallback callbacks, CountDownCallback countDownCallbacks) {
        mEvent = productResponse;
        mProductCallback = callbacks;
        mCountDownCallback = countDownCallbacks;
        eventDetailHeader = new EventDetailHeader(
                mEvent.getUrlImageNormal(),
                mEvent.getName(),
                mEvent.getDescription(),
                mEvent.getStart_event(),
                mEvent.getEnd_event(),
                mEvent.getTotalSeconds()
        );
        return this;
    }

    public static DetailEventFragment newInstance(EventResponse productResponse, ProductCallback callbacks, CountDownCallback countDownCallbacks) {
        return new DetailEventFragment().setData(productResponse, callbacks, countDownCallbacks);
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_detail_event;
    }

    @Override
    protected Class<DetailEventContract.Presenter> providePresenter() {
        return DetailEventContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(mEvent.getName());
        headerHelper.showHeaderBottomLine();
        headerHelper.setHeaderLeftButton(R.mipmap.ic_back_white, new OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
                // Back clears the event pop-up flag and posts a sticky event to show the survey
                // again before leaving.
                AppEvent.INSTANCE.setActiveEventPopUP(false);
                postStickyEvent(new HideShowEventSurvey(true));
                moveBack();
            }
        });

        headerHelper.setHeaderRightButton(R.drawable.icon_cart, new OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
                reloadFragment(CartDetailFragment.newInstance(new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        // Cart changes made on the cart screen are passed on to the creator's
                        // callback, so outside badges can update too.
                        callUpdateCartBadge(mProductCallback);
                    }

                    @Override
                    public void onUpdateFavorite(int position, ProductResponse product) {

                    }
                }));
            }
        });

        // The badge starts from the stored cart count. onSaveCartBadgeSuccess changes it later.
        headerHelper.setBadge(getShoppingCartBadge());
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        setupRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on return only after the countdown has ended, so the expired event state is
        // fetched again.
        if (isCountDownFinished) {
            doRefresh();
        }
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        refresher.release();
        setStatusBarContentWhite();
    }

    private void setupRefresh() {
        refresher.setup(getView(), R.id.container, false);
        // Any exception thrown by a refresh is swallowed, so a failed reload never leaves the
        // refresher callback.
        refresher.onBeginRefresh(() -> {
            try {
                doRefresh();
            } catch (Exception ignored) {}
        });
    }

    /**
     * Resets load-more, clears the adapter and shows its loading row, then requests products 0 to
     * 5 as a replacing load along with the category list. The adapter must already exist, so this
     * works only after setupViews.
     */
    private void doRefresh() {
        recyclerCategory.refreshLoadMore();
        recyclerCategory.loadingOn();
        adapter.clearData();
        adapter.loadingOn(0);
        mCurrentItem = 0;
        getPresenter().getProductEvent(mEvent.getUuid(), getShoppingStoreCode(), mCurrentItem, mCurrentItem + 5, false);
        getPresenter().getListCategory(mEvent.getUuid(),String.valueOf(getShoppingStoreCode()));
    }

    @Override
    protected void setupViews(android.view.View view) {
        initView();
    }

    private void initView() {

        adapter = new ListCategoryInEventAdapter();
        adapter.setmContext(getContext());
        // Keeps the event header visible even when the category list is empty.
        adapter.setShowHeaderOnEmpty(true);
        adapter.setEventDetailHeader(eventDetailHeader);
        adapter.setItemListener(new ListCategoryInEventAdapter.ItemListener() {
            @Override
            public void onItemClicked(int positionCategory,int positionProduct, ProductResponse selectedProduct) {
                reloadFragment(ProductDetailFragment.newInstance(positionProduct,selectedProduct, mEvent.getTotalSeconds(), new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallback);
                    }

                    @Override
                    public void onUpdateFavorite(int position, ProductResponse product) {
                        // Checks position against that category's product list, so a stale index
                        // from the detail screen cannot throw. The product is replaced in place
                        // and the whole list is redrawn.
                        if(position > -1 && position < adapter.getData().get(positionCategory).getProducts().size()) {
                            adapter.getData().get(positionCategory).getProducts().set(position, product);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
            }

            @Override
            public void onViewAllClick(int positionCategory,DetailCategoryResponse response,ProductEventCategoryAdapter productAdapter) {
                goToScreen(ShowAllProductInEventFragment.newInstance(positionCategory,response, mEvent.getTotalSeconds(), mEvent.getUuid(), new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallback);
                    }

                    @Override
                    public void onUpdateFavorite(int position, ProductResponse product) {
                       // Only an upper bound is checked here. The update goes to the row's own
                       // product adapter, not to the category adapter.
                       if(position<productAdapter.getData().size()) {
                           productAdapter.getData().set(position, product);
                           productAdapter.notifyDataSetChanged();
                       }
                    }
                }));
            }

            @Override
            public void onAddToCard(ProductResponse response) {
                // A product that can be added directly goes to the presenter's cart check behind a
                // loading indicator, and the success or error callback hides that indicator. Other
                // products open the option picker sheet first.
                if (response.isCanAddToCartNow()) {
                    showLoading();
                    getPresenter().checkProductInCart(response);
                } else
                    showBottomDialog(AddProductOptionFragment.newInstance(response, new ProductCallback() {
                        @Override
                        public void onUpdateCartBadge() {
                            callUpdateCartBadge(mProductCallback);
                        }

                        @Override
                        public void onUpdateFavorite(int position, ProductResponse product) {

                        }
                    }));
            }

            @Override
            public void onFavorite(ProductResponse response) {
                // Sends the product's current favorite type. onUpdateFavoriteSuccess does nothing,
                // so the list is not redrawn after this call.
                getPresenter().updateFavorite(response, response.getTypeFavoriteResource());
            }

            @Override
            public void onCountDownFinished() {
                AppLogger.error("onCountDownFinished in fragment");
                // The flag is set before the view check, so onResume can still reload later. When
                // the view is gone, the return skips both the refresh and the creator's callback.
                isCountDownFinished = true;
                if (getView() == null) return;
                    doRefresh();
                if (mCountDownCallback != null)
                    mCountDownCallback.onCountdownSuccess();
            }

            @Override
            public void onClickCategory(DetailCategoryResponse response) {
                // Passes -1 as the category position, and favorite updates from that screen are
                // ignored.
                goToScreen(ShowAllProductInEventFragment.newInstance(-1,response, mEvent.getTotalSeconds(), mEvent.getUuid(),
                        new ProductCallback() {
                            @Override
                            public void onUpdateCartBadge() {
                                callUpdateCartBadge(mProductCallback);
                            }
                            @Override
                            public void onUpdateFavorite(int position, ProductResponse product) {

                            }
                        })
                );
            }

            @Override
            public void onRetryClick() {

            }
        });
        recyclerCategory.setAdapter(adapter);
        recyclerCategory.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onShowLoading() {
                // Shows the loading row for the page the recycler is currently on.
                adapter.loadingOn(recyclerCategory.currentPage());
            }

            @Override
            public void onLoadMore() {
                // Requests the next five from the running offset as an appending load, for example
                // 5 to 10 after a full first page.
                getPresenter().getProductEvent(mEvent.getUuid(), getShoppingStoreCode(),
                        mCurrentItem, mCurrentItem + 5, true);
            }
        });
    }

    @Override
    protected void beginFlow(android.view.View view) {
        // Makes the same first requests as doRefresh, but does not clear the adapter or reset
        // load-more. It is used for the view's first load.
        recyclerCategory.loadingOn();
        mCurrentItem = 0;
        getPresenter().getProductEvent(mEvent.getUuid(), getShoppingStoreCode(), mCurrentItem, mCurrentItem + 5, false);
        getPresenter().getListCategory(mEvent.getUuid(),String.valueOf(getShoppingStoreCode()));
    }

    @Override
    public void onGetListCategorySuccess(ListCategoryInEventResponse listCategoryInEvent) {
        // Categories are applied only if both the adapter and the payload exist. A null param
        // leaves the current categories as they are.
        if(adapter != null && listCategoryInEvent != null && listCategoryInEvent.getParam() != null)
        adapter.setListCategory(listCategoryInEvent.getParam());
    }

    @Override
    public void onGetListCategoryError(String message) {
        showErrorPopup(message);
    }

    @Override
    public void getListProductSuccess(ListProductV2Response response, boolean isLoadMore) {
        recyclerCategory.loadingOff();
        //total second > 0 -> event is active -> set isCountDownFinished = false to effect
        mEvent.setTotalSeconds(response.getTotal_second());
        // Every response, even an empty one, updates the remaining seconds on both the event and
        // the adapter, so the countdown stays in step.
        adapter.updateTotalSecond(response.getTotal_second());
        if(response.getTotal_second()>0) isCountDownFinished = false;
        // An empty or missing page turns load-more off and returns before the offset moves. The
        // adapter still receives an empty list.
        if (response.getParam() == null ||
                response.getParam().isEmpty()) {
            recyclerCategory.disableLoadMore();
            adapter.addData(new ArrayList<>());
            return;
        }
        adapter.updateTotalSecond(response.getTotal_second());
        // The offset grows by the page size. For example, after pages of 5 and 3 with a total of 8
        // the offset is 8, which is not below the total, so load-more turns off.
        mCurrentItem = mCurrentItem + response.getParam().size();
        if (mCurrentItem < response.getTotal()) {
            recyclerCategory.enableLoadMore();
        } else {
            recyclerCategory.disableLoadMore();
        }
        // Load-more pages are appended. Any other load replaces the list.
        if (isLoadMore) {
            adapter.addData(response.getParam());
        } else {
            adapter.setData(response.getParam());
        }
    }

    @Override
    public void onDoGetProductError() {
        // Stops both loading indicators, so a failed request does not leave the list loading.
        adapter.loadingOff(true);
        recyclerCategory.loadingOff();
    }

    @Override
    public void onAddProductToCartSuccess(ProductResponse response) {
        hideLoading();
        showBottomDialog(AddProductSuccessFragment.newInstance(response, new AddProductSuccessFragment.GoToCartCallback() {
            @Override
            public void goToCartClicked() {
                reloadFragment(CartDetailFragment.newInstance(new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallback);
                    }

                    @Override
                    public void onUpdateFavorite(int position, ProductResponse product) {

                    }
                }));
            }
        }));
        // The badge grows by the product's quantity when it is set and positive, and by one
        // otherwise. The presenter answers through onSaveCartBadgeSuccess, which stores the new
        // count and tells the creator.
        if (response.getQty() != null && response.getQty() > 0) {
            getPresenter().saveCartBadge(getShoppingCartBadge() + response.getQty());
        } else
            getPresenter().saveCartBadge(getShoppingCartBadge() + 1);
    }

    @Override
    public void onAddProductToCartError() {
        hideLoading();
    }

    @Override
    public void onSaveCartBadgeSuccess(int cartBadge) {
        setShoppingCartBadge(cartBadge);
        callUpdateCartBadge(mProductCallback);
    }

    @Override
    public void onUpdateFavoriteSuccess() {

    }

    @Override
    protected Bundle setSaveData() {
        // Saves only the event and the header. The callbacks are not written to the bundle.
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_SHOPPING_EVENT_RESPONSE", mEvent);
        bundle.putSerializable("BUNDLE_SHOPPING_EVENT_HEADER", eventDetailHeader);

        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle data) {
        super.onLoadSaveData(data);
        // Saved values fill in only fields that are still null, so data set through newInstance
        // takes precedence.
        if (mEvent == null) {
            mEvent = (EventResponse) data.getSerializable("BUNDLE_SHOPPING_EVENT_RESPONSE");
        }
        if (eventDetailHeader == null) {
            eventDetailHeader = (EventDetailHeader) data.getSerializable("BUNDLE_SHOPPING_EVENT_HEADER");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Lets the creator know that the countdown ended and a reload was started.
     */
    public interface CountDownCallback{
        void onCountdownSuccess();
    }
}
