/*
 * Declares one call that submits a name, email and phone string and reports a ProfitMemberResponse
 * through a DataCallBack.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.ProfitMemberResponse;

public interface UseCaseCreateProfitMember extends BaseUseCase {
    void createProfitMember(String name, String email, String phone, DataCallBack<ProfitMemberResponse> dataCallBack);
}
