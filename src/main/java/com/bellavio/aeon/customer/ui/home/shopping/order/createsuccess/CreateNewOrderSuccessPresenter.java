/*
 * Presenter for the order-created screen. It adds nothing to the base presenter beyond its types
 * and the success use case.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.createsuccess;

import com.bellavio.aeon.customer.data.usecases.UseCaseCreateOrderSuccess;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class CreateNewOrderSuccessPresenter extends BaseAppPresenter<CreateNewOrderSuccessContract.View, UseCaseCreateOrderSuccess> implements CreateNewOrderSuccessContract.Presenter<CreateNewOrderSuccessContract.View> {

}
