/*
 * Presenter for the first bill-creation step. It adds no members and takes all of its behaviour
 * from BaseAppPresenter with UseCaseCreateBillStep1.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step1;

import com.bellavio.aeon.customer.data.usecases.UseCaseCreateBillStep1;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class CreateBillStep1Presenter extends BaseAppPresenter<CreateBillStep1Contract.View, UseCaseCreateBillStep1>
        implements CreateBillStep1Contract.Presenter<CreateBillStep1Contract.View> {


}
