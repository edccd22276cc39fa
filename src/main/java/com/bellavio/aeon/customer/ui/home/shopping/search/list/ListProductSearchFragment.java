/*
 * Shows product search results for a keyword and category as a paged vertical list, driven through
 * the contract's presenter. beginFlow loads the first page. Typing in the header, retry taps and
 * the error refresh button all start again at item 0, and scrolling to the end requests the next
 * 20 items from mCurrentItem. List results fill the adapter and switch between the data area and
 * an empty or error layout placed inside contentSearchError. Cart, favorite and detail actions go
 * through the presenter or child screens, and cart badge changes are passed on to
 * mProductCallback.
 */
package com.bellavio.aeon.customer.ui.home.shopping.search.list;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.LockScrollView;
import com.bellavio.aeon.customer.customview.TextChangedListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.category.ProductByCateResponse;
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeHotDeal;
import com.bellavio.aeon.customer.ui.home.shopping.adapter.event.ShowAllProductAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback;
import com.bellavio.aeon.customer.ui.home.shopping.cart.detail.CartDetailFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.addproducttocartsuccess.AddProductSuccessFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.productgift.DialogProductGiftFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.selectoptionproduct.AddProductOptionFragment;
import com.bellavio.aeon.customer.ui.home.shopping.product.detail.ProductDetailFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

public class ListProductSearchFragment extends BaseFragment<ListProductSearchContract.Presenter> implements ListProductSearchContract.View {

    @BindView(R.id.textTittleSearchSuccess)
    AeonTextView textTitle;
    @BindView(R.id.recyclerProductSearch)
    LoadMoreRecyclerView recyclerProductSearch;
    @BindView(R.id.scrollViewDetailSearch)
    LockScrollView scrollView;
    @BindView(R.id.contentSearchError)
    LinearLayout contentSearchError;
    @BindView(R.id.contentSearchData)
    LinearLayout contentSearchData;

    /**
     * keyWord and cate_src come from setData or, when still null, from the saved bundle. keyWord
     * is replaced by whatever is typed in the header.
     */
    private String keyWord;
    private String cate_src;
    /**
     * Number of items loaded so far, used as the start offset of the next request. It is reset to
     * 0 for each new search or refresh and grows by each page's size.
     */
    private int mCurrentItem = 0;

    private ShowAllProductAdapter adapter;

    private ProductCallback mProductCallback;

    /**
     * Returns this so newInstance can create and fill the fragment in one expression. The fields
     * must be set before the view is built, since setupNavigationTitle puts keyWord into the
     * header.
     */
    @SuppressLint("ValidFragment")
    public ListProductSearchFragment setData(String keyword, String cate_src, ProductCallback mProductCallback){
        this.keyWord = keyword;
        this.cate_src = cate_src;
        this.mProductCallback = mProductCallback;
        return this;
    }

    @SuppressLint("ValidFragment")
    public static ListProductSearchFragment newInstance(String keyword, String cate_src, ProductCallback mProductCallback) {
        return new ListProductSearchFragment().setData(keyword, cate_src, mProductCallback);
    }

    @Override
    protected Class<ListProductSearchContract.Presenter> providePresenter() {
        return ListProductSearchContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_search_list_product_shopping_vertical;
    }

    @Override
    protected void setupNavigationTitle() {
        headerSearchHelper.enableHeader();
        // Each text change starts a new search: the title is hidden, the offset goes back to 0,
        // the adapter is emptied with a loading row at 0, and items 0 to 20 are requested with
        // isLoadMore false so the result replaces the list.
        headerSearchHelper.setOneKey(new TextChangedListener() {
            @Override
            public void onTextChanged(String textChanged) {
                keyWord = textChanged;
                textTitle.setVisibility(View.GONE);
                mCurrentItem = 0;
                adapter.clearData();
                adapter.loadingOn(0);

                getPresenter().onGetListProduct(getShoppingStoreCode(), keyWord, cate_src, mCurrentItem, mCurrentItem+20, false);
            }
        });
        headerSearchHelper.setContentPadding(0,getStatusBarHeight(),0,0);
        headerSearchHelper.hideHeaderRightButton();
        headerSearchHelper.setSearchText(keyWord);
    }

    @Override
    protected void setupViews(View view) {
        initView();
    }

    @Override
    protected void beginFlow(View view) {
        // The first request uses mCurrentItem, which is 0 unless results were already counted into
        // it.
        scrollView.setVisibility(View.VISIBLE);
        recyclerProductSearch.loadingOn();
        getPresenter().onGetListProduct(getShoppingStoreCode(), keyWord, cate_src, mCurrentItem, mCurrentItem+20, false);
    }

    @SuppressLint("WrongConstant")
    private void initView() {
        adapter = new ShowAllProductAdapter();
        adapter.setmContext(getContext());
        adapter.setItemListener(new ShowAllProductAdapter.ItemListener() {
            @Override
            public void onItemClicked(int positionClicked, ProductResponse productResponse) {
                // The clicked position is handed to the detail screen, and its callback uses that
                // position to update this list when the favorite changes there.
                reloadFragment(ProductDetailFragment.newInstance(productResponse, TypeHotDeal.PRODUCT.getType(), productResponse.getResourceType(), positionClicked, true, new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallback);
                    }

                    @Override
                    public void onUpdateFavorite(int position, ProductResponse productResponse) {
                        // The position may no longer exist if the list was cleared or reloaded
                        // while the detail screen was open, so out-of-range positions are ignored.
                        if (position > -1 && position < adapter.getData().size()) {
                            adapter.getData().set(position, productResponse);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
            }

            @Override
            public void onFavoriteClicked(int positionClicked, ProductResponse productResponse) {
                getPresenter().updateFavorite(positionClicked, productResponse, productResponse.getTypeFavoriteResource());
            }

            @Override
            public void onAddtoCard(ProductResponse productResponse) {
                // Products that can go straight into the cart show the loading view while the
                // presenter merges them into the cart. The others open the option sheet so the
                // user can choose first.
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
                doRefresh();
            }
        });

        recyclerProductSearch.setAdapter(adapter);

        // onShowLoading shows a loading row for the list's current page. onLoadMore asks for the
        // next 20 items from mCurrentItem with isLoadMore true, so the page is appended.
        recyclerProductSearch.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onShowLoading() {
                adapter.loadingOn(recyclerProductSearch.currentPage());
            }

            @Override
            public void onLoadMore() {
                getPresenter().onGetListProduct(getShoppingStoreCode(), keyWord, cate_src, mCurrentItem, mCurrentItem+20, true);
            }
        });
    }


    // Impl

    private void doRefresh() {
        try {
            // Load-more state is reset before the list is cleared, so paging can start again even
            // after a short last page disabled it.
            recyclerProductSearch.refreshLoadMore();
            recyclerProductSearch.loadingOn();
            adapter.clearData();
            adapter.loadingOn(0);

            recyclerProductSearch.loadingOn();
            mCurrentItem = 0;
            getPresenter().onGetListProduct(getShoppingStoreCode(), keyWord, cate_src, mCurrentItem, mCurrentItem + 20, false);
        } catch (Exception ignore){}
    }

    @Override
    public void onGetListProductSuccess(ProductByCateResponse response, boolean isLoadMore) {
        // The loading row is removed before any branch, so it does not stay after an empty page.
        adapter.loadingOff(false);

        // The title text is built from the response total and the current keyword before the
        // checks, but it is shown only when the page has items.
        String totalText = String.format("%s", getString(R.string.search_total_result, response.getTotal(), keyWord));
        // A null or empty page shows the empty layout and hides the whole data area. On a
        // load-more page, loading further pages is turned off instead and loaded items stay.
        if (response.getParam() == null || response.getParam().isEmpty()){
            if (isLoadMore) {
                recyclerProductSearch.disableLoadMore();
                return;
            }
            textTitle.setVisibility(View.GONE);

            doOnShowEmptyLayout();
            return;
        }

        doOnShowDataLayout();

        textTitle.setVisibility(View.VISIBLE);
        textTitle.setText(totalText);

        // A page shorter than 20 is taken as the last one. For example, 13 items disable load
        // more, while exactly 20 keeps it on for another request.
        if (response.getParam().size() < 20){
            recyclerProductSearch.disableLoadMore();
        } else {
            recyclerProductSearch.enableLoadMore();
        }
        // The offset grows by the actual count. Two full pages give 20 and then 40, so the next
        // request asks for 40 to 60.
        mCurrentItem += response.getParam().size();
        if (isLoadMore) {
            adapter.addData(response.getParam());
        } else {
            adapter.setData(response.getParam());
        }
    }

    @Override
    public void onGetListProductError() {
        doOnShowErrorLayout();
        textTitle.setVisibility(View.GONE);
    }

    @Override
    public void onUpdateFavoriteSuccess(int position, ProductResponse productResponse) {
        callUpdateProductFavorite(position, productResponse, mProductCallback);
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
                    public void onUpdateFavorite(int position, ProductResponse productResponse) {

                    }
                }));
            }
        }));

        // A product with a positive quantity adds that quantity to the badge, and otherwise 1 is
        // added. For example, a badge of 3 and a quantity of 2 saves 5.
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
        // The saved value is stored locally first, so the callback reads the new badge.
        setShoppingCartBadge(cartBadge);
        callUpdateCartBadge(mProductCallback);
    }

    private void doOnShowDataLayout() {
        contentSearchError.setVisibility(View.GONE);
        contentSearchData.setVisibility(View.VISIBLE);
    }

    private void doOnShowEmptyLayout() {
        // The empty layout is inflated fresh each time and replaces whatever contentSearchError
        // held.
        @SuppressLint("InflateParams") LinearLayout layoutContainer = (LinearLayout) View.inflate(getContext(), R.layout.layout_empty_search_products, null);
        layoutContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        contentSearchError.setVisibility(View.VISIBLE);
        contentSearchError.removeAllViews();
        contentSearchError.addView(layoutContainer);

        // Hiding contentSearchData also hides the list and title, so only the empty layout remains
        // visible.
        contentSearchData.setVisibility(View.GONE);
    }

    /**
     * Built like the empty layout, but its refresh button restarts the search from item 0 through
     * doRefresh.
     */
    private void doOnShowErrorLayout() {
        @SuppressLint("InflateParams")
        LinearLayout layoutError = (LinearLayout) View.inflate(getContext(), R.layout.x_layout_list_error, null);
        layoutError.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layoutError.findViewById(R.id.itemEmptyButtonRefresh).setOnClickListener(view -> {
            doRefresh();
        });

        contentSearchError.setVisibility(View.VISIBLE);
        contentSearchError.removeAllViews();
        contentSearchError.addView(layoutError);

        contentSearchData.setVisibility(View.GONE);
    }

    // Save

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onLoadSaveData.
        bundle.putString("BUNDLE_SHOPPING_SEARCH_KEY_WORD", keyWord);
        bundle.putString("BUNDLE_SHOPPING_SEARCH_CATE", cate_src);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle data) {
        super.onLoadSaveData(data);
        // Values are restored only when still null, so those passed through setData take
        // precedence over the bundle.
        if (keyWord == null){
            keyWord = data.getString("BUNDLE_SHOPPING_SEARCH_KEY_WORD");
        }
        if (cate_src == null){
            cate_src = data.getString("BUNDLE_SHOPPING_SEARCH_CATE");
        }
    }
}
