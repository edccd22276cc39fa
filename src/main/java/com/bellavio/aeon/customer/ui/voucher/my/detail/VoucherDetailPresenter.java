/*
 * Presenter for the voucher detail dialog, taken wholly from BaseAppPresenter with a BaseUseCase;
 * it has no members of its own.
 */
package com.bellavio.aeon.customer.ui.voucher.my.detail;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class VoucherDetailPresenter extends BaseAppPresenter<VoucherDetailContract.View, BaseUseCase> implements VoucherDetailContract.Presenter<VoucherDetailContract.View> {
}
