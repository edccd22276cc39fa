/*
 * Shows every product of one mailer category in a paging list, fetching 20 products per request.
 * mCurrentItem counts the products loaded so far and is the offset for the next request. A refresh
 * or a fresh view start resets it to 0 and replaces the adapter data, while load-more appends.
 * Cart, detail and option screens are opened with callbacks that forward badge and favorite
 * changes to the ProductCallback given in setData. After a cart add succeeds, the presenter saves
 * the new badge count and the fragment then tells the callback. The category and event id are
 * saved to a Bundle and restored only when they are still null.
 */
package com.bellavio.aeon.customer.ui.home.shopping.shoppingguide.detail.viewall;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.DetailCategoryResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.guideV2.DetailCatelogyShoppingGuideResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.guideV2.ProductLoadmoreMailerResponse;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.home.shopping.adapter.event.ShowAllProductAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback;
import com.bellavio.aeon.customer.ui.home.shopping.cart.detail.CartDetailFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.addproducttocartsuccess.AddProductSuccessFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.productgift.DialogProductGiftFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.selectoptionproduct.AddProductOptionFragment;
import com.bellavio.aeon.customer.ui.home.shopping.product.detail.ProductDetailFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

public class MailerViewAllFragment extends BaseFragment<MailerViewAllContract.Presenter> implements MailerViewAllContract.View {

    @BindView(R.id.recyclerLoadmore)
    LoadMoreRecyclerView recyclerView;

    private ShowAllProductAdapter adapter;
    private String event_id;
    /**
     * Read by setupNavigationTitle and by every product request, so it must be set before the view
     * is built, either through setData or through restored data.
     */
    private DetailCategoryResponse mCategory;
    private ProductCallback mProductCallback;
    /**
     * Offset of the next page, equal to the number of products received since the last reset.
     */
    private int mCurrentItem = 0;

    Refresher refresher = new AppRefresher();

    /**
     * Returns this so that newInstance can create and fill the fragment in one expression.
     */
    public MailerViewAllFragment setData(DetailCategoryResponse detailCategoryResponse, String event_id, ProductCallback productCallback) {
        this.mCategory = detailCategoryResponse;
        this.event_id = event_id;
        this.mProductCallback = productCallback;
        return this;
    }

    public static MailerViewAllFragment newInstance(DetailCategoryResponse detailCategoryResponse, String event_id, ProductCallback productCallback) {
        return new MailerViewAllFragment().setData(detailCategoryResponse, event_id, productCallback);
    }

    @Override
    protected Class<MailerViewAllContract.Presenter> providePresenter() {
        return MailerViewAllContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(mCategory.getName());
        headerHelper.showHeaderBottomLine();
        headerHelper.setHeaderRightButton(R.drawable.icon_cart, new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // Badge changes made in the cart are forwarded to mProductCallback, and favorite
                // changes made there are ignored.
                reloadFragment(CartDetailFragment.newInstance(new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallback);
                    }

                    @Override
                    public void onUpdateFavorite(int pos, ProductResponse productResponse) {

                    }
                }));
            }
        });
        // The badge is read from the stored cart count each time the header is set up.
        headerHelper.setBadge(getShoppingCartBadge());
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();

        // The refresher is set up on every start and released in onViewStop, so the two calls stay
        // paired.
        setupRefresh();
    }

    private void setupRefresh() {
        refresher.setup(getView(), R.id.swipe_container, false);

        refresher.onBeginRefresh(() -> {
            try {
                doRefresh();
            } catch (Exception ex) {

            }
        });
    }

    private void doRefresh() {
        try {
            // The pager state is reset before the adapter is cleared, so a stale load-more cannot
            // append to the emptied list.
            recyclerView.refreshLoadMore();
            recyclerView.loadingOn();

            adapter.clearData();
            adapter.loadingOn(0);
            mCurrentItem = 0;

            // isLoadmore is false, so the reply calls setData and replaces the list instead of
            // appending to it.
            this.getPresenter().getProductLoadmore(event_id, getShoppingStoreCode(), mCategory.getCode(), mCurrentItem, mCurrentItem + 20, false);
        } catch (Exception ex) {

        }
    }

    private void initView() {
        adapter = new ShowAllProductAdapter();
        adapter.setmContext(getContext());

        adapter.setItemListener(new ShowAllProductAdapter.ItemListener() {
            @Override
            public void onItemClicked(int pos, ProductResponse productResponse) {
                // The position travels with the detail screen so a favorite change there can be
                // written back into the same row.
                reloadFragment(ProductDetailFragment.newInstance(pos, productResponse, Long.valueOf(0), new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallback);
                    }

                    @Override
                    public void onUpdateFavorite(int pos, ProductResponse productResponse) {
                        // The bounds check keeps a position from an older list, for example one
                        // taken before a refresh, from indexing past the current data.
                        if (pos > -1 && pos < adapter.getData().size()) {
                            adapter.getData().set(pos, productResponse);
                            adapter.notifyDataSetChanged();
                            callUpdateProductFavorite(pos, productResponse, mProductCallback);
                        }
                    }
                }));
            }

            @Override
            public void onFavoriteClicked(int pos, ProductResponse productResponse) {
                // Update favorite
                getPresenter().updateFavorite(pos, productResponse, productResponse.getTypeFavoriteResource());
            }

            @Override
            public void onAddtoCard(ProductResponse productResponse) {
                // Products that can be added directly go to the cart check with a loading
                // indicator, which the add success or error callback hides. All other products
                // open the option picker first.
                if (productResponse.isCanAddToCartNow()) {
                    showLoading();
                    getPresenter().checkProductInCart(productResponse);
                } else {
                    showBottomDialog(AddProductOptionFragment.newInstance(productResponse, new ProductCallback() {
                        @Override
                        public void onUpdateCartBadge() {
                            callUpdateCartBadge(mProductCallback);
                        }

                        @Override
                        public void onUpdateFavorite(int pos, ProductResponse productResponse) {

                        }
                    }));

                }
            }

            @Override
            public void onGiftClick(ProductResponse productResponse) {
                showBottomDialog(DialogProductGiftFragment.newInstance(productResponse));
            }

            @Override
            public void onRetryClick() {
                doRefresh();
            }
        });


        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onShowLoading() {
                // The loading row is keyed to the list's current page.
                adapter.loadingOn(recyclerView.currentPage());
            }

            @Override
            public void onLoadMore() {
                // Requests the window after what is loaded, so after 40 products it asks for 40 to
                // 60, and isLoadmore true makes the reply append.
                getPresenter().getProductLoadmore(event_id, getShoppingStoreCode(), mCategory.getCode(), mCurrentItem, mCurrentItem + 20, true);
            }
        });

    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        refresher.release();
    }

    @Override
    protected void setupViews(View v) {
        initView();
    }

    @Override
    protected void beginFlow(View v) {
        // Loading starts from offset 0 with isLoadmore false, so the first reply replaces the
        // adapter data.
        recyclerView.loadingOn();
        // A rebuilt view starts again at offset 0, so the first request is the window 0 to 20.
        mCurrentItem = 0;
        this.getPresenter().getProductLoadmore(event_id, getShoppingStoreCode(), mCategory.getCode(), mCurrentItem, mCurrentItem + 20, false);
    }

    @Override
    public void onGetProductSuccess(ProductLoadmoreMailerResponse dataResponse, boolean isLoadmore) {
        recyclerView.loadingOff();

        if (dataResponse.getParam() != null && !dataResponse.getParam().isEmpty()) {
            if (dataResponse.getParam().get(0) != null && dataResponse.getParam().get(0).getProducts() != null) {
                // A page of fewer than 20 products is taken as the last one. For example, pages of
                // 20 and then 13 leave load-more disabled.
                if (dataResponse.getParam().get(0).getProducts().size() < 20) {
                    recyclerView.disableLoadMore();
                } else {
                    recyclerView.enableLoadMore();
                }

                // The offset grows by the size of this page, so pages of 20 and 13 move it from 0
                // to 20 and then to 33.
                mCurrentItem = mCurrentItem + dataResponse.getParam().get(0).getProducts().size();
                if (isLoadmore) {
                    adapter.addData(dataResponse.getParam().get(0).getProducts());
                } else {
                    adapter.setData(dataResponse.getParam().get(0).getProducts());
                }
            }
        } else {
            // An empty or null param list stops paging without touching the adapter data.
            recyclerView.disableLoadMore();
        }
    }

    @Override
    public void onGetProductError() {
        // The adapter's loading row and the list's loading state are both turned off, so a retry
        // or load-more can start again.
        adapter.loadingOff(true);
        recyclerView.loadingOff();
    }

    @Override
    public void onUpdateFavoriteSuccess(int pos, ProductResponse productResponse) {
        // The favorite result goes straight to the owner's callback, and this list is not changed
        // here.
        callUpdateProductFavorite(pos, productResponse, mProductCallback);
    }

    @Override
    public void onAddProductToCartSuccess(ProductResponse dataResponse) {
        hideLoading();
        showBottomDialog(AddProductSuccessFragment.newInstance(dataResponse, new AddProductSuccessFragment.GoToCartCallback() {
            @Override
            public void goToCartClicked() {
                //tiến hành chuyển qua màn hình cart
                reloadFragment(CartDetailFragment.newInstance(new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallback);
                    }

                    @Override
                    public void onUpdateFavorite(int pos, ProductResponse productResponse) {

                    }
                }));
            }
        }));

        // The badge grows by the returned quantity when it is positive, otherwise by one. For
        // example, a badge of 4 and a quantity of 3 saves 7.
        if (dataResponse.getQty() != null && dataResponse.getQty().intValue() > 0)
            getPresenter().saveCartBadge(getShoppingCartBadge() + dataResponse.getQty());
        else
            getPresenter().saveCartBadge(getShoppingCartBadge() + 1);
    }

    @Override
    public void onAddProductToCartError() {
        hideLoading();
    }

    @Override
    public void onSaveCartBadgeSuccess(int cartBadge) {
        // The local badge is stored first, so the owner's callback sees the new count.
        setShoppingCartBadge(cartBadge);
        callUpdateCartBadge(mProductCallback);
    }

    @Override
    protected Bundle setSaveData() {
        // These keys must match the ones read in onLoadSaveData.
        Bundle data = new Bundle();
        data.putSerializable("BUNDLE_SHOPPING_GUIDE_CATEGORY", mCategory);
        data.putString("BUNDLE_SHOPPING_EVENT_ID", event_id);

        return data;
    }

    @Override
    protected void onLoadSaveData(Bundle data) {
        super.onLoadSaveData(data);
        // Restored values only fill fields that are still null, so values set through setData take
        // priority.
        if (mCategory == null) {
            mCategory = (DetailCategoryResponse) data.getSerializable("BUNDLE_SHOPPING_GUIDE_CATEGORY");
        }

        if (event_id == null) {
            event_id = data.getString("BUNDLE_SHOPPING_EVENT_ID");
        }

    }

    @Override
    protected int provideLayout() {
        // The layout must contain recyclerLoadmore for the bound list and swipe_container for the
        // refresher.
        return R.layout.fragment_product_loadmore_all_vertical;
    }
}
