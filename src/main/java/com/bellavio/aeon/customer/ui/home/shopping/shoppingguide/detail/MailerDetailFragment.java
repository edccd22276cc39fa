/*
 * Shows one shopping guide: a header built from the guide, then product categories loaded in
 * windows through the presenter. beginFlow and pull-to-refresh both set the offset to zero and
 * request categories plus the first window; scrolling to the end requests the next window from
 * mCurrentItem. The products callback replaces or appends category data depending on isLoadMore,
 * and advances mCurrentItem to decide whether loading more stays enabled. Product, view-all and
 * cart actions open other screens with ProductCallback objects that forward cart badge changes to
 * mProductCallback.
 */
package com.bellavio.aeon.customer.ui.home.shopping.shoppingguide.detail;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ShoppingGuideResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.DetailCategoryResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.ListCategoryInEventResponse;
import com.bellavio.aeon.customer.data.model.EventDetailHeader;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.home.shopping.adapter.event.ListCategoryInShoppingGuideAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.adapter.event.ProductEventCategoryAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback;
import com.bellavio.aeon.customer.ui.home.shopping.cart.detail.CartDetailFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.addproducttocartsuccess.AddProductSuccessFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.selectoptionproduct.AddProductOptionFragment;
import com.bellavio.aeon.customer.ui.home.shopping.product.detail.ProductDetailFragment;
import com.bellavio.aeon.customer.ui.home.shopping.shoppingguide.detail.viewall.MailerViewAllFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MailerDetailFragment extends BaseFragment<MailerDetailContract.Presenter> implements MailerDetailContract.View {
    /**
     * Set by the opening screen; cart badge callbacks from child screens are forwarded to it
     * through callUpdateCartBadge.
     */
    private ProductCallback mProductCallback;
    private ShoppingGuideResponse mShoppingGuide;
    /**
     * Offset of the next item to request. It is reset to 0 on first load and refresh, and it grows
     * by the number of categories in each successful response.
     */
    private int mCurrentItem = 0;
    private ListCategoryInShoppingGuideAdapter adapter;
    private Refresher refresher = new AppRefresher();
    /**
     * Built once in setData and saved in the state bundle alongside the guide.
     */
    private EventDetailHeader shoppingGuideDetailHeader;

    @BindView(R.id.recyclerShoppingGuide)
    LoadMoreRecyclerView recyclerView;

    /**
     * Keeps the arguments in fields rather than fragment arguments, so they outlive recreation
     * only through setSaveData and onLoadSaveData. The guide must be non-null because the header
     * reads it at once.
     */
    private MailerDetailFragment setData(ShoppingGuideResponse shoppingGuideResponse, ProductCallback productCallback) {
        this.mShoppingGuide = shoppingGuideResponse;
        this.mProductCallback = productCallback;
        this.shoppingGuideDetailHeader = new EventDetailHeader(mShoppingGuide.getUrlImage()
                , mShoppingGuide.getName(), mShoppingGuide.getDescription(), mShoppingGuide.getStartDate(), mShoppingGuide.getEndDate(), 0L);
        return this;
    }

    /**
     * Use this factory so mShoppingGuide and the header are set before setupNavigationTitle and
     * beginFlow read them.
     */
    public static MailerDetailFragment newInstance(ShoppingGuideResponse shoppingGuideResponse, ProductCallback productCallback) {
        return new MailerDetailFragment().setData(shoppingGuideResponse, productCallback);
    }

    @Override
    protected Class<MailerDetailContract.Presenter> providePresenter() {
        return MailerDetailContract.Presenter.class;
    }

    /*SETUP VIEW*/
    @Override
    protected int provideLayout() {
        return R.layout.fragment_mailer_detail;
    }

    /*HEADER*/
    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(mShoppingGuide.getName());
        headerHelper.showHeaderBottomLine();
        // The cart button swaps this screen for the cart. The cart's badge updates reach the
        // opener, and its favorite updates are ignored.
        headerHelper.setHeaderRightButton(R.drawable.icon_cart, new OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
                reloadFragment(CartDetailFragment.newInstance(new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallback);
                    }

                    @Override
                    public void onUpdateFavorite(int positionProduct, ProductResponse response) {

                    }
                }));
            }
        });
        headerHelper.setBadge(getShoppingCartBadge());
    }

    @Override
    protected void setupViews(android.view.View view) {
        initView();
    }

    private void setupRefresh() {
        // id of the swipe refresh layout in the fragment layout
        refresher.setup(getView(), 2131363291, false);
        // Any exception from doRefresh is caught and discarded.
        refresher.onBeginRefresh(() -> {
            try {
                doRefresh();
            } catch (Exception e) {
            }
        });
    }

    /**
     * Clears load-more state and the adapter, shows the first-page loading row and sets the offset
     * back to 0. The products request then goes out with isLoadMore false, so its result replaces
     * the list rather than appending.
     */
    private void doRefresh() {
        recyclerView.refreshLoadMore();
        recyclerView.loadingOn();
        this.adapter.clearData();
        adapter.loadingOn(0);
        mCurrentItem = 0;
        getPresenter().getCategoryInShoppingGuide(mShoppingGuide.getShoppingGuideUuid(), String.valueOf(getShoppingStoreCode()));
        getPresenter().getProductInMailer(mShoppingGuide.getShoppingGuideUuid(), getShoppingStoreCode(), mCurrentItem, mCurrentItem + 5, false);
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // Paired with refresher.release() in onViewStop, so the refresher is set up again each
        // time the view starts.
        setupRefresh();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        refresher.release();
        setStatusBarContentWhite();
    }

    private void initView() {
        // The adapter shows the guide header even while there are no categories.
        adapter = new ListCategoryInShoppingGuideAdapter();
        adapter.setmContext(getContext());
        adapter.setShowHeaderOnEmpty(true);
        adapter.setEventDetailHeader(shoppingGuideDetailHeader);
        adapter.setItemListener(new ListCategoryInShoppingGuideAdapter.ItemListener() {
            @Override
            public void onItemClicked(int positionCategory, int positionProduct, ProductResponse response) {
                reloadFragment(ProductDetailFragment.newInstance(positionProduct, response,
                        Long.valueOf(0L), new ProductCallback() {
                            @Override
                            public void onUpdateCartBadge() {
                                callUpdateCartBadge(mProductCallback);
                            }

                            @Override
                            public void onUpdateFavorite(int positionProduct, ProductResponse response) {
                                // The product is replaced in place only when the index falls
                                // inside that category's list. For example, index 3 in a category
                                // of 3 products is dropped.
                                if (positionProduct > -1 && positionProduct < adapter.getData().get(positionCategory).getProducts().size()) {
                                    adapter.getData().get(positionCategory).getProducts().set(positionProduct, response);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }));
            }

            @Override
            public void onViewAllClick(int pos, DetailCategoryResponse detailCategoryResponse, ProductEventCategoryAdapter eventCategoryAdapter) {
                    goToScreen(MailerViewAllFragment.newInstance(detailCategoryResponse, mShoppingGuide.getShoppingGuideUuid(), new ProductCallback() {
                        @Override
                        public void onUpdateCartBadge() {
                            callUpdateCartBadge(mProductCallback);
                        }

                        @Override
                        public void onUpdateFavorite(int positionProduct, ProductResponse productResponse) {
                            // Writes straight into the row adapter handed over by the click, so
                            // the change shows without reloading the category list.
                            if (positionProduct < eventCategoryAdapter.getData().size()) {
                                eventCategoryAdapter.getData().set(positionProduct, productResponse);
                                eventCategoryAdapter.notifyDataSetChanged();
                            }
                        }
                    }));
            }

            @Override
            public void onAddToCard(ProductResponse response) {
                // Products that can go straight to the cart get a loading spinner and a cart
                // check; hideLoading runs in the add-to-cart success or error callback. Other
                // products open the option picker first.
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
                        public void onUpdateFavorite(int positionProduct, ProductResponse productResponse) {
                        }
                    }));
                }
            }

            @Override
            public void onFavorite(ProductResponse productResponse) {
                // Sends the product's current favorite type; onUpdateFavoriteSuccess does nothing,
                // so the list is not redrawn here.
                getPresenter().updateFavorite(productResponse, productResponse.getTypeFavoriteResource());
            }

            @Override
            public void onClickCategory(DetailCategoryResponse response) {
                goToScreen(MailerViewAllFragment.newInstance(response, mShoppingGuide.getShoppingGuideUuid(), new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallback);
                    }

                    @Override
                    public void onUpdateFavorite(int positionProduct, ProductResponse productResponse) {
                    }
                }));
            }

            @Override
            public void onRetryClick() {
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onShowLoading() {
                // Shows the loading row for the page the recycler view reports as current.
                adapter.loadingOn(recyclerView.currentPage());
            }

            @Override
            public void onLoadMore() {
                // Asks for the next window from the current offset with isLoadMore true, so the
                // results are appended.
                getPresenter().getProductInMailer(mShoppingGuide.getShoppingGuideUuid(), getShoppingStoreCode(), mCurrentItem,
                        mCurrentItem + 5, true);
            }
        });
    }

    @Override
    protected void beginFlow(android.view.View view) {
        // First load: unlike doRefresh, it neither clears the adapter nor resets load-more.
        recyclerView.loadingOn();
        mCurrentItem = 0;
        getPresenter().getCategoryInShoppingGuide(mShoppingGuide.getShoppingGuideUuid(), String.valueOf(getShoppingStoreCode()));
        getPresenter().getProductInMailer(mShoppingGuide.getShoppingGuideUuid(), getShoppingStoreCode(), mCurrentItem, mCurrentItem + 5, false);
    }

    /*        PRESENTER CALLBACK    */
    @Override
    public void onGetCategorySuccess(ListCategoryInEventResponse response) {
        // Drops the result if the adapter isn't built yet or the category list is missing.
        if (adapter == null || response == null || response.getParam() == null) {
            return;
        }
        adapter.setListCategory(response.getParam() != null ? response.getParam() : null);
    }

    @Override
    public void onGetCategoryError(String errorMessage) {
        showErrorPopup(errorMessage);
    }

    @Override
    public void onGetProductInMailerSuccess(List<DetailCategoryResponse> listDetailCategoryResponse, int total, boolean isLoadMore) {
        recyclerView.loadingOff();
        // An empty or null result turns load-more off and adds an empty list.
        if (listDetailCategoryResponse == null || listDetailCategoryResponse.isEmpty()) {
            recyclerView.disableLoadMore();
            adapter.addData(new ArrayList<>());
            return;
        }
        // The offset moves by the number of categories received. For example, with total 12, a
        // first response of 5 sets mCurrentItem to 5 and load-more stays on; a later response of 7
        // brings it to 12 and load-more is turned off.
        mCurrentItem += listDetailCategoryResponse.size();
        if (mCurrentItem < total) {
            recyclerView.enableLoadMore();
        } else {
            recyclerView.disableLoadMore();
        }
        // isLoadMore is false for the first load and for refresh, so the list is replaced; it is
        // true for scroll requests, which append.
        if (isLoadMore) {
            adapter.addData(listDetailCategoryResponse);
        } else {
            adapter.setData(listDetailCategoryResponse);
        }
    }

    @Override
    public void onGetProductInMailerError() {
        // Stops both loading indicators; categories already shown are kept.
        adapter.loadingOff(true);
        recyclerView.loadingOff();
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
                    public void onUpdateFavorite(int positionProduct, ProductResponse response) {

                    }
                }));
            }
        }));
        // The badge grows by the product's quantity when it is positive, otherwise by one. For
        // example, with a badge of 4 and a qty of 3, saveCartBadge(7) is called.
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
    public void onSaveCartBadgeSuccess(int quantity) {
        // Stores the new count first, then tells the opener to refresh its badge.
        setShoppingCartBadge(quantity);
        callUpdateCartBadge(mProductCallback);
    }

    @Override
    public void onUpdateFavoriteSuccess() {

    }

    /*============SAVE DATA==========*/
    @Override
    protected Bundle setSaveData() {
        // Only the guide and the header are saved; the loaded categories and mCurrentItem are not.
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_SHOPPING_GUIDE_RESPONSE", mShoppingGuide);
        bundle.putSerializable("BUNDLE_SHOPPING_GUIDE_HEADER", shoppingGuideDetailHeader);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle savedState) {
        super.onLoadSaveData(savedState);
        // Only fields that are still null are restored, so values set through newInstance win over
        // saved ones.
        if (mShoppingGuide == null) {
            mShoppingGuide = (ShoppingGuideResponse) savedState.getSerializable("BUNDLE_SHOPPING_GUIDE_RESPONSE");
        }
        if (shoppingGuideDetailHeader == null) {
            shoppingGuideDetailHeader = (EventDetailHeader) savedState.getSerializable("BUNDLE_SHOPPING_GUIDE_HEADER");
        }
    }
}
