/*
 * Presenter for the confirm dialog that adds nothing of its own; all behaviour comes from
 * BaseAppPresenter, typed with the plain BaseUseCase.
 */
package com.bellavio.aeon.customer.ui.account.register.detail.confirm;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class RegisterConfirmPresenter extends BaseAppPresenter<RegisterConfirmContract.View, BaseUseCase> implements RegisterConfirmContract.Presenter<RegisterConfirmContract.View> { }
