/*
 * Carries no logic; it implements the receive-gift alert Presenter interface on top of
 * BaseAppPresenter and BaseUseCase.
 */
package com.bellavio.aeon.customer.ui.home.popup.giftdetail;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class PopupReceiveGiftAlertPresenter extends BaseAppPresenter<PopupReceiveGiftAlertContract.View, BaseUseCase> implements PopupReceiveGiftAlertContract.Presenter<PopupReceiveGiftAlertContract.View> {
}
