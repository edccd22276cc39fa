/*
 * Presenter for the one-button dialog with no logic of its own; all behaviour comes from
 * BaseAppPresenter, typed with this dialog's view and the base use case.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog1button;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class DialogOneButtonPresenter extends BaseAppPresenter<DialogOneButtonContract.View, BaseUseCase>
        implements DialogOneButtonContract.Presenter<DialogOneButtonContract.View> {
}
