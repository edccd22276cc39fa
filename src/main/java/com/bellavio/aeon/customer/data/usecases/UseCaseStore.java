/*
 * Lists the stores for a country code and deletes the member profile.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;

import java.util.List;

public interface UseCaseStore extends BaseUseCase {
    void deleteProfile(DataCallBack<BaseParam> callback);
    /**
     * The callback comes before the country code, the same order as getBranchList in
     * UseCaseUpdateMall.
     */
    void getBranchList(DataCallBack<List<Branch>> callBack, String countryCode);
}
