/*
 * Shows the best-selling products of the current shopping store as a vertical list fetched 15 at a
 * time, with pull-to-refresh, load-more, favorites and add-to-cart. mCurrentItem holds the offset
 * of the next item: beginFlow and doRefresh request from 0 and replace the list, load-more
 * requests from the offset and appends, and each success advances the offset by the items
 * received. Cart additions raise the stored cart badge through the presenter and are reported to
 * the parent ProductCallback, as are favorite changes. The adapter is built in setupViews, and the
 * refresher is set up on each view start and released on each view stop.
 */
package com.bellavio.aeon.customer.ui.home.shopping.product.bestseller;

import android.view.View;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeHotDeal;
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

public class BestSellerProductFragment extends BaseFragment<BestSellerProductContract.Presenter>
        implements BestSellerProductContract.View {
    /**
     * Created in initView, which runs from setupViews, so it is null before the views are set up.
     */
    private ShowAllProductAdapter adapter;
    @BindView(R.id.recyclerProduct)
    LoadMoreRecyclerView recyclerProducts;
    /**
     * Offset of the next item to request; it grows with each successful load and is reset to 0
     * only by doRefresh.
     */
    private int mCurrentItem = 0;
    private Refresher refresher = new AppRefresher();

    /**
     * Parent callback set through newInstance; badge and favorite changes from this screen and the
     * screens it opens are forwarded to it.
     */
    private ProductCallback mProductCallback;

    /**
     * Returns this so newInstance can build and configure the fragment in one expression.
     */
    private BestSellerProductFragment setData(ProductCallback productCallback) {
        mProductCallback = productCallback;
        return this;
    }

    public static BestSellerProductFragment newInstance(ProductCallback productCallback) {
        return new BestSellerProductFragment().setData(productCallback);
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_list_product_vertical;
    }

    @Override
    protected Class<BestSellerProductContract.Presenter> providePresenter() {
        return BestSellerProductContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(getString(R.string.product_best_seller_title));
        headerHelper.showHeaderBottomLine();
        // The cart button opens cart detail with a callback that forwards badge updates to the
        // parent; favorite updates from the cart are ignored.
        headerHelper.setHeaderRightButton(R.drawable.icon_cart, new OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
                reloadFragment(CartDetailFragment.newInstance(new ProductCallback() {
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
        // The badge starts from the cart count stored for shopping.
        headerHelper.setBadge(getShoppingCartBadge());
    }

    @Override
    protected void setupViews(android.view.View view) {
        initView();
    }
    private void setupRefresh() {
        // Runs on every view start because onViewStop releases the refresher; any exception thrown
        // by doRefresh is caught and ignored.
        refresher.setup(getView(), R.id.swipeRefreshLayout, false);
        refresher.onBeginRefresh(() -> {
            try {
                doRefresh();
            } catch (Exception e) {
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
    protected void beginFlow(android.view.View view) {
        // First window, items 0 to 15, with isLoadMore false so the result replaces the adapter
        // data.
        getPresenter().getBestSellerProducts(getShoppingStoreCode(), mCurrentItem, mCurrentItem + 15, false);
    }

    private void initView() {
        adapter = new ShowAllProductAdapter();
        adapter.setmContext(getContext());
        adapter.setItemListener(new ShowAllProductAdapter.ItemListener() {
            @Override
            public void onItemClicked(int position, ProductResponse productResponse) {
                // Product detail gets a callback that forwards badge updates to the parent and
                // writes favorite changes back into this list.
                reloadFragment(ProductDetailFragment.newInstance(productResponse,
                        TypeHotDeal.PRODUCT.getType(), productResponse.getResourceType(), position, true,
                        new ProductCallback() {
                            @Override
                            public void onUpdateCartBadge() {
                                callUpdateCartBadge(mProductCallback);
                            }

                            @Override
                            public void onUpdateFavorite(int position, ProductResponse productResponse) {
                                // The position is checked against the current list, since it may
                                // have changed while the detail screen was open, e.g. position 3
                                // in a 10-item list is replaced, while 10 or -1 is ignored.
                                if (position > -1 && position < adapter.getData().size()) {
                                    adapter.getData().set(position, productResponse);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }));
            }

            @Override
            public void onFavoriteClicked(int position, ProductResponse response) {
                // The result comes back through onUpdateFavoriteSuccess with the same position.
                getPresenter().updateFavorite(position, response, response.getTypeFavoriteResource());
            }

            @Override
            public void onAddtoCard(ProductResponse productResponse) {
                // Products that can go straight into the cart show loading and go to the
                // presenter, and loading is hidden again in onAddProductToCartSuccess or
                // onAddProductToCartError; other products open the option dialog first.
                if (productResponse.isCanAddToCartNow()) {
                    showLoading();
                    getPresenter().checkProductInCart(productResponse);
                } else {
                    showBottomDialog(AddProductOptionFragment.newInstance(productResponse, TypeHotDeal.PRODUCT.getType(), productResponse.getResourceType(), new ProductCallback() {
                        @Override
                        public void onUpdateCartBadge() {
                            callUpdateCartBadge(mProductCallback);
                        }

                        @Override
                        public void onUpdateFavorite(int position, ProductResponse productResponse) {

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
                // Retry reloads from the first window, the same as pull-to-refresh.
                doRefresh();
            }
        });
        recyclerProducts.setAdapter(adapter);

        recyclerProducts.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onShowLoading() {
                // The loading row is placed for the page the recycler reports as current.
                adapter.loadingOn(recyclerProducts.currentPage());
            }

            @Override
            public void onLoadMore() {
                // The next 15 items from the current offset; the result is appended.
                getPresenter().getBestSellerProducts(getShoppingStoreCode(), mCurrentItem, mCurrentItem + 15, true);
            }
        });
    }
    /**
     * Resets load-more, clears the list and shows a loading row at 0 before resetting the offset,
     * so the request fetches items 0 to 15 and replaces the list; any exception is caught and
     * ignored.
     */
    private void doRefresh() {
        try {
            recyclerProducts.refreshLoadMore();
            recyclerProducts.loadingOn();
            adapter.clearData();
            adapter.loadingOn(0);
            mCurrentItem = 0;
            getPresenter().getBestSellerProducts(getShoppingStoreCode(), mCurrentItem, mCurrentItem + 15, false);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBestSellerProductsSuccess(ListProductResponse productResponses, boolean isLoadMore) {
        recyclerProducts.loadingOff();
        // A null response stops loading but leaves the list unchanged. A window of fewer than 15
        // items is the last one, and the offset advances by what arrived.
        if (productResponses != null) {
            if (productResponses.getParam() == null || productResponses.getParam().size() < 15)
                recyclerProducts.disableLoadMore();
            // E.g. a first window of 15 sets the offset to 15 and keeps load-more on; a next
            // window of 7 is appended, moves it to 22 and turns load-more off.
            if (productResponses.getParam() != null) mCurrentItem += productResponses.getParam().size();
            if (isLoadMore) adapter.addData(productResponses.getParam());
            else adapter.setData(productResponses.getParam());
        }
    }

    @Override
    public void onBestSellerProductsError() {
        // The offset is not advanced on error, so the next request for more asks for the same
        // window again.
        adapter.loadingOff(true);
        recyclerProducts.loadingOff();
    }

    @Override
    public void onAddProductToCartSuccess(ProductResponse productResponse) {
        hideLoading();
        // The success dialog's go-to-cart action opens cart detail with the same badge-forwarding
        // callback as the header button.
        showBottomDialog(AddProductSuccessFragment.newInstance(productResponse, new AddProductSuccessFragment.GoToCartCallback() {
            @Override
            public void goToCartClicked() {
                reloadFragment(CartDetailFragment.newInstance(new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallback);
                    }

                    @Override
                    public void onUpdateFavorite(int position, ProductResponse productResponse) {

                    }
                }));
            }
        }));
        // The badge rises by the product's quantity when positive, else by 1: with a badge of 3, a
        // quantity of 2 saves 5, and a null or 0 quantity saves 4.
        if (productResponse.getQty() != null && productResponse.getQty() > 0) {
            getPresenter().saveCartBadge(getShoppingCartBadge() + productResponse.getQty());
        } else {
            getPresenter().saveCartBadge(getShoppingCartBadge() + 1);
        }
    }

    @Override
    public void onAddProductToCartError() {
        hideLoading();
    }

    @Override
    public void onSaveCartBadgeSuccess(int cartBadge) {
        // The new count is stored before the parent is told, so the parent reads the updated
        // badge.
        setShoppingCartBadge(cartBadge);
        callUpdateCartBadge(mProductCallback);
    }

    @Override
    public void onUpdateFavoriteSuccess(int position, ProductResponse productResponse) {
        // Only the parent is notified here; this list's own items are not updated by this call.
        callUpdateProductFavorite(position, productResponse, mProductCallback);
    }
}
