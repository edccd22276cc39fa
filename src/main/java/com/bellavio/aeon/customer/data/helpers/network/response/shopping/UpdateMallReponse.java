/*
 * Gson model with no fields beyond those inherited from BaseResponse.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

public class UpdateMallReponse extends BaseResponse {
}
