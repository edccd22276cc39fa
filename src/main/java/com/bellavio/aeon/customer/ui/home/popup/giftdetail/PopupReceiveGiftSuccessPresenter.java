/*
 * Has no members; it implements PopupReceiveGiftAlertContract.Presenter, the same interface as
 * PopupReceiveGiftAlertPresenter, over BaseAppPresenter.
 */
package com.bellavio.aeon.customer.ui.home.popup.giftdetail;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class PopupReceiveGiftSuccessPresenter extends BaseAppPresenter<PopupReceiveGiftAlertContract.View, BaseUseCase> implements PopupReceiveGiftAlertContract.Presenter<PopupReceiveGiftAlertContract.View> {
}
