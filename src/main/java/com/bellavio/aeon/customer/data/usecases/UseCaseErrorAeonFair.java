/*
 * Declares a single event product list call with an id, paging ints and an int haveCoupon flag.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.ListProductV2Response;

public interface UseCaseErrorAeonFair extends BaseUseCase {
    void getListProductEventByIdV2(String id, int page, int pageSize, int haveCoupon, DataCallBack<ListProductV2Response> dataCallBack);
}
