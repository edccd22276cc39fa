/*
 * Defines the contract between the nationality picker screen and its presenter. The presenter
 * loads the country list using an Android context, and the view receives that list together with a
 * type string.
 */
package com.bellavio.aeon.customer.ui.address.country;

import android.content.Context;

import com.bellavio.aeon.customer.ui.address.model.Country;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class CountryContract extends BaseContract {
    public interface View extends BaseView {
        void onGetCountriesSuccess(List<Country> countries, String jsonType);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getCountryList(Context context);
    }
}
