/*
 * Repeats UseCaseLogin's three methods as a separate type, so an object implementing only one is
 * not accepted where the other is expected.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.LoginResponse;

public interface UseCaseLoginVer2 extends BaseUseCase {
    void login(String userName, String password, DataCallBack<LoginResponse> dataCallBack);

    String getSavedUserName();

    void saveLanguage(String langCode, boolean defaultLang);
}
