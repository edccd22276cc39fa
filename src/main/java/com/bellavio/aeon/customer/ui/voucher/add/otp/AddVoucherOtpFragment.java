/*
 * Shows what the voucher exchange costs, read from static values on AddVoucherContainerFragment,
 * and collects an OTP for the presenter to check. On a fresh screen beginFlow asks the presenter
 * to fetch an OTP. The typed text is kept in otp on view stop and in the saved bundle, so
 * returning restores it instead of fetching again. refresh only raises a flag, and the next
 * onViewStart reruns setupViews and beginFlow. A passed check posts AddVoucherEvent, while cancel
 * posts a page change.
 */
package com.bellavio.aeon.customer.ui.voucher.add.otp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.customview.OtpView;
import com.bellavio.aeon.customer.ui.voucher.add.container.AddVoucherContainerFragment;
import com.bellavio.aeon.customer.ui.voucher.add.container.AddVoucherEvent;
import com.bellavio.aeon.customer.ui.voucher.add.container.ChangePageEvent;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.data.StringUtil;
import com.bellavio.aeon.customer.utils.functions.MessageUtils;

public class AddVoucherOtpFragment extends BaseFragment<AddVoucherOtpContract.Presenter> implements AddVoucherOtpContract.View {
    @BindView(R.id.textContent)
    TextView textContent;
    @BindView(R.id.textScoreLeft)
    TextView textScoreLeft;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.buttonConfirm)
    Button buttonConfirm;
    @BindView(R.id.otpView)
    OtpView otpView;
    @BindView(R.id.buttonResend)
    AeonButton buttonResend;

    /**
     * Holds the typed OTP across view stop and saved state. It stays null until restored, so
     * beginFlow requests an OTP on a fresh screen or when the kept value is empty.
     */
    private String otp;
    /**
     * Set by refresh and consumed once by the next onViewStart.
     */
    private boolean isRefresh;

    public static AddVoucherOtpFragment newInstance() {
        return new AddVoucherOtpFragment();
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_voucher_add_otp;
    }

    @Override
    protected Class<AddVoucherOtpContract.Presenter> providePresenter() {
        return AddVoucherOtpContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {
    }

    @Override
    protected void setStatusBarColor() {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void setupViews(View view) {
        // Builds the summary from the container's change score formatted by
        // StringUtil.getNumberText, the voucher count, the current type's title (empty when
        // currentType is null) and the money unit string appended last.
        textContent.setText(getString(R.string.add_voucher_otp_content, StringUtil.getNumberText(Long.valueOf(AddVoucherContainerFragment.getChangeScore())), String.valueOf(AddVoucherContainerFragment.getCount())) + " " + (AddVoucherContainerFragment.currentType == null ? "" : AddVoucherContainerFragment.currentType.title) + getString(R.string.popup_redeemvoucher_money_unit));
        textScoreLeft.setText(getString(R.string.popup_redeemvoucher_title_remainpoint) + " " + StringUtil.getNumberText(Long.valueOf(AddVoucherContainerFragment.getLeftScore())));

        // Clears the entry first, so a rerun from refresh starts blank unless a kept otp is
        // restored below.
        otpView.setOTP(null);

        buttonCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // Cancelling posts a change back to the number page.
                postEvent(new ChangePageEvent(AddVoucherContainerFragment.PAGE_NUMBER));
            }
        });
        buttonConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                startVerify();
            }
        });
        buttonResend.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                getPresenter().getOtp();
            }
        });


        if (otp != null && otp.length() > 0) {
            otpView.setOTP(otp);
        }
    }

    @Override
    protected void beginFlow(View view) {
        // Fetching is skipped when typed text was kept, so restoring state or coming back to the
        // page does not request another OTP.
        if (otp == null || otp.length() == 0) {
            getPresenter().getOtp();
        }
    }

    public void refresh() {
        isRefresh = true;
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // The flag is cleared before the rerun, so one refresh call gives one rebuild and, when no
        // text is kept, one fetch.
        if (isRefresh){
            isRefresh = false;
            setupViews(getView());
            beginFlow(getView());
        }
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        // Captures the typed text at stop; setSaveData and the empty check in beginFlow both read
        // this value.
        otp = otpView.getOTP();
    }


    /**
     * Checks run in order: empty text shows the blank message, and a length other than
     * getOTPLength shows the mismatch message (for example 4 characters against 6). Only a
     * full-length entry reaches checkOtp.
     */
    private void startVerify() {
        if (otpView.getOTP().length() == 0) {
            onOtpEmpty();
        } else if (otpView.getOTP().length() != otpView.getOTPLength()) {
            onOTPNotMatch();
        } else {
            getPresenter().checkOtp(otpView.getOTP());
        }
    }


    private void onOtpEmpty() {
        showMessage(getString(R.string.message_redeemvoucher_otpcode_blank), MessageUtils.ERROR_CODE);
    }

    @Override
    public void onGetOtpSuccess(String otp) {
        // Either fetch outcome enables resend, so the user can ask again after a failure too.
        buttonResend.setEnabled(true);
    }

    @Override
    public void onGetOtpError() {
        buttonResend.setEnabled(true);
    }

    @Override
    public void onCheckOtpSuccess() {
        // Moves the flow on by posting AddVoucherEvent; the presenter calls this only when the
        // check response's message equals valid.
        postEvent(new AddVoucherEvent());
    }

    public void onOTPNotMatch() {
        showMessage(getString(R.string.message_redeemvoucher_otpcode_lessthan6character), MessageUtils.ERROR_CODE);
    }

    @Override
    protected Bundle setSaveData() {
        // Writes the OTP key only for non-empty text. onLoadSaveData reads the same key, and
        // Bundle.getString gives null when it is absent, which makes beginFlow fetch again.
        Bundle bundle = new Bundle();
        if (otp != null && otp.length() > 0) {
            bundle.putString("OTP", otp);
        }
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle bundle) {
        super.onLoadSaveData(bundle);
        otp = bundle.getString("OTP");
    }
}
