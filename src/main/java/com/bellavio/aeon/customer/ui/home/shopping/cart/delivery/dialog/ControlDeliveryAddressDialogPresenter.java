/*
 * Presenter for the address actions sheet; it adds nothing to BaseAppPresenter and only satisfies
 * the contract with the base use case type.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.dialog;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class ControlDeliveryAddressDialogPresenter extends BaseAppPresenter<ControlDeliveryAddressDialogContract.View, BaseUseCase>
    implements ControlDeliveryAddressDialogContract.Presenter<ControlDeliveryAddressDialogContract.View> {
}
