/*
 * Shows a dialog listing the wards of an already chosen province and district, with a search box
 * that filters the loaded list. setupViews builds the adapter and asks the presenter for wards,
 * and the success callback stores the full list that searches then narrow. Tapping a ward sends
 * the province, district and ward choice back and closes the dialog. A sticky restart event
 * received while the dialog is started also closes it. Province and district must be set through
 * newInstance before the views are set up, because both are dereferenced there.
 */
package com.bellavio.aeon.customer.ui.address.ward;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.TextChangedListener;
import com.bellavio.aeon.customer.ui.address.model.District;
import com.bellavio.aeon.customer.ui.address.model.Province;
import com.bellavio.aeon.customer.ui.address.model.Ward;
import com.bellavio.aeon.customer.ui.other.profile.adapter.AddressAdapter;
import com.bellavio.aeon.customer.ui.other.profile.events.ChooseAddressModel;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.container.EventRestartApp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WardFragment extends BaseDialogFragment<WardContract.Presenter> implements WardContract.View {
    @BindView(R.id.recyclerAddress)
    LoadMoreRecyclerView recyclerWard;
    /**
     * Full, unfiltered ward list from the last successful load. Search results are derived from it
     * but never replace it, so clearing the search shows every ward again.
     */
    private List<Ward> listWard = new ArrayList<>();
    private AddressAdapter<Ward> wardAdapter;
    private Province chosenProvince;
    private District chosenDistrict;
    private Ward chosenWard;

    /**
     * A null ward means nothing has been chosen yet, and the dialog does not close on a touch
     * outside it.
     */
    public static WardFragment newInstance(Province province, District district,Ward ward, DismissListener dismissListener) {
        WardFragment fragment = new WardFragment();
        fragment.setChosenProvince(province);
        fragment.setChosenDistrict(district);
        fragment.setChosenWard(ward);
        fragment.setDismissListener(dismissListener);
        fragment.setCancelOnTouchOutside(false);
        return fragment;
    }

    @Override
    protected Class<WardContract.Presenter> providePresenter() {
        return WardContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_address;
    }

    @Override
    protected void setupViews(View view) {
        headerHelper.enableHeader(getString(R.string.registerinfo_title_newcustomer_ward));
        headerHelper.enableSearch(new TextChangedListener() {
            @Override
            public void onTextChanged(String textChanged) {
                // Filtering is skipped until a load has filled the list. Otherwise the trimmed
                // text filters the full list, and the view jumps back to the top of the new
                // results.
                if (listWard != null && !listWard.isEmpty()) {
                    List<Ward> searchList = filterAddress(listWard, textChanged.trim());
                    wardAdapter.setData(searchList);
                    recyclerWard.scrollToPosition(0);
                }
            }
        });
        wardAdapter = new AddressAdapter<>();
        wardAdapter.setCurrentAddress(chosenWard);
        wardAdapter.loadingOff(false);
        recyclerWard.setAdapter(wardAdapter);
        recyclerWard.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        wardAdapter.setItemListener(new AddressAdapter.ItemListener() {

            @Override
            public void onItemClick(Bundle bundle) {
                Ward wardSelected = (Ward) bundle.getSerializable("ADDRESS_DATA");
                // A result is sent back only when there was no previous ward, the tap gave no
                // ward, or the codes differ when case is ignored. Re-tapping the current ward, for
                // example code "ab" against "AB", just closes the dialog.
                if (chosenWard == null || wardSelected == null || !chosenWard.getCode().equalsIgnoreCase(wardSelected.getCode())) {
                    setDataBack(new ChooseAddressModel(chosenProvince,chosenDistrict, wardSelected));
                }
                hide(1);

            }

            @Override
            public void onRetryClick() {

            }
        });

        setDialogSize();

        // An absent ward is passed as an empty name. The district object is passed whole so the
        // presenter can reuse wards it already holds.
        getPresenter().getWardList(getContext(), chosenProvince.getName(), chosenDistrict.getCode(), chosenDistrict.getName(), chosenWard == null ? "" : chosenWard.getName(), chosenDistrict);

    }

    @Override
    public void onGetListWardSuccess(List<Ward> listPromo) {
        listWard = listPromo;
        if (wardAdapter != null) {

            wardAdapter.setData(listPromo);
        }
    }

    @Override
    public void onGetListWardFail(int errorCode) {
        logError("onGetListWardFail errorCode= " + errorCode);
        if (wardAdapter != null) {
            // Clearing first leaves no stale wards behind the error. Only codes 1 to 3 show a
            // message; any other code is only logged.
            wardAdapter.clearData();
        }

        switch (errorCode) {
            case 1:
                showMessage(getString(R.string.error_empty_list_account_detail));
                break;

            case 2:
                showMessage(getString(R.string.error_incorrect_city_account_detail));
                break;

            case 3:
                showMessage(getString(R.string.error_incorrect_district_account_detail));
                break;

            default:
                break;
        }
    }

    @OnClick(R.id.imageBack)
    public void onBackClicked() {
        hide(2);
    }

    public void setChosenProvince(Province chosenProvince) {
        this.chosenProvince = chosenProvince;
    }

    public void setChosenDistrict(District chosenDistrict) {
        this.chosenDistrict = chosenDistrict;
    }

    public void setChosenWard(Ward chosenWard) {
        this.chosenWard = chosenWard;
    }

     @Override
    protected void beginFlow(View view) {

    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // The sticky restart event is subscribed to only between start and stop. If it was posted
        // while the dialog was stopped, it is delivered on the next start.
        registerEventBus();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        unregisterEventBus();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        try {
            if (event instanceof EventRestartApp) {
                hide(2);
            }
        } catch (Exception ex) {
            logError(ex);
        }
    }
}
