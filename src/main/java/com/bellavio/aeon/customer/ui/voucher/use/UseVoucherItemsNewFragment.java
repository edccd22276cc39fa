/*
 * Walks through a list of vouchers one at a time, showing each barcode with an "n/total" counter
 * and that voucher's own amount. Each Done press deactivates only the current voucher through the
 * presenter. Success advances to the next position, or leaves the screen after the last one.
 * Failure shows Done again for a retry. The current position is saved with the staff code and
 * list, so a restored screen resumes at the same voucher.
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
import com.bellavio.aeon.customer.utils.functions.WebUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class UseVoucherItemsNewFragment extends BaseFragment<UseVoucherNewContract.Presenter> implements UseVoucherNewContract.View {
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
	@BindView(R.id.myContainer)
	ViewGroup myContainer;

	BarCodeRender barCodeRender = new AppBarCodeRender();

	private int staffCode;
	/**
	 * Advances by one only in onDeactiveSuccess. It is saved and restored through the bundle.
	 */
	private int currentPosition = 0;
	private boolean isBack;

	private ModelListVoucher modelListVoucher = new ModelListVoucher();

	public static UseVoucherItemsNewFragment newInstance(List<ModelVoucher> voucherList) {
		return new UseVoucherItemsNewFragment().setVouchers(voucherList);
	}

	public UseVoucherItemsNewFragment setVouchers(List<ModelVoucher> voucherList) {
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
		AnalyticsHelper.trackScreen(myActivity(), "USE_SINGLE_VOUCHER");

		headerHelper.enableHeader(getString(R.string.scan_voucher_header_text_items));
		headerHelper.hideHeaderLeftButton();

		// Hidden until the first render callback shows it.
		buttonDone.setVisibility(View.INVISIBLE);

		buttonDone.setOnClickListener(new OnClickListener() {
			@Override
			public void onDelayedClick(View view) {
				modelListVoucher.scanDone(currentPosition);
				deActiveCurrentVoucher();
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
	 * Done is hidden before the request, so the same voucher cannot be sent twice while waiting.
	 * onDeactiveError shows it again. The request carries a one-element list holding the current
	 * voucher.
	 */
	private void deActiveCurrentVoucher() {
		// Just deactive one
		buttonDone.setVisibility(View.INVISIBLE);
		List<ModelVoucher> voucherDeactive = new ArrayList<>();
		voucherDeactive.add(modelListVoucher.get(currentPosition));
		getPresenter().deactiveVoucher(staffCode, voucherDeactive);
	}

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
		// Example: position 1 of 3 vouchers gives "2/3", which is wrapped in bold tags below.
		String number = String.format("%d/%d", position + 1, modelListVoucher.size());
		// Unlike the group screen, the amount comes from the voucher at this position.
		String strMoney = StringUtil.getNumberText(modelListVoucher.getValue(position)) + getString(R.string.money_unit);
		String htmlText = getString(R.string.use_voucher_title_items, "<b>" + number + "</b>", strMoney);
		// Converts the HTML so the bold counter renders as formatting rather than literal tags.
		textGuide.setText(WebUtils.getTextFromHtml(htmlText));
		buttonDone.setVisibility(View.INVISIBLE);
		buttonDone.setText(getString(R.string.use_voucher_button_text_continue));
		if (position == modelListVoucher.size() - 1) {
			buttonDone.setText(getString(R.string.scanvoucher_button_done));
		}
		ModelVoucher voucher = modelListVoucher.get(position);
		// Without a voucher or barcode nothing is rendered, and Done stays hidden.
		if (voucher == null || voucher.barcode == null) {
			return;
		}
		textBarcode.setText(voucher.barcode);
		textBarcode.setVisibility(View.INVISIBLE);
		barCodeRender.render(voucher.barcode, 0, 1500, 500);
	}

	private void doOnScanComplete() {
		showWarnDialog(getString(R.string.MESSAGE_CANCEL_USING_THE_VOUCHER));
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

	/**
	 * Runs once per deactivated voucher.
	 */
	@Override
	public void onDeactiveSuccess() {
		// Post event
		postStickyEvent(new UseVoucherEvent.List());
		postStickyEvent(new UseVoucherEvent.Point());
		postStickyEvent(new UseVoucherEvent.My());
		// Next to next item or goback
		if (currentPosition < modelListVoucher.size() - 1) {
			currentPosition++;
			showBarcodeAtPosition(currentPosition);
		} else {
			goBack();
		}
	}

	@Override
	public void onDeactiveError() {
		// Reveals Done and the barcode text again so the same voucher can be retried.
		showButton();
	}

	@Override
	protected Bundle setSaveData() {
		Bundle bundle = new Bundle();
		bundle.putInt("STAFF_CODE", staffCode);
		bundle.putSerializable("VOUCHERS", modelListVoucher);
		bundle.putInt("CURRENT_POSITION", currentPosition);
		return bundle;
	}

	@Override
	protected void onLoadSaveData(Bundle data) {
		super.onLoadSaveData(data);
		staffCode = data.getInt("STAFF_CODE");
		modelListVoucher = (ModelListVoucher) data.getSerializable("VOUCHERS");
		// Falls back to 0 when the key is absent.
		currentPosition = data.getInt("CURRENT_POSITION", 0);
	}

	@Override
	protected boolean onBackPressed() {
		isBack = true;
		doOnScanComplete();
		return true;
	}

	private void showWarnDialog(String message) {
		// Only return code 1 leaves. Any other code stays on the current voucher.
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
