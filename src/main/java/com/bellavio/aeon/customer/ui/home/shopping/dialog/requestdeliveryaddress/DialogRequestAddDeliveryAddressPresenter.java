/*
 * Presenter for the add-delivery-address dialog; it adds no behaviour to the base presenter and
 * uses the plain base use case type.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.requestdeliveryaddress;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class DialogRequestAddDeliveryAddressPresenter extends BaseAppPresenter<DialogRequestAddDeliveryAddressContract.View, BaseUseCase>
        implements DialogRequestAddDeliveryAddressContract.Presenter<DialogRequestAddDeliveryAddressContract.View> {


}
