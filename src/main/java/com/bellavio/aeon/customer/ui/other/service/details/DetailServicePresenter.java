package com.bellavio.aeon.customer.ui.other.service.details;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

/**
 * The Presenter
 *
 */
public class DetailServicePresenter extends BaseAppPresenter<DetailServiceContract.View, BaseUseCase> implements DetailServiceContract.Presenter<DetailServiceContract.View> {
}
