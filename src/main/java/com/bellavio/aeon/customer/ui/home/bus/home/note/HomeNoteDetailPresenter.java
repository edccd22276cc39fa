/*
 * Presenter for the notice detail screen that takes all of its behaviour from the base app
 * presenter.
 */
package com.bellavio.aeon.customer.ui.home.bus.home.note;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class HomeNoteDetailPresenter extends BaseAppPresenter<HomeNoteDetailContract.View, BaseUseCase> implements HomeNoteDetailContract.Presenter<HomeNoteDetailContract.View> {

}
