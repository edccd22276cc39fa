/*
 * Gives the survey popup a presenter with no behavior of its own: everything comes from
 * BaseAppPresenter, typed with the survey View and the plain BaseUseCase.
 */
package com.bellavio.aeon.customer.ui.other.survey.popup;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class SurveyPopupPresenter extends BaseAppPresenter<SurveyPopupContract.View, BaseUseCase> implements SurveyPopupContract.Presenter<SurveyPopupContract.View> {
}
