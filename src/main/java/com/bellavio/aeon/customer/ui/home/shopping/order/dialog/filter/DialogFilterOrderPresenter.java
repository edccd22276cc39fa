/*
 * Presenter for the filter dialog; it adds nothing to the base presenter, because the dialog keeps
 * all filter state itself.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.dialog.filter;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class DialogFilterOrderPresenter extends BaseAppPresenter<DialogFilterOrderContract.View, BaseUseCase>
        implements DialogFilterOrderContract.Presenter<DialogFilterOrderContract.View> {

}
