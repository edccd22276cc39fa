/*
 * Presenter for the number-choice dialog; it adds nothing to BaseAppPresenter and only binds the
 * contract View and BaseUseCase.
 */
package com.bellavio.aeon.customer.ui.voucher.use.number;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class UseVoucherNumberPresenter extends BaseAppPresenter<UseVoucherNumberContract.View, BaseUseCase> implements UseVoucherNumberContract.Presenter<UseVoucherNumberContract.View> {
}
