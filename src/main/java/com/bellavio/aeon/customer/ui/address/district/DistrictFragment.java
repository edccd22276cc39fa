/*
 * Shows a searchable dialog list of one province's districts and returns the user's pick. The
 * factory stores the province, the current district and the dismiss listener. setupViews then
 * builds the header, search box and AddressAdapter, passes the current district to the adapter and
 * asks the presenter for the list. Success keeps the full list in listDistrict for searching and
 * shows it. Failure clears the adapter and shows a message for error codes 1 and 2. A tap sends
 * back a ChooseAddressModel and closes the dialog, and an app restart event also closes it.
 */
package com.bellavio.aeon.customer.ui.address.district;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.TextChangedListener;
import com.bellavio.aeon.customer.ui.address.model.District;
import com.bellavio.aeon.customer.ui.address.model.Province;
import com.bellavio.aeon.customer.ui.other.profile.adapter.AddressAdapter;
import com.bellavio.aeon.customer.ui.other.profile.events.ChooseAddressModel;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.container.EventRestartApp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DistrictFragment extends BaseDialogFragment<DistrictContract.Presenter> implements DistrictContract.View {

    @BindView(2131363028)
    LoadMoreRecyclerView recyclerDistrict;
    private AddressAdapter<District> districtAdapter;

    /**
     * Full list kept for search filtering; it stays empty until the presenter answers.
     */
    private List<District> listDistrict = new ArrayList<>();

    /**
     * Set through the factory before the view is built. It must be non-null, because setupViews
     * reads its code and name.
     */
    private Province chosenProvince;
    /**
     * Null when no district has been chosen yet.
     */
    private District chosenDistrict;

    public static DistrictFragment newInstance(Province provinceName, District chosenDistrict, DismissListener dismissListener) {
        DistrictFragment districtFragment = new DistrictFragment();
        districtFragment.setChosenProvince(provinceName);
        districtFragment.setChosenDistrict(chosenDistrict);
        districtFragment.setDismissListener(dismissListener);
        districtFragment.setCancelOnTouchOutside(false);

        return districtFragment;
    }

    @Override
    protected Class<DistrictContract.Presenter> providePresenter() {
        return DistrictContract.Presenter.class;
    }

    protected int provideLayout() {
        return R.layout.fragment_address;
    }

    protected void beginFlow(android.view.View view) {

    }

    @Override
    protected void setupViews(android.view.View view) {
        headerHelper.enableHeader(getString(R.string.registerinfo_title_newcustomer_district));

        headerHelper.enableSearch(new TextChangedListener() {
            @Override
            public void onTextChanged(String textChanged) {
                if (listDistrict == null || listDistrict.isEmpty()) {
                    return;
                }
                // The query is trimmed of leading and trailing spaces before matching.
                List<District> listFilter = filterAddress(listDistrict, textChanged.trim());
                districtAdapter.setData(listFilter);
                recyclerDistrict.scrollToPosition(0);
            }
        });

        districtAdapter = new AddressAdapter<>();
        // Hands the already chosen district, possibly null, to the adapter.
        districtAdapter.setCurrentAddress(chosenDistrict);
        districtAdapter.loadingOff(false);

        recyclerDistrict.setAdapter(districtAdapter);
        recyclerDistrict.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        districtAdapter.setItemListener(new AddressAdapter.ItemListener() {
            @Override
            public void onItemClick(Bundle bundle) {
                // The adapter delivers the tapped item in a Bundle under the key ADDRESS_DATA.
                District currentDistrict = (District) bundle.getSerializable("ADDRESS_DATA");

                // A result is sent only when the pick differs from the current district by code,
                // ignoring case. With no current district, or no district in the bundle, it is
                // sent anyway. Example: current code "D01" and tapped code "d01" send nothing, but
                // the dialog still closes.
                if (chosenDistrict == null || currentDistrict == null || !chosenDistrict.getCode().equalsIgnoreCase(currentDistrict.getCode())) {
                    setDataBack(new ChooseAddressModel(chosenProvince, currentDistrict, null));
                }

                hide(1);
            }

            @Override
            public void onRetryClick() {
            }
        });

        setDialogSize();

        // Get data
        getPresenter().getDistrictList(getContext(), chosenProvince.getCode(), chosenProvince.getName(), chosenDistrict == null ? "" : chosenDistrict.getName(), chosenProvince);
    }

    @Override
    public void onGetListDistrictSuccess(List<District> listDistrict) {
        this.listDistrict = listDistrict;

        if (districtAdapter != null) {
            districtAdapter.setData(listDistrict);
        }
    }

    @Override
    public void onGetListDistrictFail(int errorCode) {
        logError("onGetListDistrictFail errorCode= " + errorCode);
        if (districtAdapter != null) {
            districtAdapter.clearData();
        }
        // Codes 1 and 2 each show their own message. Any other code only clears the list and is
        // logged.
        switch (errorCode) {
            case 1:
                showMessage(getString(R.string.error_empty_list_account_detail));
                break;

            case 2:
                showMessage(getString(R.string.error_incorrect_city_account_detail));
                break;

            default:
                break;
        }
    }

    @OnClick(R.id.imageBack)
    public void onBackClicked() {
        hide(2);
    }

    protected void setupNavigationTitle() {

    }

    public void setChosenProvince(Province chosenProvince) {
        this.chosenProvince = chosenProvince;
    }

    public District getChosenDistrict() {
        return chosenDistrict;
    }

    public void setChosenDistrict(District chosenDistrict) {
        this.chosenDistrict = chosenDistrict;
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        registerEventBus();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        unregisterEventBus();
    }

    /**
     * Sticky, so a restart event posted before registration is still delivered once the view
     * starts. Exceptions while closing are logged rather than thrown.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Object object) {
        try {
            if (object instanceof EventRestartApp) {
                hide(2);
            }

        } catch (Exception e) {
            logError(e);
        }
    }
}
