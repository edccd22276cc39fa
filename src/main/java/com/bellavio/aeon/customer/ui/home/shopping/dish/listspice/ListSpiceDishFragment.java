/*
 * Shows the spice products of one dish as a refreshable list and handles opening, favoriting and
 * adding those products to the cart. The fragment is built with a dish detail whose food uuid
 * drives every getDishDetail request, both in beginFlow and on refresh. Results come back through
 * the View callbacks, which end the loading states and map each spice to its product for the
 * adapter. Adding to the cart either goes through the presenter or opens an option dialog, and a
 * success raises the stored cart badge and notifies the ProductCallback given at creation.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.listspice;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.SpiceDishResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.detaildish.DetailDishResponse;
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
import java.util.List;

public class ListSpiceDishFragment extends BaseFragment<ListSpiceDishContract.Presenter> implements ListSpiceDishContract.View {
    @BindView(R.id.recyclerSpice)
    LoadMoreRecyclerView recycler;
    private ShowAllProductAdapter adapter;
    /**
     * Set up in onViewStart and released in onViewStop, so pull-to-refresh is attached only while
     * the view is started.
     */
    private Refresher refresher = new AppRefresher();
    private DetailDishResponse mSpice;
    private ProductCallback mProductCallback;

    /**
     * mSpice must carry a param with a food uuid, because beginFlow and doRefresh read it without
     * a null check.
     */
    public ListSpiceDishFragment(DetailDishResponse spice, ProductCallback iProductCallback) {
        this.mSpice = spice;
        this.mProductCallback = iProductCallback;
    }

    /**
     * Leaves mSpice and mProductCallback null, so beginFlow throws on mSpice unless an instance is
     * built with the other constructor.
     */
    public ListSpiceDishFragment() {
    }

    public static ListSpiceDishFragment newInstance(DetailDishResponse spice, ProductCallback iProductCallback) {
        return new ListSpiceDishFragment(spice,iProductCallback);
    }

    @Override
    protected Class<ListSpiceDishContract.Presenter> providePresenter() {
        return ListSpiceDishContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_spice_all_hozirotal;
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(getString(R.string.spice_food_shopping));
        headerHelper.showHeaderBottomLine();
        headerHelper.setHeaderRightButton(R.drawable.icon_cart, new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                CartDetailFragment fragment = CartDetailFragment.newInstance(new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        // Changes to the cart made inside the cart screen are passed on to the
                        // callback given to this fragment.
                        callUpdateCartBadge(mProductCallback);
                    }

                    @Override
                    public void onUpdateFavorite(int position, ProductResponse product) {

                    }
                });
                reloadFragment(fragment);
            }
        });
        headerHelper.setBadge(getShoppingCartBadge());
    }

    @Override
    protected void setupViews(View fragmentView) {
        initView();

    }

    @Override
    protected void beginFlow(@NonNull View fragmentView) {
        getPresenter().getDishDetail(mSpice.getParam().getFoodUuid(), getShoppingStoreCode(), false);
    }


    private void initView() {
        adapter = new ShowAllProductAdapter();
        adapter.setmContext(getContext());
        adapter.setItemListener(new ShowAllProductAdapter.ItemListener() {
            @Override
            public void onItemClicked(int position, ProductResponse productResponse) {
                ProductDetailFragment productDetailFragment = ProductDetailFragment.newInstance(position, productResponse, 0L, new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallback);
                    }

                    @Override
                    public void onUpdateFavorite(int position, ProductResponse product) {
                        // The product detail screen may report a position that no longer fits the
                        // current list, for example after a refresh, so the update is applied only
                        // within bounds.
                        if (position > -1 && position < adapter.getData().size()) {
                            adapter.getData().set(position, product);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                reloadFragment(productDetailFragment);
            }

            @Override
            public void onFavoriteClicked(int position, ProductResponse productResponse) {
                getPresenter().updateFavorite(position, productResponse, productResponse.getTypeFavoriteResource());

            }

            @Override
            public void onAddtoCard(ProductResponse response) {
                // Products that can be added right away go through the presenter, with a loading
                // indicator that onAddProductToCartSuccess or onAddProductToCartError hides. The
                // rest open the option picker first.
                if (response.isCanAddToCartNow()) {
                    showLoading();
                    getPresenter().checkProductInCart(response);
                } else {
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
            }

            @Override
            public void onGiftClick(ProductResponse productResponse) {
                showBottomDialog(DialogProductGiftFragment.newInstance(productResponse));
            }

            @Override
            public void onRetryClick() {
                // A retry from the adapter's error row uses the same path as pull-to-refresh.
                doRefresh();
            }


        });
        recycler.setAdapter(adapter);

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
    }

    private void setupRefresh() {
        // The swipe layout is looked up in the current view each time the view starts, since
        // onViewStop releases the previous setup.
        refresher.setup(getView(), R.id.swipeRefreshLayout, false);
        refresher.onBeginRefresh(() -> {
            try {
                doRefresh();
            } catch (Exception ignored) {
            }
        });
    }

    private void doRefresh() {
        try {
            // Resets the list's load-more state and clears the old products before requesting
            // again, so stale spices aren't shown while the new request runs.
            recycler.refreshLoadMore();
            recycler.loadingOn();
            adapter.clearData();
            adapter.loadingOn(0);
            getPresenter().getDishDetail(mSpice.getParam().getFoodUuid(), getShoppingStoreCode(), false);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onGetDetailSuccess(DetailDishResponse response) {
        // Ends the loading states first, then returns without setting data when the response, its
        // param or its spices are null, or when the spice list is empty.
        adapter.loadingOff(false);
        recycler.loadingOff();
        if (response == null) return;
        if (response.getParam() == null) return;
        if (response.getParam().getSpices() == null || response.getParam().getSpices().isEmpty()) return;
        // The adapter shows products, so each spice entry is reduced to its product, in response
        // order.
        List<ProductResponse> productList = new ArrayList<>();

        for (SpiceDishResponse product : response.getParam().getSpices()) {
            productList.add(product.getProduct());
        }
        adapter.setData(productList);
    }

    @Override
    public void onGetDetailError(String error) {
        // Passing true here, unlike the success path, is what separates a failed load from a
        // finished one in the adapter.
        adapter.loadingOff(true);
        recycler.loadingOff();
    }

    @Override
    public void onUpdateFavoriteSuccess(int position, ProductResponse product) {
        // The adapter isn't changed here; the update is forwarded with its position to the
        // callback given at creation.
        callUpdateProductFavorite(position, product, mProductCallback);
    }

    @Override
    public void onAddProductToCartSuccess(ProductResponse response) {
        hideLoading();
        showBottomDialog(AddProductSuccessFragment.newInstance(response, new AddProductSuccessFragment.GoToCartCallback() {
            @Override
            public void goToCartClicked() {
                CartDetailFragment cartDetailFragment = CartDetailFragment.newInstance(new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallback);
                    }

                    @Override
                    public void onUpdateFavorite(int position, ProductResponse product) {

                    }
                });
                reloadFragment(cartDetailFragment);
            }
        }));
        // The badge grows by the quantity added, or by one when the response has no positive
        // quantity. For example, a badge of 5 becomes 8 for a quantity of 3, and 6 for a null or
        // zero quantity.
        if (response.getQty() != null && response.getQty() > 0) {
            getPresenter().saveCartBadge(getShoppingCartBadge() + response.getQty());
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
        // Stores the new count before notifying the callback, so the owner reads the updated badge
        // when it refreshes.
        setShoppingCartBadge(cartBadge);
        callUpdateCartBadge(mProductCallback);
    }
}
