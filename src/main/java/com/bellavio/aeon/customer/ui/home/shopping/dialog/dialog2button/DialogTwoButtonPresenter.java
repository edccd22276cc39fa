/*
 * Presenter for the two-button dialog with no logic of its own; its behaviour comes entirely from
 * BaseAppPresenter, typed with this dialog's view and the base use case.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog2button;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class DialogTwoButtonPresenter extends BaseAppPresenter<DialogTwoButtonContract.View, BaseUseCase>
        implements DialogTwoButtonContract.Presenter<DialogTwoButtonContract.View> {
}
