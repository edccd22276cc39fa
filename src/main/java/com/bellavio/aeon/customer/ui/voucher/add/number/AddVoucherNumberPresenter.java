/*
 * Presenter for the voucher number page with no behaviour of its own. Everything comes from
 * BaseAppPresenter with a plain BaseUseCase.
 */
package com.bellavio.aeon.customer.ui.voucher.add.number;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class AddVoucherNumberPresenter extends BaseAppPresenter<AddVoucherNumberContract.View, BaseUseCase> implements AddVoucherNumberContract.Presenter<AddVoucherNumberContract.View> {
}
