/*
 * Declares the main screen's data calls: bus notification checks, surveys, branches and categories
 * delivered through callbacks. Last-login updating and device notification registration take no
 * callback. A badge count is read and written synchronously.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.SurveyResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion.CategoryResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.CheckBusNotificationResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;

import java.util.List;

public interface UseCaseMain extends BaseUseCase {
    void checkBusNotification(DataCallBack<List<CheckBusNotificationResponse>> dataCallBack);

    void getSurveyList(DataCallBack<List<SurveyResponse>> dataCallBack);

    void updateLastLogin();

    void registerNotificationForDevice();

    /**
     * The callback precedes the search string, matching the branch-list order in
     * UseCaseHomeShopping and UseCaseMap.
     */
    void getBranchList(DataCallBack<List<Branch>> dataCallBack, String search);

    void getCategories(DataCallBack<List<CategoryResponse>> dataCallBack);

    /**
     * Returns the badge as a plain int, and the stored value is whatever setCachedBadge last wrote
     * in the implementation.
     */
    int getCachedBadge();

    void setCachedBadge(int badge);
}
