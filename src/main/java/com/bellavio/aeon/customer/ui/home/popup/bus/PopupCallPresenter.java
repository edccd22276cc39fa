/*
 * Presenter with no behaviour of its own, typed on PopupReceiveGiftAlertContract's View and
 * Presenter with BaseUseCase rather than on PopupCallContract.
 */
package com.bellavio.aeon.customer.ui.home.popup.bus;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.home.popup.giftdetail.PopupReceiveGiftAlertContract;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class PopupCallPresenter extends
        BaseAppPresenter<PopupReceiveGiftAlertContract.View, BaseUseCase>
        implements PopupReceiveGiftAlertContract.Presenter<PopupReceiveGiftAlertContract.View> {
}
