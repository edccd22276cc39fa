/*
 * Loads the country list through the address use case and forwards it, with its type string, to
 * the view. A result arriving after the view is detached is dropped by the null-view check.
 */
package com.bellavio.aeon.customer.ui.address.country;

import android.content.Context;

import com.bellavio.aeon.customer.data.usecases.UseCaseAddress;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class CountryPresenter extends BaseAppPresenter<CountryContract.View, UseCaseAddress> implements CountryContract.Presenter<CountryContract.View> {

    @Override
    public void getCountryList(Context context) {
        getUseCase().getCountryList(context, (listCountries, jsonType) -> {
            if (getView() != null) {
                getView().onGetCountriesSuccess(listCountries, jsonType);
            }
        });
    }
}
