/*
 * Presenter for the clear-cart dialog. It adds no behaviour to BaseAppPresenter and uses the plain
 * BaseUseCase type.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.clearcart;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class DialogClearCartPresenter extends BaseAppPresenter<DialogClearCartContract.View, BaseUseCase>
        implements DialogClearCartContract.Presenter<DialogClearCartContract.View> {
}
