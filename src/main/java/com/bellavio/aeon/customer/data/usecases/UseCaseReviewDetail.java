/*
 * Loads one review comment by its integer id and returns it as a BusCommentResponse through the
 * callback.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusCommentResponse;

public interface UseCaseReviewDetail extends BaseUseCase {
    void getCommentDetailById(int commentId, DataCallBack<BusCommentResponse> callback);
}
