/*
 * Declares the language picker contract: the presenter loads the available languages, and the view
 * receives the list once the load succeeds, with no separate error callback.
 */
package com.bellavio.aeon.customer.ui.other.language;

import com.bellavio.aeon.customer.data.helpers.network.response.resource.Language;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class LanguageContract extends BaseContract {

    public interface View extends BaseView {
        void onGetLanguageListSuccess(List<Language> languageList);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getLanguageList();
    }
}
