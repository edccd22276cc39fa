/*
 * Shows the shopping search home, with a picker of suggested keywords and a horizontal list of
 * fair events, both loaded through the presenter and reloaded by pull-to-refresh or by the error
 * layout's retry button. beginFlow issues the first two requests, and doRefresh clears the
 * adapter, the picker and the keyword list before repeating them from offset 0. The presenter
 * answers through doOnGetListKeySuccess, doOnGetAeonFairSuccess and getAeonFairListError, which
 * switch between the data, error and fair sections. Tapping the search box, a keyword, an event or
 * the view-all text opens another screen. Each of those screens gets a ProductCallback that
 * forwards cart badge updates to the callback given to newInstance.
 */
package com.bellavio.aeon.customer.ui.home.shopping.search;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.CollectionPicker;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.EventResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListEventResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.model.Item;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.home.shopping.adapter.ShoppingPromotionAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback;
import com.bellavio.aeon.customer.ui.home.shopping.event.detailevent.DetailEventFragment;
import com.bellavio.aeon.customer.ui.home.shopping.event.listevent.ListEventFragment;
import com.bellavio.aeon.customer.ui.home.shopping.search_v2.SearchShoppingV2Fragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchShoppingFragment extends BaseFragment<SearchShoppingContract.Presenter> implements SearchShoppingContract.View{

    @BindView(R.id.select_view_all_aeonfair)
    AeonTextView selectAeonFair;
    @BindView(R.id.content) ViewGroup layoutContainer;

    @BindView(R.id.recyclerAeonFair) LoadMoreRecyclerView recyclerAeonFair;
    @BindView(R.id.contentSearchError) LinearLayout contentSearchError;
    @BindView(R.id.contentSearch) LinearLayout contentSearch;
    @BindView(R.id.layoutAeonFair)LinearLayout layoutAeonFair;
    /**
     * The keyword view selected last in the picker, kept so that a new selection can clear the old
     * one's selected state.
     */
    View oldView;

    private CollectionPicker picker;
    private ShoppingPromotionAdapter promotionAdapter;
    /**
     * Start offset for event requests. This class only ever sets it to 0, so each request asks for
     * the window 0 to 5.
     */
    private int mCurrentItem = 0;
    private Refresher refresher = new AppRefresher();
    private ProductCallback mProductCallBack;
    /**
     * Stores the callback that later receives cart badge updates from the screens opened here, and
     * returns this so that newInstance can chain it.
     */
    public SearchShoppingFragment setData(ProductCallback mProductCallBack) {
        this.mProductCallBack = mProductCallBack;
        return this;
    }
    public static SearchShoppingFragment newInstance(ProductCallback mProductCallBack) {
        return new SearchShoppingFragment().setData(mProductCallBack);
    }
    @Override
    protected Class<SearchShoppingContract.Presenter> providePresenter() {
        return SearchShoppingContract.Presenter.class;
    }

    /**
     * Binds the refresher to the swipe refresh view in the root view without starting a refresh.
     * It runs on every view start and is released on stop, so the binding follows the visible
     * lifetime.
     */
    private void setupRefresh() {
        refresher.setup(getView(), R.id.swipe_refresh, false);
        refresher.onBeginRefresh(() -> {
            try {
                doRefresh();
            } catch (Exception e) {
            }
        });
    }

    /**
     * Shows loading indicators and requests both lists again without the progress dialog. The
     * adapter, picker and cached keywords are emptied first, so the fresh responses replace the
     * old content and are not added after it.
     */
    private void doRefresh() {
        recyclerAeonFair.loadingOn();
        promotionAdapter.clearData();
        picker.clearItems();
        // Once a keyword response has arrived, list is the presenter's own items list, which the
        // presenter appends to; clearing it here keeps the next response from repeating the
        // earlier keywords.
        list.clear();
        promotionAdapter.loadingOn(0);
        mCurrentItem = 0;
        getPresenter().getListKeyWord(false);
        getPresenter().getAeonFair(getShoppingStoreCode(),mCurrentItem, mCurrentItem+5, false);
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
    protected void setupNavigationTitle() {
        headerSearchHelper.enableHeader();
        // When the finger lifts off the search box, the full search screen opens with an empty
        // keyword. Returning false lets the edit text still handle the touch itself.
        headerSearchHelper.getEditTextSearch().setOnTouchListener((view, event) -> {
            if(event.getAction() == MotionEvent.ACTION_UP) {
                goToScreen(new SearchShoppingV2Fragment(null,null,"", new ProductCallback() {
                    @Override
                    public void onUpdateFavorite(int position, ProductResponse productResponse) {

                    }
                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallBack);
                    }
                }));
            }
            return false;
        });
        // The top padding equals the status bar height, so the header content sits below the
        // status bar.
        headerSearchHelper.setContentPadding(0, getStatusBarHeight(), 0, 0);
        headerSearchHelper.hideHeaderRightButton();
    }

    @Override
    protected void setupViews(View view) {
        initData();
        setupClick();
        // The picker is looked up directly rather than bound, and the keyword callback relies on
        // this lookup having run first.
        picker = view.findViewById(R.id.collection_item_picker);
        // When offline, only the error layout is shown. The retry button calls doRefresh.
        if (!isNetworkConnected()) {
            doOnShowErrorLayout();
            return;
        }
    }

    /**
     * Only the view-all fair text is wired to this listener, and it opens the full event list
     * screen.
     */
    private OnClickListener onClick = new OnClickListener() {
        @Override
        public void onDelayedClick(View v) {
            if (v.getId() == R.id.select_view_all_aeonfair) {
                goToScreen(ListEventFragment.newInstance(new ProductCallback() {
                    @Override
                    public void onUpdateFavorite(int position, ProductResponse productResponse) {

                    }
                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallBack);
                    }
                }));
            }
        }
    };

    private void setupClick(){
        selectAeonFair.setOnClickListener(onClick);
    }

    /**
     * Sets up the horizontal event list. Tapping an event opens its detail screen, while the
     * countdown and retry callbacks do nothing here. The adapter is created in this method, so
     * event callbacks that arrive before it would find it null.
     */
    private void initData(){
        recyclerAeonFair.setLayoutManager(new LinearLayoutManager(recyclerAeonFair.getContext(), LinearLayoutManager.HORIZONTAL, false));
        promotionAdapter = new ShoppingPromotionAdapter();
        promotionAdapter.setItemListener(new ShoppingPromotionAdapter.ItemListener() {
            @Override
            public void onClick(int position, EventResponse eventResponse) {
                goToScreen(DetailEventFragment.newInstance( eventResponse,new ProductCallback() {
                    @Override
                    public void onUpdateFavorite(int position, ProductResponse productResponse) {

                    }
                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallBack);
                    }
                }, new DetailEventFragment.CountDownCallback() {
                    @Override
                    public void onCountdownSuccess() {
                    }
                }));
            }

            @Override
            public void onRetryClick() {

            }
        });
        recyclerAeonFair.setAdapter(promotionAdapter);
    }
    @Override
    protected void beginFlow(View rootView) {
        // On the first load mCurrentItem is 0, so the event request covers the window 0 to 5.
        getPresenter().getListKeyWord(false);
        getPresenter().getAeonFair(getShoppingStoreCode(),mCurrentItem, mCurrentItem+5, false);
    }


    @Override
    protected int provideLayout() {
        return R.layout.fragment_search_shopping;
    }

/**
 * The keywords last shown in the picker. Each keyword success replaces this list with the one the
 * presenter passed in.
 */
private List<Item> list = new ArrayList<>();
    @Override
    public void doOnGetListKeySuccess(List<Item> items) {
        doOnShowDataLayout();
        list = items;
        picker.setItems(items);
        picker.setOnItemClickListener((view, item, position) -> {
            goToScreen(new SearchShoppingV2Fragment(null,null,item.text, new ProductCallback() {
                @Override
                public void onUpdateFavorite(int position, ProductResponse productResponse) {

                }

                @Override
                public void onUpdateCartBadge() {
                    callUpdateCartBadge(mProductCallBack);
                }
            }));
            view.setSelected(true);
            if (oldView != null && oldView != view) oldView.setSelected(false);
            oldView = view;
        });
        picker.drawItemView();
    }

    @Override
    public void getAeonFairListError() {
        layoutAeonFair.setVisibility(View.GONE);
    }

    @Override
    public void doOnGetAeonFairSuccess(ListEventResponse listEventResponse) {
        if (listEventResponse == null) return;
        if (listEventResponse.getTotal() == 0) {
            layoutAeonFair.setVisibility(View.GONE);
        } else {
            layoutAeonFair.setVisibility(View.VISIBLE);
            promotionAdapter.setData(listEventResponse.getParam());
        }
    }

    private void doOnShowDataLayout() {
        contentSearchError.setVisibility(View.GONE);
        contentSearch.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates a fresh error layout on each call, and removeAllViews drops any earlier one, so
     * repeated calls do not stack layouts. Retry runs doRefresh, and the data layout comes back
     * only when doOnGetListKeySuccess runs.
     */
    private void doOnShowErrorLayout() {
        LinearLayout layout = (LinearLayout) View.inflate(getContext(), R.layout.x_layout_list_error, null);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layout.findViewById(R.id.error_layout_refresh_button).setOnClickListener(view -> doRefresh());
        contentSearchError.setVisibility(View.VISIBLE);
        contentSearchError.removeAllViews();
        contentSearchError.addView(layout);
        contentSearch.setVisibility(View.GONE);
    }
}
