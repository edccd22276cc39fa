/*
 * Fetches app resources and sync data, reads cached provinces, clears stored resources, and saves
 * or reads a server version number.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.SyncResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.resource.ResourceResponse;
import com.bellavio.aeon.customer.ui.address.model.Province;

import java.util.List;

public interface UseCaseResource extends BaseUseCase {
    void getResource(DataCallBack<List<ResourceResponse>> callback);

    void getProvinceFromCache(DataCallBack<List<Province>> callback);

    void clearResource();

    void getSyncData(DataCallBack<SyncResponse> callback);

    /**
     * Paired with getServerVersion, which returns an int directly, while the loads above answer
     * through callbacks.
     */
    void saveServerVersion(int version);

    int getServerVersion();
}
