/*
 * Sends the barcodes of the given vouchers to the use case in one request and forwards the result
 * to the view. A result is delivered only while a view is attached and not stopped. Otherwise a
 * flag keeps it pending, and onViewStart replays it.
 */
package com.bellavio.aeon.customer.ui.voucher.use;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.DeactiveVoucherResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseUseVoucher;
import com.bellavio.aeon.customer.ui.voucher.model.ModelVoucher;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.ArrayList;
import java.util.List;

public class UseVoucherNewPresenter extends BaseAppPresenter<UseVoucherNewContract.View, UseCaseUseVoucher> implements UseVoucherNewContract.Presenter<UseVoucherNewContract.View> {

	private boolean isDeactiveSuccess = false;
	private boolean isDeactiveError = false;

	@Override
	public void deactiveVoucher(int staffCode, List<ModelVoucher> vouchers) {
		// A call made while a request is loading is dropped silently, and the view gets no
		// callback for it.
		if (isLoadingData) {
			return;
		}
		// Nothing is sent for a null or empty list, so no callback reaches the view.
		if (vouchers == null || vouchers.isEmpty()) {
			return;
		}
		showLoading(true);
		getUseCase().deactiveVoucher(staffCode, getBarcodeList(vouchers), handleCallBack(true, new DataCallBack<DeactiveVoucherResponse>() {
			@Override
			public void onSuccess(DeactiveVoucherResponse data, String message) {
				// The flag is set before delivery and cleared only once the view receives it.
				isDeactiveSuccess = true;
				onDeactiveSuccess();
			}

			@Override
			public void onError(Throwable error, String message, int statusCode) {
				super.onError(error, message, statusCode);
				isDeactiveError = true;
				onDeactiveError();
			}
		}));
	}

	private void onDeactiveError() {
		if (getView() == null) {
			return;
		}
		// A stopped view keeps the flag set, and onViewStart delivers it later.
		if (isViewStop()) {
			return;
		}
		getView().onDeactiveError();
		isDeactiveError = false;
	}

	private void onDeactiveSuccess() {
		if (getView() == null) {
			return;
		}
		if (isViewStop()) {
			return;
		}
		getView().onDeactiveSuccess();
		isDeactiveSuccess = false;
	}

	/**
	 * Keeps the vouchers' order, one barcode per voucher, including any null barcode.
	 */
	private List<String> getBarcodeList(List<ModelVoucher> vouchers) {
		List<String> barcodes = new ArrayList<>();
		for (ModelVoucher voucher : vouchers) {
			barcodes.add(voucher.barcode);
		}
		return barcodes;
	}

	@Override
	public void onViewStart() {
		super.onViewStart();
		if (isDeactiveSuccess) {
			onDeactiveSuccess();
		}
		if (isDeactiveError) {
			onDeactiveError();
		}
	}
}
