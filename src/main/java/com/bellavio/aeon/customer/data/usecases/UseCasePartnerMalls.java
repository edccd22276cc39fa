/*
 * Declares branch promotion search, category listing and a filtered promotion list, each delivered
 * to a callback.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion.BranchPromotionResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion.CategoryResponse;

import java.util.List;

public interface UseCasePartnerMalls extends BaseUseCase {
    void getBranchPromotions(String search, int categoryId, String countryId, String tenantId, DataCallBack<BranchPromotionResponse> dataCallBack);
    void getCategories(DataCallBack<List<CategoryResponse>> dataCallBack);
    /**
     * Promotion and category ids arrive as single Strings, while the branch id is an int.
     */
    void getPromotionFilterList(String promotionIds, int branchId, String categoryIds, String tenantId, DataCallBack<BranchPromotionResponse> dataCallBack);
}
