/*
 * Address lookup contract: cached provinces come back through a DataCallBack, while provinces,
 * districts, wards and countries are loaded with an Android Context and reported to AddressUtils
 * or CountryUtils callbacks.
 */
package com.bellavio.aeon.customer.data.usecases;

import android.content.Context;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.assets.AddressUtils;
import com.bellavio.aeon.customer.data.helpers.local.assets.CountryUtils;
import com.bellavio.aeon.customer.ui.address.model.Province;

import java.util.List;

import javax.annotation.Nonnull;

public interface UseCaseAddress extends BaseUseCase {
    // GET CACHE PROVINCE
    void getProvinceFromCache(DataCallBack<List<Province>> callback);

    void getProvinceList(@Nonnull Context context,
                         String Country,
                         @Nonnull AddressUtils.GetAddressCallback callback);

    void getDistrict(@Nonnull Context context,
                     @Nonnull String Country,
                     String Province,
                     String regionCode,
                     @Nonnull AddressUtils.GetAddressCallback callback);

    /**
     * Here Province is the required name, with regionCode and districtCode passed as further
     * unmarked inputs.
     */
    void getWard(@Nonnull Context context,
                 String Country,
                 @Nonnull String Province,
                 String regionCode,
                 String districtCode,
                 @Nonnull AddressUtils.GetAddressCallback callback);

    void getCountryList(@Nonnull Context context,
                        CountryUtils.GetCountriesCallback callback);
}
