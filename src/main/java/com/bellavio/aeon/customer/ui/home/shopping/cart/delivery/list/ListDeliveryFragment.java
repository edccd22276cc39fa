/*
 * Screen that lists the user's delivery addresses, tracks which one is chosen and which is the
 * default, and hands the chosen one back through DeliveryToCallback. beginFlow starts loading
 * through the presenter's refresh. The presenter's results come back through the contract methods,
 * which fill the adapter and switch between the data and error layouts. A row's menu opens the
 * actions sheet, whose codes lead either to the edit screen or to presenter calls for set-default
 * and delete.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListDeliveryAddressResponse;
import com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.add.AddDeliveryAddressFragment;
import com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.dialog.ControlDeliveryAddressDialogFragment;
import com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.list.adapter.ListDeliveryAdapter;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.AppLogger;

public class ListDeliveryFragment extends BaseFragment<ListDeliveryContract.Presenter>
        implements ListDeliveryContract.View {
    @BindView(R.id.contentDataPage)
    LinearLayout contentDataPage;
    @BindView(R.id.contentErrorPage)
    LinearLayout contentErrorPage;
    @BindView(R.id.addNewDeliveryAddress)
    RelativeLayout addNewDeliveryAddress;
    @BindView(R.id.recyclerDeliveryAddress)
    LoadMoreRecyclerView recyclerDeliveryAddress;

    private ListDeliveryAdapter adapter;
    /**
     * Set only through the one-argument constructor; after a system rebuild it is null.
     */
    private DeliveryToCallback callback;
    /**
     * The address the confirm button sends. It is set by a row tap, by matching the stored id when
     * the list loads, or to the only address when there is exactly one.
     */
    private DeliveryAddressResponse mChooseAddress;
    /**
     * The address whose Isdefault is 1. It is found while loading, replaced after a set-default
     * succeeds, and used as the fallback when the selected address is deleted.
     */
    private DeliveryAddressResponse defaultAddress;

    public interface DeliveryToCallback {
        void onSelectDeliveryClicked(DeliveryAddressResponse response);
    }

    @OnClick(R.id.buttonDeliveryToAddress)
    void onButtonDeliveryToAddressClicked() {
        // With nothing chosen, confirming only shows an error telling the user to add an address.
        if (mChooseAddress == null) {
            showErrorPopup(getString(R.string.cart_err_please_add_delivery_address));
        } else {
            if (callback != null) {
                callback.onSelectDeliveryClicked(mChooseAddress);
                // The id is stored before leaving, and the adapter is built from it, so the list
                // reopens with this address marked.
                setIdDelivery(mChooseAddress.getId());
                moveBack();
            }
        }
    }

    @OnClick(R.id.addNewDeliveryAddress)
    void onAddNewDeliveryAddressClick() {
        // The flag passed to the add screen is true only when the list is empty; in both cases a
        // saved address triggers a refresh of this list.
        if (adapter.getData().isEmpty()) {
            AddDeliveryAddressFragment fragment = AddDeliveryAddressFragment
                    .newInstance(getString(R.string.delivery_add_address), true, result -> getPresenter().refresh());
            goToScreen(fragment);
        } else {
            AddDeliveryAddressFragment fragment = AddDeliveryAddressFragment
                    .newInstance(getString(R.string.delivery_add_address), false, result -> getPresenter().refresh());
            goToScreen(fragment);
        }
    }

    public ListDeliveryFragment(DeliveryToCallback callback) {
        this.callback = callback;
    }

    /** Used by the system to rebuild the fragment after a rotation or process restore. */
    public ListDeliveryFragment() {
    }

    public static ListDeliveryFragment newInstance(DeliveryToCallback callback) {
        return new ListDeliveryFragment(callback);
    }

    @Override
    protected Class<ListDeliveryContract.Presenter> providePresenter() {
        return ListDeliveryContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(getString(R.string.select_delivery_address));
        headerHelper.showHeaderBottomLine();
    }

    @Override
    protected void setupViews(View view) {
        initView();
    }

    @Override
    protected void beginFlow(View view) {
        showLoading();
        getPresenter().refresh();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        setStatusBarContentWhite();
    }

    private void initView() {
        // The adapter starts with the stored delivery id so it can mark that row as selected.
        adapter = new ListDeliveryAdapter(getIdDelivery());
        adapter.setmContext(getContext());
        adapter.setItemListener(new ListDeliveryAdapter.ItemListener() {
            @Override
            public void onItemClicked(DeliveryAddressResponse response, int position) {
                // A row tap only records the choice; nothing is sent until the confirm button is
                // pressed.
                mChooseAddress = response;
            }

            @Override
            public void onMenuItemClicked(DeliveryAddressResponse response, int position) {
                showBottomDialog(ControlDeliveryAddressDialogFragment.newInstance(response,
                        code -> {
                            if (code == ControlDeliveryAddressDialogFragment.CONTROL_EDIT) {
                                // Editing chooses among three calls: the default address opens the
                                // edit screen with the flag true, a non-default address with text
                                // opens it with false, and one with empty address text opens under
                                // the add title instead.
                                if (response.getIsdefault() != null && response.getIsdefault() == 1) {
                                    goToScreen(AddDeliveryAddressFragment.newInstance(getString(R.string.delivery_edit_address), response, true,
                                            result -> getPresenter().refresh()));
                                } else if (!response.getAddress().isEmpty()) {
                                    goToScreen(AddDeliveryAddressFragment.newInstance(getString(R.string.delivery_edit_address), response, false,
                                            result -> getPresenter().refresh()));
                                } else {
                                    goToScreen(AddDeliveryAddressFragment.newInstance(getString(R.string.delivery_add_address), response, false,
                                            result -> getPresenter().refresh()));
                                }

                            } else if (code == ControlDeliveryAddressDialogFragment.CONTROL_SET_DEFAULT) {
                                // The list and the default are updated later, in
                                // onUpdateDeliveryAddressSuccess, when the presenter reports back.
                                getPresenter().setDefaultDeliveryAddress(response, position);

                                // Reports the currently chosen address, not the one just made
                                // default.
                                callback.onSelectDeliveryClicked(mChooseAddress);
                            } else if (code == ControlDeliveryAddressDialogFragment.CONTROL_DELETE) {
                                // Only the request is sent here; the row is removed later in
                                // onDeleteDeliveryAddressSuccess, while the selection fallback
                                // below runs at once.
                                getPresenter().deleteDeliveryAddress(response, position);
                                // the deleted address was the selected one: fall back to the default address
                                if (response.getId() == getIdDelivery()) {
                                    if (callback != null) {
                                        callback.onSelectDeliveryClicked(defaultAddress);
                                    }
                                    adapter.setAddressSelected(defaultAddress.getId());
                                    setIdDelivery(defaultAddress.getId());
                                    mChooseAddress = defaultAddress;
                                }
                            }
                        }));
            }

            @Override
            public void onRetryClick() {
            }
        });
        recyclerDeliveryAddress.setAdapter(adapter);
    }

    @Override
    public void onGetListDeliveryAddressSuccess(ListDeliveryAddressResponse response) {
        hideLoading();
        doOnShowDataLayout();
        // A missing or empty list leaves the adapter untouched, so rows from an earlier load stay
        // on screen.
        if (response.getParam() != null && response.getParam().size() != 0) {
            adapter.setData(response.getParam());
            // One pass finds both the chosen address and the default; if several are marked
            // default, the last one wins.
            for (DeliveryAddressResponse addressResponse : response.getParam()) {
                if (getIdDelivery() == addressResponse.getId()) {
                    mChooseAddress = addressResponse;
                }
                if (addressResponse.getIsdefault() != null && addressResponse.getIsdefault() == 1) {
                    defaultAddress = addressResponse;
                }
            }
            // mac dinh neu chua co dia chi nao dc chon
            if (mChooseAddress == null && response.getParam().size() == 1) {
                // Example: with one address and no stored match, that address becomes chosen, is
                // reported to the callback, and has its id stored. With two or more addresses,
                // nothing is chosen automatically.
                mChooseAddress = response.getParam().get(0);
                if (callback != null) {
                    callback.onSelectDeliveryClicked(mChooseAddress);
                }
                setIdDelivery(mChooseAddress.getId());
            }
        }
    }

    @Override
    public void onGetListDeliveryAddressError() {
        hideLoading();
        doOnShowErrorLayout();
    }

    @Override
    public void onDeleteDeliveryAddressSuccess(int position) {
        hideLoading();
        // Relies on the list keeping the same order since the delete request was sent;
        // notifyDataSetChanged then redraws every row.
        adapter.getData().remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteDeliveryAddressError(String message) {
        hideLoading();
        showErrorPopup(message);
    }

    @Override
    public void onUpdateDeliveryAddressSuccess(DeliveryAddressResponse deliveryAddressResponse, int pos) {
        AppLogger.error("onUpdateDeliveryAddressSuccess");
        hideLoading();
        // The returned address replaces the row at pos, the adapter moves the default mark to that
        // row, and it becomes the fallback for later deletes.
        adapter.getData().set(pos, deliveryAddressResponse);
        adapter.changeDefaultDeliveryAddress(pos);
        defaultAddress = deliveryAddressResponse;
    }

    @Override
    public void onUpdateDeliveryAddressError(String message) {
        AppLogger.error("onUpdateDeliveryAddressError");
        hideLoading();
        showErrorPopup(message);
    }

    private void doOnShowDataLayout() {
        contentErrorPage.setVisibility(View.GONE);
        contentDataPage.setVisibility(View.VISIBLE);
    }

    private void doOnShowErrorLayout() {

        // A fresh error view is inflated on every failure, and removeAllViews below keeps only one
        // in the container.
        LinearLayout errorPage =
                (LinearLayout) View.inflate(getContext(), R.layout.x_layout_list_error, null);
        errorPage.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        errorPage
                .findViewById(R.id.refreshPageButton)
                .setOnClickListener(
                        view -> {
                            showLoading();
                            getPresenter().refresh();
                        });
        contentErrorPage.setVisibility(View.VISIBLE);
        contentErrorPage.removeAllViews();
        contentErrorPage.addView(errorPage);
        contentDataPage.setVisibility(View.GONE);
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_list_delivery_address;
    }
}
