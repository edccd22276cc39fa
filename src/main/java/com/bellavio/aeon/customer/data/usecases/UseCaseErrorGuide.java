/*
 * Declares a single shopping guide detail call with an id, page and pageSize ints and an int
 * haveCoupon.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.guideV2.ListShoppingGuideV2Response;

public interface UseCaseErrorGuide extends BaseUseCase {
    void getDetailShoppingGuideV2(String id, int page, int pageSize, int haveCoupon, DataCallBack<ListShoppingGuideV2Response> dataCallBack);
}
