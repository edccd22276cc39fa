/*
 * Presenter for the navigation popup with no logic of its own; all its behaviour comes from
 * BaseAppPresenter with BaseUseCase.
 */
package com.bellavio.aeon.customer.ui.popup.directional;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class PopupNavigationPresenter extends BaseAppPresenter<PopupNavigationContract.View, BaseUseCase>
        implements PopupNavigationContract.Presenter<PopupNavigationContract.View> {
}
