/*
 * Defines the survey screen contract: the view needs no callbacks, and the presenter only returns
 * the user's id.
 */
package com.bellavio.aeon.customer.ui.other.survey;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class SurveyContract extends BaseContract{
    public interface View extends BaseView {

    }

    public interface Presenter<V extends View> extends BasePresenter<V> {

        int getUserId();
    }
}
