/*
 * Runs a food search screen: a grid of dish results under a search header, with an error or empty
 * panel swapped in place of the grid. beginFlow shows loading and asks the presenter for the query
 * passed to newInstance, and each text change in the header searches again. The presenter answers
 * through doOnGetListFoodSuccess or doOnGetListFoodError, and these choose which panel is visible.
 * Tapping a result opens DishDetailFragment, whose cart-badge updates are passed on to the
 * callback this fragment was created with. setupViews creates the adapter that results fill, so it
 * must run before any answer arrives.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.search;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreGirdRecyclerView;
import com.bellavio.aeon.customer.customview.TextChangedListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DishResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListDishResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback;
import com.bellavio.aeon.customer.ui.home.shopping.dish.detail.DishDetailFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dish.search.adapter.FoodSearchAdapter;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

public class ListFoodSearchFragment extends BaseFragment<ListFoodSearchContract.Presenter> implements ListFoodSearchContract.View {

    @BindView(R.id.recyclerDishSearch)
    LoadMoreGirdRecyclerView recyclerDishSearch;

    @BindView(R.id.contentSearchError)
    LinearLayout contentSearchError;

    @BindView(R.id.contentSearch)
    LinearLayout contentSearch;

    /**
     * Null until initView runs from setupViews.
     */
    private FoodSearchAdapter adapter;
    /**
     * The current query. It starts from newInstance, is replaced on each header text change, and
     * is reused by the retry button.
     */
    private String foodName;
    /**
     * Cart-badge updates from the detail screen are forwarded through this callback.
     */
    private ProductCallback mProductCallback;


    public ListFoodSearchFragment() {
    }

    /**
     * newInstance passes the query and callback, held in plain fields; the system rebuilds the
     * fragment through the no-argument constructor, without them.
     */
    private ListFoodSearchFragment(String name, ProductCallback callback) {
        this.foodName = name;
        this.mProductCallback = callback;
    }

    public static ListFoodSearchFragment newInstance(String name, ProductCallback callback) {
        return new ListFoodSearchFragment(name, callback);
    }

    @Override
    protected Class<ListFoodSearchContract.Presenter> providePresenter() {
        return ListFoodSearchContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_list_dish_search;
    }

    @Override
    protected void setupNavigationTitle() {
        headerSearchHelper.enableHeader();
        headerSearchHelper.setOneKey(new TextChangedListener() {
            @Override
            public void onTextChanged(String textChanged) {
                // The field is updated first, so later retries and searches use the latest text.
                foodName = textChanged;
                // When the text comes back null, a listener is registered through enableSearch.
                // That listener ignores its own argument and searches with the field foodName. Any
                // other text searches at once.
                if (foodName == null) {
                    headerSearchHelper.enableSearch(new TextChangedListener() {
                        @Override
                        public void onTextChanged(String textChanged) {
                            getPresenter().getFoodSearch(foodName, false);
                        }
                    });
                } else {
                    getPresenter().getFoodSearch(foodName, false);
                }

            }
        });
        // The top padding equals the status bar height, so the header content starts below the
        // status bar.
        headerSearchHelper.setContentPadding(0, getStatusBarHeight(), 0, 0);
        headerSearchHelper.hideHeaderRightButton();
        // Pre-fills the header with the query the fragment was created with.
        headerSearchHelper.setSearchText(foodName);
    }


    @Override
    protected void setupViews(View view) {
        initView();
    }

    @Override
    protected void beginFlow(View view) {
        // The matching hideLoading call is in doOnGetListFoodSuccess, and only runs there for a
        // non-null response.
        showLoading();
        getPresenter().getFoodSearch(foodName, false);

    }

    private void initView() {
        // The lookup reads adapter only during layout, which happens after setAdapter below, so it
        // is safe that adapter is assigned later. With a span count of 2, an item takes 1 cell and
        // a footer position takes both.
        recyclerDishSearch.getGirdLayoutManager().setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return adapter.isPositionFooter(i) ? recyclerDishSearch.getGirdLayoutManager().getSpanCount() : 1;
            }
        });
        adapter = new FoodSearchAdapter();
        adapter.setCallback(new FoodSearchAdapter.Callbacks() {
            @Override
            public void onClickItem(DishResponse dishResponse) {
                // Opens the detail screen with the item's food uuid. Its cart-badge events go to
                // this fragment's own callback, and its favorite events are ignored.
                goToScreen(DishDetailFragment.newInstance(getString(R.string.dish_details_title), dishResponse.getFoodUuid(), new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallback);
                    }

                    @Override
                    public void onUpdateFavorite(int adapterPosition, ProductResponse favoriteAdded) {
                        // Do nothing
                    }
                })
                );
            }

            @Override
            public void onRetryClick() {

            }
        });

        // Turns off the adapter's footer row for this list.
        adapter.setWithFooter(false);

        recyclerDishSearch.setAdapter(adapter);

    }

    /**
     * Builds a new error view on each call. removeAllViews keeps only one panel in the container,
     * and the grid is hidden while the panel is shown.
     */
    private void doOnShowErrorLayout() {
        contentSearchError.setVisibility(View.VISIBLE);
        LinearLayout errorLayout = (LinearLayout) View.inflate(getContext(), R.layout.x_layout_list_error, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        errorLayout.setLayoutParams(layoutParams);
        View btnRetryError = errorLayout.findViewById(R.id.buttonTryError);
        btnRetryError.setOnClickListener(v -> {
            // The retry button searches with the current foodName, not the query that failed.
            getPresenter().getFoodSearch(foodName, false);
        });
        contentSearchError.removeAllViews();
        contentSearchError.addView(errorLayout);
        contentSearch.setVisibility(View.GONE);
    }

    /**
     * Same swap as the error panel, but with the empty-results layout and no retry button.
     */
    private void doOnShowEmptyLayout() {
        LinearLayout emptyContent = (LinearLayout) View.inflate(getContext(), R.layout.layout_empty_search_products, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyContent.setLayoutParams(layoutParams);
        contentSearchError.setVisibility(View.VISIBLE);
        contentSearchError.removeAllViews();
        contentSearchError.addView(emptyContent);
        contentSearch.setVisibility(View.GONE);
    }

    /**
     * Shows the grid and hides the panel; it does not remove the panel's child views.
     */
    private void doOnShowDataLayout() {
        contentSearchError.setVisibility(View.GONE);
        contentSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void doOnGetListFoodSuccess(ListDishResponse listFoodResponse) {
        // A null response changes nothing on screen, and the loading indicator stays up.
        if (null != listFoodResponse) {
            hideLoading();
            // A null or empty list shows the empty panel; a list with one or more dishes shows the
            // grid and loads those dishes.
            if ((null != listFoodResponse.getParam()) && (!listFoodResponse.getParam().isEmpty())) {
                doOnShowDataLayout();
                adapter.setData(listFoodResponse.getParam());
            } else {
                doOnShowEmptyLayout();
            }
        }
    }

    @Override
    public void doOnGetListFoodError() {
        doOnShowErrorLayout();
    }
}
