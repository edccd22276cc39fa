/*
 * Event popup presenter with no behaviour of its own, only binding its view type to
 * UseCasePopupEvent.
 */
package com.bellavio.aeon.customer.ui.home.popup;

import com.bellavio.aeon.customer.data.usecases.UseCasePopupEvent;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class PopupEventPresenter extends
        BaseAppPresenter<PopupEventContract.View, UseCasePopupEvent>
        implements PopupEventContract.Presenter<PopupEventContract.View> {
}
