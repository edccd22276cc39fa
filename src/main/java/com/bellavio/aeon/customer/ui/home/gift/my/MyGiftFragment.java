/*
 * Shows the user's gifts in a paged list with a status filter and a category filter. The fragment
 * asks its presenter for one page at a time, passing the running offset mCurrentItem and the two
 * filter ids, and the presenter answers through onGetListGiftByFilterSuccess or the error method.
 * Each success moves the offset forward and turns paging on or off against the server total.
 * Picking a filter in the bottom sheet, pulling to refresh or tapping retry clears the offset and
 * the list and asks for the first page again. Both filter popups share giftFilterItems, which
 * holds the status entries and the category entries in one list.
 */
package com.bellavio.aeon.customer.ui.home.gift.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.data.GlobalData;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.ListMyGiftResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.MyGiftResponse;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.home.gift.adapter.MyGiftVerticalAdapter;
import com.bellavio.aeon.customer.ui.home.gift.detail_v2.GiftDetailV2Fragment;
import com.bellavio.aeon.customer.ui.home.gift.my.adapter.GiftFilterItem;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyGiftFragment extends BaseFragment<MyGiftContract.Presenter>
        implements MyGiftContract.View {

    @BindView(R.id.recyclerMyGift)
    LoadMoreRecyclerView recyclerMyGift;

    private MyGiftVerticalAdapter adapter;
    /**
     * Number of gifts loaded so far; it is the from offset of the next page request and is
     * compared with the server total.
     */
    private int mCurrentItem = 0;
    /**
     * Ids of the chosen status and category; 0 is the first entry of each string array, which is
     * what is chosen on start.
     */
    private int selectedStatus = 0;
    private int selectedCategory = 0;

    @BindView(R.id.selectedStatusLayout)
    LinearLayout selectedStatusLayout;

    @BindView(R.id.selectedStatusName)
    AeonTextView selectedStatusName;

    @BindView(R.id.selectedCategoryLayout)
    LinearLayout selectedCategoryLayout;

    @BindView(R.id.selectedCategoryName)
    AeonTextView selectedCategoryName;


    /**
     * Attached to the swipe layout in onViewStart and released in onViewStop, so it is set up
     * again each time the view starts.
     */
    private Refresher refresher = new AppRefresher();

    /**
     * Holds all status items and then all category items; ids restart at 0 in each group, so a
     * lookup must check isStatus as well as the id.
     */
    private List<GiftFilterItem> giftFilterItems = new ArrayList<>();

    public static MyGiftFragment newInstance() {
        return new MyGiftFragment();
    }

    @Override
    protected Class<MyGiftContract.Presenter> providePresenter() {
        return MyGiftContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(getString(R.string.shopping_gift_giftcart_header));
    }

    @Override
    protected void setupViews(View view) {
        intiView();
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

    /**
     * Resets paging before the request: the load-more state, the adapter rows and the offset are
     * cleared, and isLoadMore false makes the reply replace the list. Any exception thrown here is
     * swallowed.
     */
    private void doRefresh() {
        try {
            recyclerMyGift.refreshLoadMore();
            recyclerMyGift.loadingOn();
            adapter.clearData();
            adapter.loadingOn(0);
            // With the offset at 0 the request covers 0 up to the page size.
            mCurrentItem = 0;
            // Cal API
            getPresenter().getListGiftByFilter(mCurrentItem,
                    mCurrentItem + GlobalData.NUMBER_ITEM_PER_PAGE_20, selectedStatus, selectedCategory, false);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_my_gift;
    }

    private void intiView() {
        adapter = new MyGiftVerticalAdapter();
        adapter.setmContext(getContext());
        adapter.setItemListener(new MyGiftVerticalAdapter.ItemListener() {
            @Override
            public void onItemClicked(int position, MyGiftResponse giftResponse) {
                // Opens the detail screen; its callback copies the details into this gift, stores
                // it back at the same index and redraws adapter row position + 1, one past the
                // data index.
                goToScreen(new GiftDetailV2Fragment(giftResponse.getGiftCode(),
                        giftResponse.getId(), true, giftDetailResponse -> {
                            giftResponse.updateDataFromGiftDetails(giftDetailResponse);
                            adapter.getData().set(position, giftResponse);
                            adapter.notifyItemChanged(position + 1);
                        }));
            }

            @Override
            public void onRetryClick() {
                doRefresh();
            }
        });
        recyclerMyGift.setAdapter(adapter);
        // onLoadMore asks for the next page from the current offset with isLoadMore true, so the
        // reply is added to the list rather than replacing it.
        recyclerMyGift.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onShowLoading() {
                adapter.loadingOn(recyclerMyGift.currentPage());
            }

            @Override
            public void onLoadMore() {
                getPresenter().getListGiftByFilter(mCurrentItem, mCurrentItem + GlobalData.NUMBER_ITEM_PER_PAGE_20,
                        selectedStatus, selectedCategory, true);
            }
        });

        // Filters start at the first entry of each array; each array index becomes the item id
        // that is sent as the status or category.
        selectedStatus = 0;
        selectedCategory = 0;
        List<String> stringListStatus = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.status_gift_filter)));
        for (int i = 0; i < stringListStatus.size(); i++) {
            giftFilterItems.add(new GiftFilterItem(i, stringListStatus.get(i), true));
        }

        List<String> stringListCategory = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.category_gift_filter)));
        for (int i = 0; i < stringListCategory.size(); i++) {
            giftFilterItems.add(new GiftFilterItem(i, stringListCategory.get(i), false));
        }

        // Labels show entry 0 of each array, matching the selectedStatus and selectedCategory
        // values of 0 set above.
        selectedCategoryName.setText(getResources().getStringArray(R.array.category_gift_filter)[0]);
        selectedStatusName.setText(getResources().getStringArray(R.array.status_gift_filter)[0]);

    }

    @Override
    protected void beginFlow(View view) {
        // First page request with the current offset and filters, which after setupViews are the
        // first entry of each array.
        recyclerMyGift.loadingOn();
        getPresenter().getListGiftByFilter(mCurrentItem,
                mCurrentItem + GlobalData.NUMBER_ITEM_PER_PAGE_20, selectedStatus, selectedCategory, false);
    }

    private void setupRefresh() {
        // Attached here rather than in setupViews because onViewStop releases it.
        refresher.setup(getView(), R.id.myGiftSwipeRefreshLayout, false);
        refresher.onBeginRefresh(() -> {
            try {
                doRefresh();
            } catch (Exception ignored) {
            }
        });
    }

    @Override
    public void onGetListGiftSuccess(ListMyGiftResponse listGiftResponse, boolean showLoading) {
        recyclerMyGift.loadingOff();
        if (listGiftResponse.getParam() == null || listGiftResponse.getParam().isEmpty()) {
            recyclerMyGift.disableLoadMore();
            adapter.addData(new ArrayList<>());
            return;
        }

        mCurrentItem += listGiftResponse.getParam().size();
        if (listGiftResponse.getTotal() != null) {
            if (mCurrentItem < listGiftResponse.getTotal()) {
                recyclerMyGift.enableLoadMore();
            } else {
                recyclerMyGift.disableLoadMore();
            }
        }

        // showLoading true means a load-more page, which is added to the list; false replaces the
        // data, as after a refresh.
        if (showLoading) {
            adapter.addData(listGiftResponse.getParam());
        } else {
            adapter.setData(listGiftResponse.getParam());
        }

    }

    @Override
    public void onGetListGiftError(String error) {
        adapter.loadingOff(true);
        recyclerMyGift.loadingOff();
    }

    /**
     * Opens the status popup over the shared item list; on a choice it stores the id, sets the
     * label from the status item with that id and reloads from offset 0.
     */
    @OnClick(R.id.selectedStatusLayout)
    public void statusClick(View view) {
        showBottomDialog(PopupFilterGiftCartFragment.newInstance(true, selectedStatus, giftFilterItems, new PopupFilterGiftCartFragment.GoToCartCallback() {
            @Override
            public void goToCartClicked(int selectedId) {
                selectedStatus = selectedId;
                for (GiftFilterItem item : giftFilterItems) {
                    // Both the kind and the id are checked because category items reuse the same
                    // ids.
                    if (item.isStatus() && item.getId() == selectedStatus) {
                        selectedStatusName.setText(item.getName());
                        break;
                    }
                }
                doRefresh();
            }
        }));
    }

    @OnClick(R.id.selectedCategoryLayout)
    public void categoryClick(View view) {
        showBottomDialog(PopupFilterGiftCartFragment.newInstance(false, selectedCategory, giftFilterItems, new PopupFilterGiftCartFragment.GoToCartCallback() {
            @Override
            public void goToCartClicked(int selectedId) {
                selectedCategory = selectedId;
                for (GiftFilterItem item : giftFilterItems) {
                    // Only category items are matched here, for the same shared-id reason as in
                    // statusClick.
                    if (!item.isStatus() && item.getId() == selectedCategory) {
                        selectedCategoryName.setText(item.getName());
                        break;
                    }
                }
                doRefresh();
            }
        }));
    }

    @Override
    public void onGetListGiftByFilterSuccess(ListMyGiftResponse listGiftResponse, boolean showLoading) {
        recyclerMyGift.loadingOff();
        if (listGiftResponse.getParam() == null || listGiftResponse.getParam().isEmpty()) {
            recyclerMyGift.disableLoadMore();
            adapter.addData(new ArrayList<>());
            return;
        }

        // Example: with a total of 45 and pages of 20, the offset goes 20, 40, 45; at 20 and 40
        // paging stays on, and at 45 it is turned off.
        mCurrentItem += listGiftResponse.getParam().size();
        if (listGiftResponse.getTotal() != null) {
            if (mCurrentItem < listGiftResponse.getTotal()) {
                recyclerMyGift.enableLoadMore();
            } else {
                recyclerMyGift.disableLoadMore();
            }
        }

        if (showLoading) {
            adapter.addData(listGiftResponse.getParam());
        } else {
            adapter.setData(listGiftResponse.getParam());
        }
    }

    @Override
    public void onGetListGiftByFilterError(String error) {
        adapter.loadingOff(true);
        recyclerMyGift.loadingOff();
    }
}
