/*
 * Loads branches for a country, reads the profile, and saves a chosen mall as an integer value.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateMallReponse;

import java.util.List;

public interface UseCaseUpdateMall extends BaseUseCase {

    void getBranchList(DataCallBack<List<Branch>> callBack, String countryCode);

    void getProfile(DataCallBack<ProfileResponse> callback);

    /**
     * Takes the mall as a plain int and answers with an UpdateMallReponse through the callback.
     */
    void updateMallShopping(int mallShopping, DataCallBack<UpdateMallReponse> callBack);
}
