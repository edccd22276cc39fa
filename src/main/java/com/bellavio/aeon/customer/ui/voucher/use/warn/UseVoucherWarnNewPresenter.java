/*
 * Presenter for the message warning dialog; it adds nothing to BaseAppPresenter and only binds the
 * contract View and BaseUseCase.
 */
package com.bellavio.aeon.customer.ui.voucher.use.warn;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class UseVoucherWarnNewPresenter extends BaseAppPresenter<UseVoucherWarnNewContract.View, BaseUseCase> implements UseVoucherWarnNewContract.Presenter<UseVoucherWarnNewContract.View> {
}
