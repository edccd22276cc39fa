/*
 * Presenter for the survey screen whose only job is returning the user id supplied by the survey
 * use case.
 */
package com.bellavio.aeon.customer.ui.other.survey;

import com.bellavio.aeon.customer.data.usecases.UseCaseSurvey;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class SurveyPresenter extends BaseAppPresenter<SurveyContract.View, UseCaseSurvey> implements SurveyContract.Presenter<SurveyContract.View>{

    @Override
    public int getUserId() {
        return getUseCase().getUserId();
    }
}
