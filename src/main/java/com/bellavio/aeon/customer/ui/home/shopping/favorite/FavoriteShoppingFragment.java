/*
 * Shows a paged list of the current store's favorite products and lets the user open a product,
 * toggle a favorite or add a product to the cart. beginFlow and doRefresh request the first 20
 * items. Load-more asks for the next window starting at mCurrentItem. onGetListSuccess advances
 * that offset and decides whether paging stays on. A successful add shows a dialog, saves an
 * increased cart badge through the presenter, and then notifies the ProductCallback. The refresher
 * is set up on each view start and released on each stop.
 */
package com.bellavio.aeon.customer.ui.home.shopping.favorite;

import android.view.View;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback;
import com.bellavio.aeon.customer.ui.home.shopping.cart.detail.CartDetailFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.addproducttocartsuccess.AddProductSuccessFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.selectoptionproduct.AddProductOptionFragment;
import com.bellavio.aeon.customer.ui.home.shopping.favorite.adapter.ListFavoriteAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.product.detail.ProductDetailFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

import java.util.ArrayList;

public class FavoriteShoppingFragment extends BaseFragment<FavoriteShoppingContract.Presenter> implements FavoriteShoppingContract.View {
    /**
     * Filled by the view binding from R.id.recyclerBranchFavorite; it drives both paging and the
     * loading indicator.
     */
    @BindView(R.id.recyclerBranchFavorite) LoadMoreRecyclerView recyclerProducts;

    private ListFavoriteAdapter adapter;
    /**
     * Offset of the next page to request. It is reset to 0 on the first load and on refresh, and
     * grows by the size of each non-empty page.
     */
    private int mCurrentItem = 0;
    /**
     * Set through newInstance or setData and passed to callUpdateCartBadge after any cart change,
     * here or in screens opened from here.
     */
    private ProductCallback mProductCallback;

    /**
     * Pull-to-refresh helper, set up in setupRefresh and released in onViewStop.
     */
    private Refresher refresher =  new AppRefresher();

    /**
     * Returns this so newInstance can chain it.
     */
    public FavoriteShoppingFragment setData(ProductCallback callback) {
        this.mProductCallback = callback;
        return this;
    }

    public static FavoriteShoppingFragment newInstance(ProductCallback callback) {
        FavoriteShoppingFragment fragment = new FavoriteShoppingFragment();
        return fragment.setData(callback);
    }

    @Override
    protected Class<FavoriteShoppingContract.Presenter> providePresenter() {
        return FavoriteShoppingContract.Presenter.class;
    }

    /**
     * Needs getView(), so it runs from onViewStart rather than at construction. An exception
     * thrown by doRefresh is swallowed, so a failed refresh is not reported.
     */
    private void setupRefresh() {
        refresher.setup(getView(), R.id.main_content, true);
        refresher.onBeginRefresh(() -> {
            try {
                doRefresh();
            } catch (Exception ignored){}
        });
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(getString(R.string.shopping_icon_favorite));
        headerHelper.showHeaderBottomLine();
        // The cart button opens the cart detail screen with a callback that forwards badge updates
        // to mProductCallback.
        headerHelper.setHeaderRightButton(R.drawable.icon_cart, new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                FavoriteShoppingFragment.this.reloadFragment(CartDetailFragment.newInstance(new ProductCallback() {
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
        // Shows the stored cart count on the header button.
        headerHelper.setBadge(getShoppingCartBadge());
    }

    private void initView(){
        adapter = new ListFavoriteAdapter();
        adapter.setmContext(getContext());
        adapter.setItemListener(new ListFavoriteAdapter.ItemListener() {
            @Override
            public void onItemClicked(int position, ProductResponse data) {
                FavoriteShoppingFragment.this.reloadFragment(ProductDetailFragment.newInstance(position, data, 0L, new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallback);
                    }

                    @Override
                    public void onUpdateFavorite(int position, ProductResponse productResponse) {
                        // Guards against a stale position. On a hit, the returned product replaces
                        // the old one in place and the list is redrawn.
                        if(position > -1 && position < adapter.getData().size()){
                            adapter.getData().set(position, productResponse);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
            }

            @Override
            public void onFavoriteClicked(ProductResponse data) {
                // The favorite type sent comes from the product itself, through
                // getTypeFavoriteResource.
                FavoriteShoppingFragment.this.getPresenter().updateFavorite(data, data.getTypeFavoriteResource());
            }

            @Override
            public void onAddToCard(ProductResponse data) {
                // Products that can be added directly go through checkProductInCart behind a
                // loading indicator. onAddProductToCartSuccess or onAddProductToCartError hides it
                // again. Other products open the option picker dialog first.
                if(data.isCanAddToCartNow()){
                    showLoading();
                    getPresenter().checkProductInCart(data);
                }else{
                    FavoriteShoppingFragment.this.showBottomDialog(AddProductOptionFragment.newInstance(data, new ProductCallback() {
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
            public void onRetryClick() {

            }
        });
        recyclerProducts.setAdapter(adapter);
        recyclerProducts.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onShowLoading() {
                // Shows the adapter's loading row at the page the recycler reports.
                adapter.loadingOn(recyclerProducts.currentPage());
            }

            @Override
            public void onLoadMore() {
                // Requests the window from mCurrentItem to mCurrentItem + 20 with isLoadMore true,
                // so the result is appended. For example, after two full pages mCurrentItem is 40,
                // so this asks for 40 to 60.
                getPresenter().getFavoriteProduct(getShoppingStoreCode(), mCurrentItem, mCurrentItem + 20, true);
            }
        });
    }

    @Override
    protected void setupViews(android.view.View view) {
        initView();
    }

    /**
     * Resets the recycler's paging, empties the adapter and shows its loading row at position 0.
     * It then refetches the first window with isLoadMore false, so the result replaces the data.
     */
    private void doRefresh(){
        recyclerProducts.refreshLoadMore();

        recyclerProducts.loadingOn();
        adapter.clearData();
        adapter.loadingOn(0);
        mCurrentItem = 0;
        getPresenter().getFavoriteProduct(getShoppingStoreCode(), mCurrentItem, mCurrentItem + 20, false);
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
        // The refresher is released here because setupRefresh runs again on the next onViewStart.
        setStatusBarContentWhite();
    }

    /**
     * Initial load makes the same first-page request as doRefresh, but leaves the adapter
     * untouched.
     */
    @Override
    protected void beginFlow(android.view.View view) {
        recyclerProducts.loadingOn();
        mCurrentItem = 0;
        getPresenter().getFavoriteProduct(getShoppingStoreCode(), mCurrentItem, mCurrentItem + 20, false);
    }

    @Override
    public void onGetListSuccess(ListProductResponse response, boolean isLoadMore) {
        // The recycler's loading state ends on every success, empty or not.
        recyclerProducts.loadingOff();
        // An empty page or a total of zero ends paging. addData is still called with an empty
        // list.
        if(response.getParam().isEmpty() || response.getTotal() == 0){
            recyclerProducts.disableLoadMore();
            adapter.addData(new ArrayList<>());
        }else{
            // A page shorter than the 20 requested is treated as the last one. For example, 13
            // items disables load-more, while exactly 20 keeps it on, which can lead to one more
            // request that comes back empty.
            if(response.getParam().size() < 20){
                recyclerProducts.disableLoadMore();
            }else{
                recyclerProducts.enableLoadMore();
            }
            mCurrentItem += response.getParam().size();
            // Load-more pages are appended. First-page and refresh results replace the adapter
            // data.
            if(isLoadMore) adapter.addData(response.getParam());
            else adapter.setData(response.getParam());
        }
    }

    @Override
    public void onGetError() {
        // Stops both the adapter's and the recycler's loading state so the list no longer waits on
        // a failed page.
        adapter.loadingOff(true);
        recyclerProducts.loadingOff();
    }

    @Override
    public void updateSuccess() {

    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_favorite_shopping_vertical;
    }

    @Override
    public void onAddProductToCartSuccess(ProductResponse productRes) {
        // Ends the loading shown in onAddToCard before the success dialog opens.
        hideLoading();
        FavoriteShoppingFragment.this.showBottomDialog(AddProductSuccessFragment.newInstance(productRes, new AddProductSuccessFragment.GoToCartCallback() {
            @Override
            public void goToCartClicked() {
                FavoriteShoppingFragment.this.reloadFragment(CartDetailFragment.newInstance(new ProductCallback() {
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
        // The badge grows by the product's quantity when it is set and positive, otherwise by 1.
        // For example, a badge of 3 with qty 2 becomes 5, and a badge of 3 with qty null becomes
        // 4. The saved value comes back through onSaveCartBadgeSuccess.
        if(productRes.getQty() != null && productRes.getQty() > 0){
            getPresenter().saveCartBadge(getShoppingCartBadge() + productRes.getQty());
        }else{
            getPresenter().saveCartBadge(getShoppingCartBadge() + 1);
        }
    }

    @Override
    public void onAddProductToCartError() {
        hideLoading();
    }

    @Override
    public void onSaveCartBadgeSuccess(int cartBadge) {
        // Stores the new count first, then asks the callback holder to refresh its badge.
        setShoppingCartBadge(cartBadge);
        callUpdateCartBadge(mProductCallback);
    }
}
