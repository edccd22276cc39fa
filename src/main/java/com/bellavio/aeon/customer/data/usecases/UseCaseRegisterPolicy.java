/*
 * Loads the list of static pages used during registration through a single callback.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;

import java.util.List;

public interface UseCaseRegisterPolicy extends BaseUseCase {

    void getRegisterStaticPages(DataCallBack<List<StaticPageResponse>> callBack);
}
