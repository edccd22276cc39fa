/*
 * Declares a paged order-history query by type, date range, page index and size, and mall. The
 * dates are passed as Strings.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.ListOrderResponse;

public interface UseCaseOrderHistory extends BaseUseCase {
    void getOrderHistory(String type, String startDate, String endDate, int pageIndex, int pageSize, int mallID, DataCallBack<ListOrderResponse> dataCallBack);
}
