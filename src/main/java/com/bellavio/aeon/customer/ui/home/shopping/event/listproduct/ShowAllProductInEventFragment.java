/*
 * Shows every product of one event category in a vertical list that loads 20 items per page. The
 * first page is requested in beginFlow, and again on pull-to-refresh or retry, always from offset
 * 0; scrolling to the end requests the next 20 from mCurrentItem. onGetProductSuccess advances
 * mCurrentItem by the number of products received, then either replaces or appends the adapter
 * data according to isLoadMore. Adding to the cart goes through the presenter; on success the
 * badge is saved, then pushed to the parent through mProductCallback. Construction data is written
 * to a Bundle and read back from it.
 */
package com.bellavio.aeon.customer.ui.home.shopping.event.listproduct;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.DetailCategoryResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.ProductLoadmoreResponse;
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

public class ShowAllProductInEventFragment extends BaseFragment<ShowAllProductInEventContract.Presenter> implements ShowAllProductInEventContract.View {

    private ShowAllProductAdapter adapter;
    /**
     * Stays 0 when setData receives null; it is forwarded to the product detail screen.
     */
    private Long totalSecond = 0L;
    private DetailCategoryResponse mCate;
    private Integer positionCategory;
    private String event_id;
    private ProductCallback mProductCallback;

    @BindView(R.id.recyclerLoadmore)
    LoadMoreRecyclerView recyclerView;

    private Refresher refresher = new AppRefresher();

    /**
     * Offset of the next page request. It is reset to 0 on first load and on refresh, then
     * advanced by each page's size: after two full pages it is 40, so the next request covers 40
     * to 60.
     */
    private int mCurrentItem = 0; // bắt đầu từ 0 +20

    private ShowAllProductInEventFragment setData(int positionCategory, DetailCategoryResponse response, Long total_second, String uuid, ProductCallback callbacks){
        this.positionCategory = positionCategory;
        mCate = response;
        if (total_second != null)
            totalSecond = total_second;

        event_id = uuid;

        this.mProductCallback = callbacks;

        return this;
    }

    /**
     * Fields are set directly on the new instance, not through arguments. setSaveData and
     * onLoadSaveData keep a copy of them in a Bundle.
     */
    public static ShowAllProductInEventFragment newInstance(int positionCategory, DetailCategoryResponse response, Long total_second, String uuid, ProductCallback callbacks){
        return new ShowAllProductInEventFragment().setData(positionCategory, response, total_second, uuid, callbacks);
    }

    @Override
    protected Class<ShowAllProductInEventContract.Presenter> providePresenter() {
        return ShowAllProductInEventContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_product_loadmore_all_vertical;
    }

    @Override
    protected void setupNavigationTitle() {
        // Reads mCate's name, so mCate must already be set by setData or onLoadSaveData.
        headerHelper.enableHeader(mCate.getName());
        headerHelper.showHeaderBottomLine();
        headerHelper.setHeaderRightButton(R.drawable.icon_cart, new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // The cart screen's badge change is forwarded to the parent callback; its
                // favourite callback is ignored.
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
        });
        headerHelper.setBadge(getShoppingCartBadge());
    }

    @Override
    protected void setupViews(View view) {
        initView();
    }

    @Override
    protected void beginFlow(android.view.View view) {
        mCurrentItem = 0;
        // Requests items 0 to 20 with isLoadMore false, so the result replaces the adapter data.
        getPresenter().getProductLoadmore(event_id, getShoppingStoreCode(),mCate.getCode(), mCurrentItem, mCurrentItem + 20, false);
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        setupRefresh();
    }

    private void setupRefresh() {
        // Set up on every start and released on every stop, so each start binds the refresher
        // again.
        refresher.setup(getView(), R.id.swipe_container, false);
        refresher.onBeginRefresh(() -> {
            try {
                doRefresh();
            } catch (Exception e) {

            }
        });
    }

    /**
     * The order matters: reset load-more state, show loading, clear the list and show the adapter
     * loading row at page 0. Only then is the offset reset and the first page requested. Any
     * exception is swallowed, so a failed refresh leaves the screen as far as it got.
     */
    private void doRefresh(){
        try {
            recyclerView.refreshLoadMore();
            recyclerView.loadingOn();
            adapter.clearData();
            adapter.loadingOn(0);
            mCurrentItem = 0;
            getPresenter().getProductLoadmore(event_id, getShoppingStoreCode(),mCate.getCode(), mCurrentItem, mCurrentItem + 20, false);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        refresher.release();
    }

    private void initView(){
        adapter = new ShowAllProductAdapter();
        adapter.setmContext(getContext());
        adapter.setItemListener(new ShowAllProductAdapter.ItemListener() {
            @Override
            public void onItemClicked(int position, ProductResponse product) {
                reloadFragment(ProductDetailFragment.newInstance(position, product, totalSecond, new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        ShowAllProductInEventFragment.this.callUpdateCartBadge(mProductCallback);
                    }

                    @Override
                    public void onUpdateFavorite(int position, ProductResponse product) {
                        // The position from the detail screen is checked against the current list,
                        // which a refresh may have cleared or shortened since.
                        if (position > -1 && position < adapter.getData().size()) {
                            adapter.getData().set(position, product);
                            adapter.notifyDataSetChanged();
                            ShowAllProductInEventFragment.this.callUpdateProductFavorite(position, product, mProductCallback);
                        }
                    }
                }));
            }

            @Override
            public void onFavoriteClicked(int position, ProductResponse response) {
                // The product's own favourite type is sent as it is; the result comes back through
                // onUpdateFavoriteSuccess.
                getPresenter().updateFavorite(position, response, response.getTypeFavoriteResource());

            }

            @Override
            public void onAddtoCard(ProductResponse response) {
                // Products that can go straight into the cart show loading and start the
                // presenter's cart check. All others open the option sheet, which reports badge
                // changes through its own callback.
                if(response.isCanAddToCartNow()) {
                    showLoading();
                    getPresenter().checkProductInCart(response);
                }else{
                    showBottomDialog(AddProductOptionFragment.newInstance(response, new ProductCallback() {
                        @Override
                        public void onUpdateCartBadge() {
                            ShowAllProductInEventFragment.this.callUpdateCartBadge(mProductCallback);
                        }

                        @Override
                        public void onUpdateFavorite(int position, ProductResponse product) {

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
                adapter.loadingOn(recyclerView.currentPage());
            }

            @Override
            public void onLoadMore() {
                // Continues from mCurrentItem with isLoadMore true, so the result is appended.
                getPresenter().getProductLoadmore(event_id, getShoppingStoreCode(),mCate.getCode(), mCurrentItem, mCurrentItem + 20, true);
            }
        });
    }

    @Override
    public void onGetProductSuccess(ProductLoadmoreResponse response, boolean isLoadMore) {
        // Loading stops first, so every path below ends it, including the early returns.
        recyclerView.loadingOff();

        // An empty or missing param list ends paging, and the adapter's loading row is turned off
        // with false. The error path passes true instead.
        if(response.getParam() == null || response.getParam().isEmpty()){
            recyclerView.disableLoadMore();
            adapter.loadingOff(false);
            return;
        }

        // A null first entry or a null product list changes neither the load-more state nor the
        // adapter.
        if(response.getParam().get(0) == null || response.getParam().get(0).getProducts() == null){
            return;
        }

        // A short page is the last one. With 13 products load-more is disabled. With exactly 20 it
        // stays enabled, and if the next page is empty, the empty-list branch above stops paging.
        if(response.getParam().get(0).getProducts().size() < 20){
            recyclerView.disableLoadMore();
        }else{
            recyclerView.enableLoadMore();
        }

        // For example, an offset of 20 plus 20 received products gives 40.
        mCurrentItem += response.getParam().get(0).getProducts().size();

        if(isLoadMore){
            adapter.addData(response.getParam().get(0).getProducts());
        }else{
            adapter.setData(response.getParam().get(0).getProducts());
        }
    }

    @Override
    public void onGetProductError() {
        // Only the loading state is cleared; mCurrentItem and the data stay as they were.
        adapter.loadingOff(true);
        recyclerView.loadingOff();
    }

    @Override
    public void onUpdateFavoriteSuccess(int position, ProductResponse productResponse) {
        callUpdateProductFavorite(position, productResponse, mProductCallback);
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
        // A null or non-positive quantity counts as one item; otherwise the quantity is added.
        // With a badge of 3 and a quantity of 2 the saved value is 5, and the change reaches
        // onSaveCartBadgeSuccess.
        if (response.getQty() == null || response.getQty() <= 0) getPresenter().saveCartBadge(getShoppingCartBadge() + 1);
        else getPresenter().saveCartBadge(getShoppingCartBadge() + response.getQty());
    }

    @Override
    public void onAddProductToCartError() {
        hideLoading();
    }

    @Override
    public void onSaveCartBadgeSuccess(int cartBadge) {
        // The badge is stored locally before the parent is notified, so the parent reads the new
        // count.
        setShoppingCartBadge(cartBadge);
        callUpdateCartBadge(mProductCallback);
    }

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onLoadSaveData.
        bundle.putSerializable("BUNDLE_SHOPPING_EVENT_CATEGORY_RESPONSE", mCate);
        bundle.putInt("BUNDLE_SHOPPING_CATEGORY_POSITION", positionCategory);
        bundle.putLong("BUNDLE_SHOPPING_PRODUCT_TOTAL_SECOND", totalSecond);
        bundle.putString("BUNDLE_SHOPPING_EVENT_ID", event_id);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle data) {
        super.onLoadSaveData(data);

        // Only fields still unset are filled from the Bundle, so values given to setData take
        // precedence.
        if(mCate == null){
            mCate = (DetailCategoryResponse) data.getSerializable("BUNDLE_SHOPPING_EVENT_CATEGORY_RESPONSE");
        }

        // A totalSecond of 0 counts as unset, like null.
        if(totalSecond == null || totalSecond == 0L) totalSecond = data.getLong("BUNDLE_SHOPPING_PRODUCT_TOTAL_SECOND", 0L);

        if(positionCategory == null) positionCategory = data.getInt("BUNDLE_SHOPPING_CATEGORY_POSITION");

        if(event_id == null) event_id = data.getString("BUNDLE_SHOPPING_EVENT_ID");
    }
}
