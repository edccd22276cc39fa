/*
 * Runs the other page's requests (logout, language change, profile and survey list) through
 * UseCaseOtherPage and hands results to OtherContract.View. Each success handler stores the result
 * and raises a pending flag before checking the view. If the view is null or stopped, delivery is
 * skipped and the flag stays set, so onViewStart replays the result. The flag is cleared only
 * after the view has received it. getProfile and getSurveyList return at once while the base
 * presenter's isLoadingData is set.
 */
package com.bellavio.aeon.customer.ui.other;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.ChangeLanguageResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.SurveyResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.UnregisterDeviceResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseOtherPage;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.List;

public class OtherPresenter extends BaseAppPresenter<OtherContract.View, UseCaseOtherPage> implements OtherContract.Presenter<OtherContract.View> {

    /**
     * Each flag is true while a result has arrived but has not yet been delivered to the view.
     */
    private boolean isChangeLanguageSuccess, isGetProfileSuccess, isGetSurveySuccess;
    private String lang;
    private ProfileResponse profileResponse;
    private List<SurveyResponse> surveyResponseList;

    @Override
    public void logout() {
        showLoading(true);
        // Only success is handled here, by calling restart(). Any other outcome is left to the
        // wrapper that handleCallBack returns.
        getUseCase().logout(handleCallBack(true, new DataCallBack<UnregisterDeviceResponse>() {
            @Override
            public void onSuccess(UnregisterDeviceResponse data, String message) {
                restart();
            }
        }));
    }

    @Override
    public void changeLanguage(String lang) {
        showLoading(true);
        getUseCase().changeLanguage(lang, handleCallBack(true, new DataCallBack<ChangeLanguageResponse>() {
            @Override
            public void onSuccess(ChangeLanguageResponse response, String message) {
                isChangeLanguageSuccess = true;
                doOnChangeLanguageSuccess(lang);
            }
        }));
    }

    /**
     * lang is kept before the view checks so that a replay from onViewStart has it. saveLanguage
     * runs only together with the view notification, so a stopped view delays both.
     */
    private void doOnChangeLanguageSuccess(String lang) {
        this.lang = lang;
        if (getView() == null) return;
        if (isViewStop()) return;
        getUseCase().saveLanguage(lang, true);
        getView().onChangeLanguageSuccess();
        isChangeLanguageSuccess = false;
    }

    @Override
    public void getProfile() {
        // Drops the call while another load is marked in progress, so a second tap does not start
        // a parallel request.
        if (isLoadingData) return;
        showLoading(false);
        getUseCase().getProfile(handleCallBackSilence(false, new DataCallBack<ProfileResponse>() {
            @Override
            public void onSuccess(ProfileResponse response, String message) {
                isGetProfileSuccess = true;
                onGetProfileSuccess(response);
            }
        }));
    }

    /**
     * profileResponse is stored even when the view cannot take it, so both the replay and
     * getProfileResponse see the latest result.
     */
    private void onGetProfileSuccess(ProfileResponse response) {
        OtherPresenter.this.profileResponse = response;
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetProfileSuccess(profileResponse);
        isGetProfileSuccess = false;
    }

    @Override
    public void getSurveyList() {
        if (isLoadingData) return;
        showLoading(true);
        getUseCase().getSurveyList(handleCallBack(true, new DataCallBack<List<SurveyResponse>>() {
            @Override
            public void onSuccess(List<SurveyResponse> response, String message) {
                isGetSurveySuccess = true;
                doOnGetSurveySuccess(response);
            }
        }));
    }

    private void doOnGetSurveySuccess(List<SurveyResponse> response) {
        OtherPresenter.this.surveyResponseList = response;
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetSurveyListSuccess(response);
        isGetSurveySuccess = false;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        if (isGetProfileSuccess) onGetProfileSuccess(profileResponse);
        if (isGetSurveySuccess) doOnGetSurveySuccess(surveyResponseList);
        if (isChangeLanguageSuccess) doOnChangeLanguageSuccess(lang);
    }

    @Override
    public ProfileResponse getProfileResponse() {
        return profileResponse;
    }
}
