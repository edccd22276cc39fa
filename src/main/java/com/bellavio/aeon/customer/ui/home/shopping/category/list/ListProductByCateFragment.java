/*
 * Shows the products of one shopping category in a paging list, with cart and favorite actions on
 * each item. Requests go to the presenter with an item offset held in mCurrentItem and a window of
 * twenty. Each result comes back through the View callbacks, which grow the offset, turn load more
 * on or off, and fill the adapter. Pull-to-refresh and the retry item reset the offset and reload
 * from zero. Adding to cart goes through the presenter's cart check, then a success dialog and a
 * badge update passed on to mProductCallback.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category.list;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.category.ListCategoryShoppingResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.category.ProductByCateResponse;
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

import java.util.ArrayList;

public class ListProductByCateFragment extends BaseFragment<ListProductByCateContract.Presenter> implements ListProductByCateContract.View {

    /**
     * Category whose name titles the header and whose code is sent with every product request; it
     * is also saved and restored with the fragment state.
     */
    private ListCategoryShoppingResponse mCategory;
    private ProductCallback mProductCallback;
    /**
     * Offset of the next product to fetch, equal to the number of products loaded since the last
     * reset.
     */
    private int mCurrentItem = 0;
    private Refresher refresher = new AppRefresher();

    @BindView(R.id.recyclerProByCate)
    LoadMoreRecyclerView recyclerProByCate;

    private ShowAllProductAdapter adapter;

    /**
     * Returns this so newInstance can create and fill the fragment in one expression.
     */
    private ListProductByCateFragment setData(ListCategoryShoppingResponse mCategory, ProductCallback productCallback) {
        this.mCategory = mCategory;
        this.mProductCallback = productCallback;
        return this;
    }

    public static ListProductByCateFragment newInstance(ListCategoryShoppingResponse mCategory, ProductCallback productCallback) {
        return new ListProductByCateFragment().setData(mCategory, productCallback);
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(mCategory.getName());
        headerHelper.showHeaderBottomLine();
        //setup button right
        headerHelper.setHeaderRightButton(R.drawable.icon_cart, new OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
                // open cart screen
                reloadFragment(CartDetailFragment.newInstance(new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        // Changes made in the cart screen are forwarded to the mProductCallback
                        // given at creation.
                        callUpdateCartBadge(mProductCallback);
                    }

                    @Override
                    public void onUpdateFavorite(int index, ProductResponse product) {
                    }
                }));
            }
        });
        headerHelper.setBadge(getShoppingCartBadge());
    }

    @Override
    protected void setupViews(android.view.View view) {
        intiView();
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // The refresher is set up on each start and released on each stop, so the two calls stay
        // paired across the view's lifecycle.
        setupRefresh();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        refresher.release();
    }

    /**
     * Reloads the list from the first item: the list's load more and loading states are reset, the
     * adapter is emptied, the offset goes back to zero, and items 0 to 20 are requested as a first
     * page, not as load more.
     */
    private void doRefresh() {
        try {
            recyclerProByCate.refreshLoadMore();
            recyclerProByCate.loadingOn();

            adapter.clearData();
            adapter.loadingOn(0);
            // The offset must be zeroed before the request, since onGetListProductSuccess adds the
            // page size to it.
            mCurrentItem = 0;
            getPresenter().onGetListProduct(getShoppingStoreCode(), mCategory.getCode(), mCurrentItem, mCurrentItem + 20, false);
        } catch (Exception ignored) {
        }
    }

    private void intiView() {
        adapter = new ShowAllProductAdapter();
        adapter.setmContext(getContext());
        adapter.setItemListener(new ShowAllProductAdapter.ItemListener() {
            @Override
            public void onItemClicked(int position, ProductResponse response) {
                reloadFragment(ProductDetailFragment.newInstance(response, TypeHotDeal.PRODUCT.getType(), response.getResourceType(), position, true, new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallback);
                    }

                    @Override
                    public void onUpdateFavorite(int index, ProductResponse product) {
                        // Positions outside the current data are ignored so set never goes out of
                        // bounds.
                        if (index <= -1 || index >= adapter.getData().size()) return;
                        adapter.getData().set(index, product);
                        adapter.notifyDataSetChanged();
                    }
                }));
            }

            @Override
            public void onFavoriteClicked(int position, ProductResponse response) {
                // The product's current favorite type is passed to the presenter unchanged.
                getPresenter().updateFavorite(response, response.getTypeFavoriteResource());

            }

            @Override
            public void onAddtoCard(ProductResponse response) {
                // Products that can go straight to the cart start the in-cart check under a
                // loading indicator, which onAddProductToCartSuccess or onAddProductToCartError
                // hides; other products open a bottom sheet to pick options first.
                if (response.isCanAddToCartNow()) {
                    showLoading();
                    getPresenter().checkProductInCart(response);
                } else showBottomDialog(AddProductOptionFragment.newInstance(response, TypeHotDeal.PRODUCT.getType(), response.getResourceType(), new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallback);
                    }

                    @Override
                    public void onUpdateFavorite(int index, ProductResponse product) {

                    }
                }));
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
        recyclerProByCate.setAdapter(adapter);

        recyclerProByCate.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onShowLoading() {
                adapter.loadingOn(recyclerProByCate.currentPage());
            }

            @Override
            public void onLoadMore() {
                // Load more continues from the current offset, asking for the next twenty items
                // with isLoadMore true so the page is appended.
                getPresenter().onGetListProduct(getShoppingStoreCode(), mCategory.getCode(), mCurrentItem, mCurrentItem + 20, true);
            }
        });
    }

    @Override
    protected void beginFlow(android.view.View view) {
        // The first load uses the offset as it stands, zero on a new fragment, and its result
        // replaces the adapter data.
        recyclerProByCate.loadingOn();
        getPresenter().onGetListProduct(getShoppingStoreCode(), mCategory.getCode(), mCurrentItem, mCurrentItem + 20, false);
    }

    private void setupRefresh() {
        refresher.setup(getView(), R.id.swipeRefresh, false);
        refresher.onBeginRefresh(() -> {
            try {
                doRefresh();
            } catch (Exception ignored) {
            }
        });
    }

    @Override
    public void onGetListProductSuccess(ProductByCateResponse response, boolean isLoadMore) {
        recyclerProByCate.loadingOff();
        // An empty or missing page ends paging; an empty list is still passed to the adapter
        // before returning, and the offset stays unchanged.
        if (response.getParam() == null || response.getParam().isEmpty()) {
            recyclerProByCate.disableLoadMore();
            adapter.addData(new ArrayList<>());
            return;
        }

        // A page shorter than twenty means no more items, so load more turns off, while a full
        // page keeps it on. Example: with offset 20, a page of 7 arrives, the offset becomes 27
        // and paging stops.
        if (response.getParam().size() < 20)
            recyclerProByCate.disableLoadMore();
        else recyclerProByCate.enableLoadMore();

        mCurrentItem += response.getParam().size();

        // Load more pages are appended; first loads and refreshes replace the adapter data.
        if (isLoadMore) adapter.addData(response.getParam());
        else adapter.setData(response.getParam());
    }

    @Override
    public void onGetListProductError() {
        // Stops both the adapter's and the list's loading state after a failed request.
        adapter.loadingOff(true);
        recyclerProByCate.loadingOff();
    }

    @Override
    public void onAddProductToCartSuccess(ProductResponse productResponse) {
        hideLoading();
        showBottomDialog(AddProductSuccessFragment.newInstance(productResponse, new AddProductSuccessFragment.GoToCartCallback() {
            @Override
            public void goToCartClicked() {
                reloadFragment(CartDetailFragment.newInstance(new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallback);
                    }

                    @Override
                    public void onUpdateFavorite(int index, ProductResponse product) {
                    }
                }));
            }
        }));

        // The badge grows by the product's quantity when it is set and positive, else by one; for
        // example a badge of 3 and a quantity of 2 saves 5, and a null quantity saves 4.
        if (productResponse.getQty() != null && productResponse.getQty() > 0) {
            getPresenter().saveCartBadge(getShoppingCartBadge() + productResponse.getQty());
        } else getPresenter().saveCartBadge(getShoppingCartBadge() + 1);
    }

    @Override
    public void onAddProductToCartError() {
        hideLoading();
    }

    @Override
    public void onSaveCartBadgeSuccess(int cartBadge) {
        // The saved count is stored on the fragment first, then the update is passed on to
        // mProductCallback.
        setShoppingCartBadge(cartBadge);
        callUpdateCartBadge(mProductCallback);
    }

    @Override
    public void onUpdateFavoriteSuccess() {

    }

    @Override
    public void onUpdateFavoriteError(String message) {
        showErrorPopup(message);
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_shopping_product_by_cate_vertical;
    }

    @Override
    protected Class<ListProductByCateContract.Presenter> providePresenter() {
        return ListProductByCateContract.Presenter.class;
    }

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        // Only the category is saved; the callback and the loaded items are not.
        bundle.putSerializable("BUNDLE_SHOPPING_CATEGORY_RESPONSE", mCategory);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle savedData) {
        super.onLoadSaveData(savedData);
        // A category set through newInstance takes precedence; the saved one fills in only when
        // the field is empty.
        if (mCategory == null) {
            mCategory = (ListCategoryShoppingResponse) savedData.getSerializable("BUNDLE_SHOPPING_CATEGORY_RESPONSE");
        }
    }
}
