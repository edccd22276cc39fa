/*
 * Fetches branch promotion detail for a line id and branch id; the branch id comes after the
 * callback.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion.BranchPromotionDetailResponse;

public interface UseCaseBranchPromotion extends BaseUseCase {
    void getBranchPromotionDetail(String lineId, DataCallBack<BranchPromotionDetailResponse> callback, String branchId);
}
