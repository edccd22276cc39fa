/*
 * Presenter for the welcome screen. It passes a chosen language to the login use case's
 * saveLanguage, always with false as the second argument.
 */
package com.bellavio.aeon.customer.ui.account.welcomev2;

import com.bellavio.aeon.customer.data.usecases.UseCaseLogin;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class WelcomeV2Presenter extends BaseAppPresenter<WelcomeV2Contract.View, UseCaseLogin>
        implements WelcomeV2Contract.Presenter<WelcomeV2Contract.View> {
    @Override
    public void saveLanguage(String lang) {
        getUseCase().saveLanguage(lang,false);
    }
}
