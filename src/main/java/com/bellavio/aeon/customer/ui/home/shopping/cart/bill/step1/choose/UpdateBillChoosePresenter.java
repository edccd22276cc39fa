/*
 * Presenter for the camera-or-gallery chooser dialog. It adds no members and relies on
 * BaseAppPresenter with a plain BaseUseCase.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step1.choose;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class UpdateBillChoosePresenter extends BaseAppPresenter<UpdateBillChooseContract.View, BaseUseCase>
        implements UpdateBillChooseContract.Presenter<UpdateBillChooseContract.View> {


}
