/*
 * Presenter for the error dialog; it adds nothing to BaseAppPresenter and only binds it to the
 * error contract's view type.
 */
package com.bellavio.aeon.customer.ui.popup.error;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class PopupErrorPresenter extends BaseAppPresenter<PopupErrorContract.View, BaseUseCase>
        implements PopupErrorContract.Presenter<PopupErrorContract.View>{
}
