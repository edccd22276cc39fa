/*
 * Declares the empty View and Presenter interfaces that pair the survey popup fragment with its
 * presenter, and the Presenter's type parameter ties it to a View of this same contract.
 */
package com.bellavio.aeon.customer.ui.other.survey.popup;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class SurveyPopupContract extends BaseContract {
    public interface View extends BaseView {
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
    }
}
