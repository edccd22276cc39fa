/*
 * Declares the profile, language, survey and logout calls, which deliver results through
 * callbacks. Saving a language is the one call that returns nothing and takes no callback.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.ChangeLanguageResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.SurveyResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.UnregisterDeviceResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;

import java.util.List;

public interface UseCaseOtherPage extends BaseUseCase {
    void getProfile(DataCallBack<ProfileResponse> dataCallBack);
    /**
     * changeLanguage reports through a callback, while saveLanguage below is fire-and-forget, so
     * the two are separate steps for the caller.
     */
    void changeLanguage(String language, DataCallBack<ChangeLanguageResponse> dataCallBack);
    void getSurveyList(DataCallBack<List<SurveyResponse>> dataCallBack);
    void logout(DataCallBack<UnregisterDeviceResponse> dataCallBack);
    void saveLanguage(String languageCode, boolean defaultLanguage);
}
