/*
 * Presenter for the province picker, typed on its view contract and the address use case; the list
 * itself comes from the fragment's direct AddressUtils load.
 */
package com.bellavio.aeon.customer.ui.address.province;

import android.content.Context;

import com.bellavio.aeon.customer.data.usecases.UseCaseAddress;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class ProvincePresenter extends BaseAppPresenter<ProvinceContract.View, UseCaseAddress> implements ProvinceContract.Presenter<ProvinceContract.View> {
    @Override
    public void getProvinceList(Context context, String chosenProvince) {
    }
}
