/*
 * Declares a login that sends a LoginResponse to the callback. It also declares two direct calls,
 * one returning the saved user name and one storing a language code with a default flag.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.LoginResponse;

public interface UseCaseLogin extends BaseUseCase {
    void login(String userName, String password, DataCallBack<LoginResponse> dataCallBack);

    String getSavedUserName();

    void saveLanguage(String langCode, boolean defaultLang);
}
