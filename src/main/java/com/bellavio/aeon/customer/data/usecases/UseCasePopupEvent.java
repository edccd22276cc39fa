/*
 * Declares one call that delivers a ListEventResponse of popup events for an int region id.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListEventResponse;

public interface UseCasePopupEvent extends BaseUseCase {
    void getEventHighlighInPopup(int regionId, DataCallBack<ListEventResponse> dataCallBack);
}
