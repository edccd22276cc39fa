/*
 * Presenter for the out-of-stock dialog; it adds no behaviour to the base presenter and uses the
 * plain base use case type.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.productoutstock;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class DialogProductOutStockPresenter extends BaseAppPresenter<DialogProductOutStockContract.View, BaseUseCase>
        implements DialogProductOutStockContract.Presenter<DialogProductOutStockContract.View> {


}
