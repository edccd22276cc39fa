/*
 * Adds no members; all of its behaviour comes from BaseAppPresenter, typed to the three-button
 * dialog's view and BaseUseCase.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog3button;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class DialogThreeButtonPresenter
        extends BaseAppPresenter<DialogThreeButtonContract.View, BaseUseCase>
        implements DialogThreeButtonContract.Presenter<DialogThreeButtonContract.View> {
}
