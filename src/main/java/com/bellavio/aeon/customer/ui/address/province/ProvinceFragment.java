/*
 * Dialog that lists provinces for the user to pick one. setupViews loads the list synchronously
 * from AddressUtils into an AddressAdapter and wires a search box that filters the loaded list. On
 * an item click it passes a ChooseAddressModel back only when the pick differs from the preset
 * province. The presenter callbacks can also replace or clear the list, and a sticky restart event
 * received while started closes the dialog.
 */
package com.bellavio.aeon.customer.ui.address.province;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.TextChangedListener;
import com.bellavio.aeon.customer.data.helpers.local.assets.AddressUtils;
import com.bellavio.aeon.customer.ui.address.model.Province;
import com.bellavio.aeon.customer.ui.other.profile.adapter.AddressAdapter;
import com.bellavio.aeon.customer.ui.other.profile.events.ChooseAddressModel;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.container.EventRestartApp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProvinceFragment extends BaseDialogFragment<ProvinceContract.Presenter> implements ProvinceContract.View {
    @BindView(R.id.recyclerProvince)
    LoadMoreRecyclerView recyclerProvince;

    AddressAdapter<Province> provinceAdapter;
    private List<Province> listProvince = new ArrayList<>();
    /**
     * Province preset by newInstance, and it may be null. It is handed to the adapter as the
     * current address and compared by code on click to decide whether to report a change.
     */
    private Province chosenProvince;

    public static ProvinceFragment newInstance(Province chosenProvince, DismissListener dismissListener) {
        ProvinceFragment fragment = new ProvinceFragment();
        fragment.setChosenProvince(chosenProvince);
        fragment.setDismissListener(dismissListener);
        fragment.setCancelOnTouchOutside(false);
        return fragment;
    }

    @Override
    protected Class<ProvinceContract.Presenter> providePresenter() {
        return ProvinceContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_address;
    }

    @Override
    protected void setupNavigationTitle() {
    }

    @Override
    protected void beginFlow(android.view.View rootView) {
    }

    @Override
    protected void setupViews(android.view.View rootView) {
        headerHelper.enableHeader(getString(R.string.registerinfo_title_newcustomer_city));
        headerHelper.enableSearch(new TextChangedListener() {
            @Override
            public void onTextChanged(String textChanged) {
                // Filtering runs over the full loaded list, not the adapter's current rows, so
                // deleting characters widens the results again. Typing does nothing while the list
                // is empty.
                if (listProvince != null && !listProvince.isEmpty()) {
                    List<Province> searchResult = filterAddress(listProvince, textChanged.trim());
                    provinceAdapter.setData(searchResult);
                    // Jumps to the top so the first match is visible after the data changes.
                    recyclerProvince.scrollToPosition(0);
                }
            }
        });

        provinceAdapter = new AddressAdapter<>();
        provinceAdapter.setCurrentAddress(chosenProvince);
        recyclerProvince.setAdapter(provinceAdapter);
        provinceAdapter.loadingOff(false);
        recyclerProvince.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        provinceAdapter.setItemListener(new AddressAdapter.ItemListener() {
            @Override
            public void onItemClick(Bundle bundle) {
                Province newProvince = (Province) bundle.getSerializable("ADDRESS_DATA");
                // A result is sent when nothing was preset, when the bundle holds no province, or
                // when the codes differ ignoring case. For example, with preset code "01", tapping
                // "01" sends nothing and only closes.
                if (chosenProvince == null || newProvince == null || !chosenProvince.getCode().equalsIgnoreCase(newProvince.getCode())) {
                    setDataBack(new ChooseAddressModel(newProvince, null, null));
                }
                // Closes whether or not a result was sent.
                hide(1);
            }

            @Override
            public void onRetryClick() {
            }
        });

        setDialogSize();
        // get province list
        listProvince = AddressUtils.getListProvince();
        if (provinceAdapter != null) {
            provinceAdapter.setData(listProvince);
        }
    }

    @Override
    public void onGetProvinceSuccess(List<Province> listProvince) {
        // Replaces the list that search filters over, so later searches use this list.
        this.listProvince = listProvince;
        if (provinceAdapter != null) {
            provinceAdapter.setData(listProvince);
        }
    }

    @Override
    public void onGetProvinceFail(int errorCode) {
        logError("onGetProvinceFail errorCode= " + errorCode);
        if (provinceAdapter != null) {
            provinceAdapter.clearData();
        }

        // Only error code 1 shows a message; any other code just leaves the list empty.
        if (errorCode == 1) {
            showMessage(getString(R.string.error_empty_list_account_detail));
        }
    }

    @OnClick(R.id.imageBack)
    public void onBackClicked() {
        hide(2);
    }

    public void setChosenProvince(Province chosenProvince) {
        this.chosenProvince = chosenProvince;
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // Registration lasts only from start to stop. Because the subscriber is sticky, a restart
        // event posted before registration is still delivered once it registers.
        registerEventBus();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        unregisterEventBus();
    }

    /**
     * Receives every posted object type and acts only on EventRestartApp.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        try {
            if (event instanceof EventRestartApp) {
                hide(2);
            }

        } catch (Exception e) {
            logError(e);
        }
    }
}
