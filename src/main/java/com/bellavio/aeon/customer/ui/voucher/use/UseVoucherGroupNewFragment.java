/*
 * Shows the barcodes of a group of vouchers and then deactivates the whole group in one request.
 * beginFlow renders position 0. The Done button marks the current voucher scanned and jumps
 * straight to the last index. A press on the last index sends every voucher to the presenter. Each
 * barcode bitmap arrives through the single renderer callback set in setupBarcode, and that
 * callback reveals Done and the barcode text. A successful deactivation posts refresh events and
 * leaves the screen. Back and textBack open a warning dialog instead.
 */
package com.bellavio.aeon.customer.ui.voucher.use;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.firebase.analytics.AnalyticsHelper;
import com.bellavio.aeon.customer.lib.barcode.render.AppBarCodeRender;
import com.bellavio.aeon.customer.lib.barcode.render.BarCodeRender;
import com.bellavio.aeon.customer.lib.barcode.render.BarCodeRenderCallBack;
import com.bellavio.aeon.customer.ui.voucher.model.ModelListVoucher;
import com.bellavio.aeon.customer.ui.voucher.model.ModelVoucher;
import com.bellavio.aeon.customer.ui.voucher.use.warn.UseVoucherWarnNewFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.data.StringUtil;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.List;

public class UseVoucherGroupNewFragment extends BaseFragment<UseVoucherNewContract.Presenter> implements UseVoucherNewContract.View {
	@BindView(R.id.buttonDone)
	Button buttonDone;
	@BindView(R.id.textBack)
	View textBack;
	@BindView(R.id.imageBarcode)
	ImageView imageBarcode;
	@BindView(R.id.textBarcode)
	TextView textBarcode;
	@BindView(R.id.textGuide)
	TextView textGuide;
	@BindView(R.id.textCountGroup)
	TextView textCountGroup;
	@BindView(R.id.myContainer)
	ViewGroup myContainer;

	/**
	 * One renderer serves every position, and its callback is set once in setupBarcode, so each
	 * render result updates the same image and button.
	 */
	BarCodeRender barCodeRender = new AppBarCodeRender();

	private int staffCode;
	/**
	 * Index into modelListVoucher of the barcode on screen. In this group flow it only moves from
	 * 0 straight to the last index.
	 */
	private int currentPosition = 0;
	private boolean isBack;

	private ModelListVoucher modelListVoucher = new ModelListVoucher();

	public static UseVoucherGroupNewFragment newInstance(List<ModelVoucher> voucherList) {
		return new UseVoucherGroupNewFragment().setVouchers(voucherList);
	}

	/**
	 * Stores the given list in the model and returns this, so newInstance can chain it.
	 */
	public UseVoucherGroupNewFragment setVouchers(List<ModelVoucher> voucherList) {
		this.modelListVoucher.vouchers = voucherList;
		return this;
	}

	@Override
	protected Class<UseVoucherNewContract.Presenter> providePresenter() {
		return UseVoucherNewContract.Presenter.class;
	}

	@Override
	protected int provideLayout() {
		return R.layout.fragment_voucher_use_new;
	}

	@Override
	protected void setupViews(View view) {
		AnalyticsHelper.trackScreen(myActivity(), "USE_GROUP_VOUCHER");

		headerHelper.enableHeader(getString(R.string.scan_voucher_header_text_group));
		headerHelper.hideHeaderLeftButton();

		// Done stays hidden until a render callback fires, so it cannot be pressed before a
		// barcode (or render error) has appeared.
		buttonDone.setVisibility(View.INVISIBLE);
		textCountGroup.setVisibility(View.VISIBLE);

		buttonDone.setOnClickListener(new OnClickListener() {
			@Override
			public void onDelayedClick(View view) {
				modelListVoucher.scanDone(currentPosition);
				// Example with 3 vouchers: the first press marks 0 scanned, 0 < 2 so position
				// jumps to 2. The next press marks 2 and, since 2 is not < 2, sends all 3. With a
				// single voucher the first press sends it.
				if (currentPosition < modelListVoucher.size() - 1) {
					// Jump to the last voucher
					currentPosition = modelListVoucher.size() - 1;
					showBarcodeAtPosition(currentPosition);
				} else {
					// All are done, deactive all vouchers
					isBack = false;
					getPresenter().deactiveVoucher(staffCode, modelListVoucher.vouchers);
				}
			}
		});
		textBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onDelayedClick(View view) {
				isBack = true;
				doOnScanComplete();
			}
		});
		setupBarcode();
	}

	/**
	 * Both outcomes reveal Done, so a failed render still lets the user continue. Any exception
	 * thrown while loading the bitmap or changing visibility is discarded.
	 */
	private void setupBarcode() {
		barCodeRender.setCallBack(new BarCodeRenderCallBack() {
			@Override
			public void onSuccess(Bitmap bitmap) {
				try {
					ImageUtils.loadImage(imageBarcode, bitmap);
					showButton();
				} catch (Exception ignored) {
				}

			}

			@Override
			public void onError(String message) {
				AppLogger.error(message);
				try {
					showButton();
				} catch (Exception ignored) {
				}
			}
		});
	}

	private void showButton() {
		TransitionManager.beginDelayedTransition(myContainer);
		buttonDone.setVisibility(View.VISIBLE);
		textBarcode.setVisibility(View.VISIBLE);
	}

	private void showBarcodeAtPosition(int position) {
		// The amount always comes from the last voucher, whatever the position. The guide shows
		// the group size and that amount.
		String strMoney = StringUtil.getNumberText(modelListVoucher.getValue(modelListVoucher.size() - 1)) + getString(R.string.money_unit);
		textGuide.setText(getString(R.string.use_voucher_title_group, String.valueOf(modelListVoucher.size()), strMoney));
		// At position 0 the count label keeps its layout text. Any later position switches it to
		// the last-serial text.
		if (position > 0) {
			textCountGroup.setText(getString(R.string.use_voucher_group_last_serial));
		}
		buttonDone.setVisibility(View.INVISIBLE);
		buttonDone.setText(getString(R.string.use_voucher_button_text_continue));
		if (position == modelListVoucher.size() - 1) {
			buttonDone.setText(getString(R.string.scanvoucher_button_done));
		}
		ModelVoucher voucher = modelListVoucher.get(position);
		// With no voucher or barcode the method returns before rendering. No callback fires, so
		// Done stays hidden from the line above.
		if (voucher == null || voucher.barcode == null) {
			return;
		}
		textBarcode.setText(voucher.barcode);
		textBarcode.setVisibility(View.INVISIBLE);
		barCodeRender.render(voucher.barcode, 0, 1500, 500);
	}

	private void doOnScanComplete() {
		showWarnDialog(getString(R.string.use_voucher_popup_title_group));
	}

	@Override
	protected void setupNavigationTitle() {
		// Do nothing
	}

	@Override
	protected void beginFlow(View view) {
		// Start with first code
		showBarcodeAtPosition(currentPosition);
	}

	@Override
	public void onDeactiveSuccess() {
		// Post event
		postStickyEvent(new UseVoucherEvent.List());
		postStickyEvent(new UseVoucherEvent.Point());
		postStickyEvent(new UseVoucherEvent.My());

		goBack();
	}

	/**
	 * Nothing is done on failure. Done was not hidden before the group request, so it stays
	 * visible for another press.
	 */
	@Override
	public void onDeactiveError() {

	}

	@Override
	protected Bundle setSaveData() {
		Bundle bundle = new Bundle();
		bundle.putInt("STAFF_CODE", staffCode);
		bundle.putSerializable("VOUCHERS", modelListVoucher);
		return bundle;
	}

	@Override
	protected void onLoadSaveData(Bundle data) {
		super.onLoadSaveData(data);
		staffCode = data.getInt("STAFF_CODE");
		modelListVoucher = (ModelListVoucher) data.getSerializable("VOUCHERS");
	}

	@Override
	protected boolean onBackPressed() {
		isBack = true;
		doOnScanComplete();
		return true;
	}

	private void showWarnDialog(String message) {
		// Only return code 1 from the warning dialog leaves the screen. Any other code keeps the
		// user on the barcode.
		showDialog(UseVoucherWarnNewFragment.newInstance(message, (returnCode, data) -> {
			if (returnCode == 1) {
				goBack();
			}
		}));
	}

	private void goBack() {
		forceMoveBack();
	}
}
