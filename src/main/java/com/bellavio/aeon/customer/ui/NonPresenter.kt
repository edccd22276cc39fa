/*
 * Presenter for the empty Non contract; all behavior comes from BaseAppPresenter.
 */
package com.bellavio.aeon.customer.ui

import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter

class NonPresenter :
    BaseAppPresenter<NonContract.View, NonUseCase>(),
    NonContract.Presenter<NonContract.View> {

}
