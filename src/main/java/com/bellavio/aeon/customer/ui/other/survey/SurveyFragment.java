/*
 * Web screen that loads the survey URL given at creation, with a null URL loaded as an empty
 * string. When the page navigates to one fixed address, the screen moves back and posts an event
 * that switches to tab 0.
 */
package com.bellavio.aeon.customer.ui.other.survey;

import android.view.View;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.ui.main.events.EventChangeTab;
import com.bellavio.aeon.customer.ui.xbase.BaseWebFragment;

public class SurveyFragment extends BaseWebFragment<SurveyContract.Presenter> implements SurveyContract.View{

    public static SurveyFragment newInstance (String url){
        return new SurveyFragment()
                .setURLSurvey(url);
    }

    private String urlSurvey;

    /**
     * Returns this so newInstance can create and configure the fragment in one expression.
     */
    private SurveyFragment setURLSurvey(String url){
        this.urlSurvey = url;
        return this;
    }


    @Override
    protected Class<SurveyContract.Presenter> providePresenter() {
        return SurveyContract.Presenter.class;
    }

    @Override
    protected void setupViewsWeb(View view) {
        headerHelper.enableHeader(getString(R.string.header_survey));
    }

    @Override
    protected void beginFlowWeb(View view) {
        setLink(urlSurvey == null ? "" : urlSurvey);
        logDebug("Url Survey = " + (urlSurvey == null ? "" : urlSurvey));
        loadContent(getContext());
    }

    @Override
    protected void onNavigateTo(String url) {
        // Any other URL is ignored by this override, which does not call the base method.
        if(url.equals("http://goto_home_aeon.com/")){
            moveBack();
            postEvent(new EventChangeTab(0));
        }
    }
}
