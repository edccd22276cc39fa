/*
 * Presenter for the add-to-cart success sheet. It adds no behaviour to BaseAppPresenter and uses
 * the plain BaseUseCase type.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.addproducttocartsuccess;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class AddProductSuccessPresenter extends BaseAppPresenter<AddProductSuccessContract.View, BaseUseCase>
        implements AddProductSuccessContract.Presenter<AddProductSuccessContract.View> {
}
