/*
 * Presenter for the count warning dialog; it adds nothing to BaseAppPresenter and only binds the
 * contract View and BaseUseCase.
 */
package com.bellavio.aeon.customer.ui.voucher.use.warn;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class UseVoucherWarnPresenter extends BaseAppPresenter<UseVoucherWarnContract.View, BaseUseCase> implements UseVoucherWarnContract.Presenter<UseVoucherWarnContract.View> {
}
