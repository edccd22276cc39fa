/*
 * Presenter for the notification detail screen with no code of its own; all of its behavior comes
 * from BaseAppPresenter with a plain BaseUseCase.
 */
package com.bellavio.aeon.customer.ui.news.point;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class NewsPointDetailPresenter extends BaseAppPresenter<NewsPointDetailContract.View, BaseUseCase>
        implements NewsPointDetailContract.Presenter<NewsPointDetailContract.View> {

}
