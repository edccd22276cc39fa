/*
 * Shows the service pages as a list under a titled header, requests them when the flow begins, and
 * opens a detail screen for tapped items. The adapter built in setupViews receives the results;
 * onGetListServicesSuccess and onGetListServiceFail skip their adapter work if it does not exist
 * yet. The presenter answers through one of the three contract callbacks. A retry tap from the
 * adapter restores the loading state and repeats the same request.
 */
package com.bellavio.aeon.customer.ui.other.service;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;
import com.bellavio.aeon.customer.ui.other.service.adapter.CustomerServiceAdapter;
import com.bellavio.aeon.customer.ui.other.service.details.DetailServiceFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

import java.util.List;

public class CustomerServiceFragment extends BaseFragment<CustomerServiceContract.Presenter> implements CustomerServiceContract.View {

    @BindView(R.id.recyclerService)
    LoadMoreRecyclerView recyclerService;

    CustomerServiceAdapter serviceAdapter;

    public static CustomerServiceFragment newInstance() {
        return new CustomerServiceFragment();
    }

    @Override
    protected Class<CustomerServiceContract.Presenter> providePresenter() {
        return CustomerServiceContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_customer_service;
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected void setupViews(View view) {
        headerHelper.enableHeader(getString(R.string.other_title_serviceofaeon));
        headerHelper.showHeaderBottomLine();
        initServicesRecyclerView();
    }

    @Override
    protected void beginFlow(View view) {
        getPresenter().getListServices();
    }

    private void initServicesRecyclerView() {
        serviceAdapter = new CustomerServiceAdapter();
        recyclerService.setAdapter(serviceAdapter);
        serviceAdapter.setItemListener(new CustomerServiceAdapter.ItemListener() {
            @Override
            public void onItemClick(StaticPageResponse clickedItem) {
                // Only open details when the item has non-numeric content
                if (!TextUtils.isEmpty(clickedItem.getValue()) && !TextUtils.isDigitsOnly(clickedItem.getValue()))
                    goToScreen(DetailServiceFragment.newInstance(clickedItem));
            }

            @Override
            public void onRetryClick() {
                // Puts the adapter back into its loading state before the request repeats; the
                // reply arrives through the same three callbacks as the first load.
                serviceAdapter.loadingOn(0);
                getPresenter().getListServices();
            }
        });
    }

    @Override
    public void onGetListServicesSuccess(List<StaticPageResponse> listServices) {
        if (serviceAdapter != null)
            serviceAdapter.addData(listServices);
    }

    @Override
    public void onGetListServiceFail() {
        logError("onGetProvinceFail");
        if (null != serviceAdapter) {
            // Clears any rows left from an earlier load before the empty-list message is shown.
            serviceAdapter.clearData();
        }
        showMessage(getString(R.string.error_empty_list_account_detail));
    }

    @Override
    public void onGetListServiceError() {
        // Ends the adapter's loading state; unlike the fail case, no message is shown here.
        serviceAdapter.loadingOff(true);
    }
}
