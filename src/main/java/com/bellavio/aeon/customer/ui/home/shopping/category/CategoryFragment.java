/*
 * Shows shopping categories in a three-column grid with a cart button in the header. setupViews
 * builds the grid and adapter, and beginFlow asks the presenter for categories. The presenter
 * answers through doOnGetListSuccess or onGetCategoryError, which switch between the
 * search/content area and an inflated error panel whose retry button repeats the request. Tapping
 * a category opens its product list. Both that screen and the cart screen report cart changes back
 * through the ProductCallback given at creation.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreGirdRecyclerView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.category.CategoryShoppingResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.category.ListCategoryShoppingResponse;
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback;
import com.bellavio.aeon.customer.ui.home.shopping.cart.detail.CartDetailFragment;
import com.bellavio.aeon.customer.ui.home.shopping.category.adapter.CategoryAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.category.list.ListProductByCateFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

public class CategoryFragment extends BaseFragment<CategoryContract.Presenter>
        implements CategoryContract.View {

    @BindView(R.id.recyclerCategory)
    LoadMoreGirdRecyclerView recyclerCategory;
    @BindView(R.id.contentCartError)
    LinearLayout contentCartError;
    @BindView(R.id.contentSearch)
    LinearLayout contentSearch;
    /**
     * Supplied by the creator and handed to callUpdateCartBadge whenever a child screen updates
     * the cart badge. It stays null if setData is never called.
     */
    private ProductCallback mProductCallback;

    /**
     * Returns this so newInstance can build and configure the fragment in one expression.
     */
    public CategoryFragment setData(ProductCallback productCallback) {
        mProductCallback = productCallback;
        return this;
    }

    public static CategoryFragment newInstance(ProductCallback callback) {
        return new CategoryFragment().setData(callback);
    }

    /**
     * Assigned in initRecyclerView, so it is null until setupViews has run; doOnGetListSuccess
     * depends on that order.
     */
    private CategoryAdapter adapter;

    @Override
    protected Class<CategoryContract.Presenter> providePresenter() {
        return CategoryContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(getString(R.string.shopping_category));
        headerHelper.showHeaderBottomLine();
        // Opens the cart screen with a callback that relays badge updates to mProductCallback and
        // ignores favorite changes.
        headerHelper.setHeaderRightButton(R.drawable.icon_cart, new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                reloadFragment(CartDetailFragment.newInstance(new ProductCallback() {
                    @Override
                    public void onUpdateFavorite(int position, ProductResponse item) {

                    }

                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallback);
                    }
                }));
            }
        });
        // Shows whatever getShoppingCartBadge returns at the moment the header is set up.
        headerHelper.setBadge(getShoppingCartBadge());
    }

    @Override
    protected void setupViews(View view) {

        logDebug(getShoppingCartBadge());
        initRecyclerView();
    }

    @Override
    protected void beginFlow(View view) {
        getPresenter().getCategory();
    }

    private void initRecyclerView() {
        // Three columns, laid out vertically and not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerCategory.getContext(), 3, GridLayoutManager.VERTICAL, false);
        recyclerCategory.setLayoutManager(layoutManager);
        adapter = new CategoryAdapter();
        adapter.setItemListener(new CategoryAdapter.ItemListener() {
            @Override
            public void onClick(ListCategoryShoppingResponse item) {
                // Opens the product list for the tapped category. As with the cart button, only
                // badge updates are relayed upward; the favorite callback and onRetryClick do
                // nothing.
                goToScreen(ListProductByCateFragment.newInstance(item, new ProductCallback() {
                    @Override
                    public void onUpdateFavorite(int position, ProductResponse item) {

                    }

                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallback);
                    }
                }));
            }

            @Override
            public void onRetryClick() {

            }
        });
        recyclerCategory.setAdapter(adapter);
    }

    @Override
    public void doOnGetListSuccess(CategoryShoppingResponse response) {
        // A null response changes nothing, so an error panel from an earlier failure stays on
        // screen.
        if (response != null) {
            doOnShowDataLayout();
            // Hands the response's getParam list straight to the adapter.
            adapter.setData(response.getParam());
        }
    }

    @Override
    public void onGetCategoryError() {
        doOnShowErrorLayout();
    }


    private void doOnShowDataLayout() {
        contentCartError.setVisibility(View.GONE);
        contentSearch.setVisibility(View.VISIBLE);
    }

    private void doOnShowErrorLayout() {
        // The panel is inflated without a parent, which the lint suppression covers. Because the
        // XML root's layout params are not applied without a parent, fill-parent params are set by
        // hand.
        @SuppressLint("InflateParams")
        final LinearLayout layout = (LinearLayout) View.inflate(getContext(), R.layout.x_layout_list_error, null);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        layout.findViewById(R.id.retry).setOnClickListener(
                view -> getPresenter().getCategory());
        contentCartError.setVisibility(View.VISIBLE);
        // Clearing first stops repeated failures from stacking several error panels.
        contentCartError.removeAllViews();
        contentCartError.addView(layout);
        contentSearch.setVisibility(View.GONE);
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        // Runs the base stop handling, then switches the status bar content back to white.
        setStatusBarContentWhite();
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_shopping_category;
    }

}
