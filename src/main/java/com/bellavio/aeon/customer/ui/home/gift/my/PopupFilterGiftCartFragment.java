/*
 * Shows a bottom sheet listing either the status filters or the category filters from a list the
 * caller passes in, with the current id marked. Tapping an entry sends its id to the caller's
 * callback and closes the sheet. The chosen id, the mode and the item list are saved to and read
 * back from a bundle, but the callback is set only through newInstance.
 */
package com.bellavio.aeon.customer.ui.home.gift.my;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.ui.home.gift.my.adapter.GiftFilterAdapter;
import com.bellavio.aeon.customer.ui.home.gift.my.adapter.GiftFilterItem;
import com.bellavio.aeon.customer.ui.xbase.BaseBottomSheetDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PopupFilterGiftCartFragment extends BaseBottomSheetDialogFragment<PopupFilterGiftCartContract.Presenter>
        implements PopupFilterGiftCartContract.View {

    /**
     * Bundle keys used by setSaveData and onLoadSaveData.
     */
    private static final String BUNDLE_FILTER_GIFT_ID = "BUNDLE_FILTER_GIFT_ID";
    private static final String BUNDLE_FILTER_GIFT_STATUS = "BUNDLE_FILTER_GIFT_STATUS";
    private static final String BUNDLE_FILTER_GIFT_ITEMS = "BUNDLE_FILTER_GIFT_ITEMS";

    private GiftFilterAdapter giftFilterAdapter;

    @BindView(R.id.recyclerFilter)
    LoadMoreRecyclerView recyclerFilter;

    private int selectedId;
    private boolean isStatusPopup;

    /**
     * Holds the caller's own list object, so the selected flags changed here also show in the
     * caller's items.
     */
    private List<GiftFilterItem> giftFilterItems = new ArrayList<>();

    private GoToCartCallback mCallback;

    public static PopupFilterGiftCartFragment newInstance(boolean isStatus, int selectedId, List<GiftFilterItem> giftFilterItems, GoToCartCallback callback) {
        return new PopupFilterGiftCartFragment().setData(isStatus, selectedId, giftFilterItems, callback);
    }

    private PopupFilterGiftCartFragment setData(boolean isStatus, int selectedId, List<GiftFilterItem> giftFilterItems, GoToCartCallback callback) {
        this.selectedId = selectedId;
        mCallback = callback;
        isStatusPopup = isStatus;
        this.giftFilterItems = giftFilterItems;
        return this;
    }

    @Override
    protected Class<PopupFilterGiftCartContract.Presenter> providePresenter() {
        return PopupFilterGiftCartContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {
        if (isStatusPopup) {
            headerBottomDialogHelper.enableHeader(getString(R.string.filter_status_title));
        } else {
            headerBottomDialogHelper.enableHeader(getString(R.string.filter_category_title));
        }
    }

    @Override
    protected void setupViews(View view) {
        giftFilterAdapter = new GiftFilterAdapter();
        giftFilterAdapter.setmContext(getContext());
        giftFilterAdapter.setItemListener(new GiftFilterAdapter.ItemListener() {
            @Override
            public void onItemClicked(GiftFilterItem giftFilterItem) {
                // Stores the new id, marks it in the adapter, reports it, then closes; when no
                // callback was set the sheet just closes.
                selectedId = giftFilterItem.getId();
                giftFilterAdapter.updateSelectedStore(giftFilterItem);
                if (mCallback != null) {
                    mCallback.goToCartClicked(selectedId);
                }
                dismiss();
            }

            @Override
            public void onRetryClick() {

            }
        });

        // Only items of this popup's kind are shown; each one's flag is cleared and then set again
        // only if its id matches selectedId.
        List<GiftFilterItem> filterItems = new ArrayList<>();
        if (isStatusPopup) {
            for (GiftFilterItem item : giftFilterItems) {
                if (item.isStatus()) {
                    item.setSelected(false);
                    if (item.getId() == selectedId) {
                        item.setSelected(true);
                    }
                    filterItems.add(item);
                }
            }
        } else {
            for (GiftFilterItem item : giftFilterItems) {
                if (!item.isStatus()) {
                    item.setSelected(false);
                    if (item.getId() == selectedId) {
                        item.setSelected(true);
                    }
                    filterItems.add(item);
                }
            }
            // The third and fourth category entries change places for display. This needs at least
            // four category items, or swap throws IndexOutOfBoundsException. Ids stay with their
            // items, so the id sent back does not change.
            Collections.swap(filterItems, 2, 3);
        }

        giftFilterAdapter.setData(filterItems);
        recyclerFilter.setAdapter(giftFilterAdapter);
    }

    @Override
    protected int provideLayout() {
        return R.layout.bottom_dialog_filter_gift;
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
    }

    @Override
    protected void beginFlow(View view) {
    }

    @Override
    protected Bundle setSaveData() {
        // The list is cast to Serializable, so the list passed to newInstance must be a
        // serializable type such as ArrayList.
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_FILTER_GIFT_ID, selectedId);
        bundle.putBoolean(BUNDLE_FILTER_GIFT_STATUS, isStatusPopup);
        bundle.putSerializable(BUNDLE_FILTER_GIFT_ITEMS, (Serializable) giftFilterItems);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle bundle) {
        super.onLoadSaveData(bundle);
        // With a missing key the id falls back to 0 and the mode to category.
        selectedId = bundle.getInt(BUNDLE_FILTER_GIFT_ID, 0);
        isStatusPopup = bundle.getBoolean(BUNDLE_FILTER_GIFT_STATUS, false);
        // Items are read from the bundle only when no items are held. The callback is not saved, so
        // it is set only through newInstance.
        if (giftFilterItems == null || giftFilterItems.isEmpty()) {
            giftFilterItems = (List<GiftFilterItem>) bundle.getSerializable(BUNDLE_FILTER_GIFT_ITEMS);
        }
    }

    /**
     * Receives the chosen item id, which is the item's index within its own kind.
     */
    public interface GoToCartCallback {
        void goToCartClicked(int selectedId);
    }
}
