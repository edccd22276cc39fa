/*
 * Presenter for the filter bottom sheet with no members of its own; it only links the sheet's view
 * type to its use case through the base presenter.
 */
package com.bellavio.aeon.customer.ui.home.gift.my;

import com.bellavio.aeon.customer.data.usecases.UseCasePopupFilterGiftCart;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class PopupFilterGiftCartPresenter
        extends BaseAppPresenter<PopupFilterGiftCartContract.View, UseCasePopupFilterGiftCart>
        implements PopupFilterGiftCartContract.Presenter<PopupFilterGiftCartContract.View> {
}
