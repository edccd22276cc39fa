/*
 * Declares the view and presenter pair for the voucher number page. Neither interface adds
 * anything to the base contract types.
 */
package com.bellavio.aeon.customer.ui.voucher.add.number;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class AddVoucherNumberContract extends BaseContract {

	public interface View extends BaseView {
	}

	public interface Presenter<V extends View> extends BasePresenter<V> {
	}

}
