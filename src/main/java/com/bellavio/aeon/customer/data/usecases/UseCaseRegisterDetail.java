/*
 * Gathers what a registration detail form needs: submitting the registration or later info
 * updates, loading stores, questions and member info, and loading countries and address levels.
 * The address lookups cascade: province first, then district for a chosen province, then ward for
 * a chosen district. Each of these takes a Context and a callback from the local asset helpers
 * instead of a DataCallBack. The interface also inherits every UseCaseLogin operation, so one
 * object serves both.
 */
package com.bellavio.aeon.customer.data.usecases;

import android.content.Context;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.assets.AddressUtils;
import com.bellavio.aeon.customer.data.helpers.local.assets.CountryUtils;
import com.bellavio.aeon.customer.data.helpers.network.param.auth.RegisterParam;
import com.bellavio.aeon.customer.data.helpers.network.param.auth.UpdateInfoParam;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.MemberInforResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.RegisterResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;

import java.util.List;

import javax.annotation.Nonnull;

public interface UseCaseRegisterDetail extends BaseUseCase, UseCaseLogin {
    void register(RegisterParam param, DataCallBack<RegisterResponse> callback);

    /**
     * Takes the callback first and the language code last, the reverse of most methods here.
     */
    void getListStoreRegister(DataCallBack<List<Branch>> callback, String language);

    void getProvinceList(@Nonnull Context context, String language, @Nonnull AddressUtils.GetAddressCallback callback);

    void getDistrict(@Nonnull Context context, @Nonnull String province, String codeCountry, String language, @Nonnull AddressUtils.GetAddressCallback callback);

    void getWard(@Nonnull Context context, String codeCountry, @Nonnull String codeCity, String codeDistrictCode, String language, @Nonnull AddressUtils.GetAddressCallback callback);

    /**
     * This is the only address lookup here that takes no language argument.
     */
    void getCountryList(@Nonnull Context context, CountryUtils.GetCountriesCallback callback);

    void updateInformation(UpdateInfoParam param, DataCallBack<RegisterResponse> callback);

    void getListQuestionRegister(DataCallBack<List<StaticPageResponse>> callback);

    void checkMemberInfo(String mobile, String cardId, DataCallBack<MemberInforResponse> callback);
}
