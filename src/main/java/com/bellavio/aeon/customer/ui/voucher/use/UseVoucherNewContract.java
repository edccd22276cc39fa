/*
 * Defines the voucher deactivation exchange. The presenter receives a staff code and vouchers to
 * deactivate. It answers the view through a success callback or an error callback.
 */
package com.bellavio.aeon.customer.ui.voucher.use;

import com.bellavio.aeon.customer.ui.voucher.model.ModelVoucher;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class UseVoucherNewContract extends BaseContract {
	public interface View extends BaseView {

		void onDeactiveSuccess();

		void onDeactiveError();
	}

	public interface Presenter<V extends View> extends BasePresenter<V> {
		/**
		 * Implementations report the outcome through the view's two callbacks.
		 */
		void deactiveVoucher(int staffCode, List<ModelVoucher> vouchers);
	}

}
