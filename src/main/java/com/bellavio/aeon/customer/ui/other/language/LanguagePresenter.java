/*
 * Loads the language list and delivers it to the view. A result that arrives while the view is
 * missing or stopped is held until onViewStart replays it.
 */
package com.bellavio.aeon.customer.ui.other.language;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.resource.Language;
import com.bellavio.aeon.customer.data.usecases.UseCaseLanguage;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.List;

public class LanguagePresenter extends BaseAppPresenter<LanguageContract.View, UseCaseLanguage> implements LanguageContract.Presenter<LanguageContract.View> {

    private boolean isGetSuccess = false;
    private List<Language> languageList;

    @Override
    public void getLanguageList() {
        // Skips a new request while the base presenter reports a load in progress, so repeated
        // calls do not stack requests.
        if (isLoadingData)
            return;
        showLoading(false);
        getUseCase().getLanguageList(handleCallBack(false, new DataCallBack<List<Language>>() {
            @Override
            public void onSuccess(List<Language> response, String message) {
                isGetSuccess = true;
                doOnGetSuccess(response);
            }
        }));
    }

    private void doOnGetSuccess(List<Language> list) {
        languageList = list;
        if (getView() == null)
            return;
        if (isViewStop())
            return;
        getView().onGetLanguageListSuccess(list);
        // Cleared only after delivery, so an undelivered list is retried on the next view start.
        isGetSuccess = false;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        if (isGetSuccess) {
            doOnGetSuccess(languageList);
        }
    }
}
