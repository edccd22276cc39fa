/*
 * Presenter for the success dialog; it adds nothing to BaseAppPresenter and only binds it to the
 * success contract's view type.
 */
package com.bellavio.aeon.customer.ui.popup.success;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class PopupSuccessPresenter extends BaseAppPresenter<PopupSuccessContract.View, BaseUseCase>
        implements PopupSuccessContract.Presenter<PopupSuccessContract.View>{
}
