/*
 * Web screen that shows the FAQ page. On start it asks the presenter for the link and loads it if
 * the link is not empty. A failed link fetch sets a flag, so the next retry fetches the link again
 * instead of reloading the page.
 */
package com.bellavio.aeon.customer.ui.other.support.question;

import android.text.TextUtils;
import android.view.View;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.ui.xbase.BaseWebFragment;

public class QuestionFragment
        extends BaseWebFragment <QuestionContract.Presenter>
        implements QuestionContract.View {

    public static QuestionFragment newInstance () {
        return new QuestionFragment();
    }


    private boolean isGetLinkError = false;



    @Override
    protected void setupViewsWeb(View view) {
        headerHelper.enableHeader(getString(R.string.header_support_question));
    }

    @Override
    protected void beginFlowWeb(View view) {
        getPresenter().getFAQ();
    }


    @Override
    protected Class<QuestionContract.Presenter> providePresenter() {
        return QuestionContract.Presenter.class;
    }



    @Override
    public void onGetFAQSuccess(String url) {
        // An empty URL loads nothing and shows no error, so the page simply stays blank.
        if(!TextUtils.isEmpty(url)) {
            setLink(url);
            loadContent(getContext());
        }
    }

    @Override
    public void onGetError() {
        isGetLinkError = true;
        showErrorLoad();
    }


    @Override
    protected void onRetryCLick() {
        if (isGetLinkError) {
            // The flag is cleared before the new fetch, so another failure sets it again.
            isGetLinkError = false;
            getPresenter().getFAQ();
        } else {
            super.onRetryCLick();
        }
    }
}
