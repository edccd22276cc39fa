/*
 * Adds no members; the alert's presenter takes all of its behaviour from BaseAppPresenter, typed
 * to the alert's view and BaseUseCase.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.productchange;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class DialogAlertProductChangePresenter
        extends BaseAppPresenter<DialogAlertProductChangeContract.View, BaseUseCase>
        implements DialogAlertProductChangeContract.Presenter<DialogAlertProductChangeContract.View> {
}
