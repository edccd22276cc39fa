/*
 * Pairs the presenter requests of the other-info screen with the view callbacks that report their
 * results. getProfile leads to onGetProfileSuccess, getSurveyList to onGetSurveyListSuccess, and
 * changeLanguage to onChangeLanguageSuccess. logout has no matching callback. getProfileResponse
 * hands the view a profile object from the presenter.
 */
package com.bellavio.aeon.customer.ui.other;

import com.bellavio.aeon.customer.data.helpers.network.response.SurveyResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class OtherContract extends BaseContract {
    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getProfile();

        void getSurveyList();

        void changeLanguage(String mCurrentLanguage);

        void logout();

        ProfileResponse getProfileResponse();
    }

    public interface View extends BaseView {
        void onGetProfileSuccess(ProfileResponse result);

        void onChangeLanguageSuccess();

        void onGetSurveyListSuccess(List<SurveyResponse> result);
    }
}
