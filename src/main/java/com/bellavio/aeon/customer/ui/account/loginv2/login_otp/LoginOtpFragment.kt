/*
 * Runs the login step that checks a one-time code sent to a phone and then signs in. The confirm
 * button calls startVerify, which sends the entered code to LoginOtpViewModel.checkOTP; when the
 * checkOtp flow succeeds, onCheckOtpSuccess calls login with phone, password and the stored code,
 * and a successful login opens MainFragment. While the fragment is started, an SMS receiver fills
 * the code field. The fields phoneA, nameA and otp are set at construction, saved to a Bundle in
 * setData order, and restored only where still null.
 */
package com.bellavio.aeon.customer.ui.account.loginv2.login_otp

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.ui.account.additional_information.AdditionalInformationFragment
import com.bellavio.aeon.customer.customview.AeonButton
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.customview.OnClickListener
import com.bellavio.aeon.customer.customview.OtpView
import com.bellavio.aeon.customer.receivers.IncomingSmsReceiver
import com.bellavio.aeon.customer.ui.account.registerv2.aeonmember.otp.RegisterAeonMemberOTPContract
import com.bellavio.aeon.customer.ui.main.MainFragment
import com.bellavio.aeon.customer.ui.xbase.BaseFragment
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity
import com.bellavio.aeon.customer.utils.AppUtilsMain
import com.bellavio.aeon.customer.utils.extension.handleStateFlow
import com.bellavio.aeon.customer.utils.views.ImageUtils
import kotlinx.coroutines.flow.collect

/**
 * phone and password stay as properties for checking the code and logging in; name and otp are
 * only handed to setData in the init block.
 */
class LoginOtpFragment(
    val phone: String = "",
    val password: String = "",
    name: String = "",
    otp: String = ""
) : BaseFragment<RegisterAeonMemberOTPContract.Presenter<*>>(),
    RegisterAeonMemberOTPContract.View {


    /**
     * Bundle keys shared by setSaveData and onLoadSaveData, so both sides must use the same
     * constants.
     */
    companion object {
        private const val BUNDLE_PHONE = "BUNDLE_PHONE"
        private const val BUNDLE_NAME = "BUNDLE_NAME"
        private const val BUNDLE_OTP = "BUNDLE_OTP"

    }

    override fun provideLayout(): Int {
        return R.layout.fragment_otp_login
    }

    override fun providePresenter(): Class<RegisterAeonMemberOTPContract.Presenter<*>> {
         return RegisterAeonMemberOTPContract.Presenter::class.java
    }

    /**
     * Holds the constructor code at first, then whatever startVerify read from the field, which
     * may be null.
     */
    var otp: String? = null
    var phoneA: String? = null
    var nameA: String? = null

    /**
     * Runs after the null initializers just above, since Kotlin runs initializers and init blocks
     * in source order; placed earlier, those initializers would overwrite what setData stored.
     * Here otp, phone and name are the constructor parameters, not the properties.
     */
    init {
        setData(phone, name, otp)
    }

    /**
     * Created on first use and scoped to this fragment.
     */
    private val viewModel: LoginOtpViewModel by lazy {
        ViewModelProviders.of(this).get(LoginOtpViewModel::class.java)
    }

    /**
     * The view is looked up on each access, so it always refers to the current view. Before the
     * view exists the result is null.
     */
    internal val btnConfirm: AeonButton?
        get() = view?.findViewById<AeonButton>(R.id.btn_confirm_register)
    internal val btnResendOTP: AeonButton?
        get() = view?.findViewById<AeonButton>(R.id.btn_resend_register_otp)
    private val otpView: OtpView?
        get() = view?.findViewById<OtpView>(R.id.otpView)

    /**
     * Returns this so a caller can chain it after construction.
     */
    fun setData(phone: String, name: String, otp: String) : LoginOtpFragment {
        phoneA = phone
        nameA = name
        this.otp = otp
        return this
    }

    private val layoutContainer: LinearLayout?
        get() = view?.findViewById<LinearLayout>(R.id.llLoginOtp)

    private val tvCustomerDesPhone: AeonTextView?
        get() = view?.findViewById<AeonTextView>(R.id.tv_customer_des_phone)

    /**
     * Puts the six-digit code of an incoming SMS into the OTP field while the screen is shown.
     */
    private val smsReceiver = IncomingSmsReceiver { content ->
        IncomingSmsReceiver.findOtp(content)?.let { otpView?.setOTP(it) }
    }

    /**
     * Paired with onStop: unregistering a receiver that was never registered throws, so both calls
     * must stay in matching lifecycle callbacks.
     */
    override fun onStart() {
        super.onStart()
        requireContext().registerReceiver(smsReceiver, IncomingSmsReceiver.getFilter())
    }

    override fun onStop() {
        super.onStop()
        requireContext().unregisterReceiver(smsReceiver)
    }

    override fun setupViews(view: View) {
        layoutContainer?.let { ImageUtils.loadImageDrawable(requireActivity(), it, R.drawable.background_register) }

        headerHelper.enableHeaderNoBackground("", true)

        btnConfirm?.isEnabled = true

        // Formatting with "%s" returns the string unchanged; the phone is wrapped in b tags so
        // Html renders it bold.
        val textCustomerDesPhone = String.format(
            "%s",
            getString(R.string.verify_account_otp_notify, "<b>${AppUtilsMain.formatNumberPhone(phone)}</b>")
        )
        // FROM_HTML_MODE_COMPACT needs API 24 (N); older devices use the single-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvCustomerDesPhone?.setText(
                Html.fromHtml(
                    textCustomerDesPhone,
                    Html.FROM_HTML_MODE_COMPACT
                )
            )
        } else {
            tvCustomerDesPhone?.setText(Html.fromHtml(textCustomerDesPhone))
        }

        btnConfirm?.setOnClickListener(object : OnClickListener() {
            override fun onDelayedClick(v: View) {
                startVerify()
            }
        })

        btnResendOTP?.setOnClickListener(object : OnClickListener() {
            override fun onDelayedClick(v: View) {
                // Resend uses phoneA, while checking and login use the constructor phone.
                phoneA?.let {
                    viewModel.getOtp(it)
                }
            }
        })

    }

    override fun beginFlow(view: View) {
        // Each collector pauses while the fragment is not resumed, so navigation and popups only
        // happen when it is on screen.
        lifecycleScope.launchWhenResumed {
            viewModel.login.collect {
                it.handleStateFlow({
                    // The flag is set before switching to the main screen.
                    ContainerActivity.isLoginDone = true
                    makeNewScreenFlow(MainFragment.newInstance())
                }, {
                    showErrorPopup(it.message ?: "")
                })
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.resentOtp.collect {
                it.handleStateFlow({
                    btnConfirm?.isEnabled = true
                    showSuccessPopup(resources.getString(R.string.message_sent_otp))
                }, {
                    // On failure only the resend button is re-enabled, and the error message is
                    // shown.
                    btnResendOTP?.isEnabled = true
                    showSuccessPopup(it.message)
                })
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.checkOtp.collect {
                it.handleStateFlow({
                    onCheckOtpSuccess()
                }, {
                    // Any failed check is shown as a code mismatch.
                    onOTPNotMatch()
                })
            }
        }
    }



    /**
     * The code is read before clearOTP because login later needs it; with an empty field no check
     * is sent and otp becomes null.
     */
    fun startVerify() {
        otpView?.getOTP()?.let {
            viewModel.checkOTP(phone, it)
        }

        otp = otpView?.getOTP()
        otpView?.clearOTP()
    }

    override fun onCheckOtpSuccess() {
        // A null otp is sent as an empty string.
        viewModel.login(phone, password, otp ?: "")
    }

    override fun onOTPEmpty() {
        showErrorPopup(getString(R.string.message_register_otpcode_blank))
    }

    override fun onOTPNotMatch() {
        showErrorPopup(getString(R.string.message_register_otpcode_lessthan6character))
    }

    override fun onGetOtpSuccess(otpCode: String) {
        btnConfirm?.isEnabled = true
        showSuccessPopup(resources.getString(R.string.message_sent_otp))
    }

    override fun onGetOtpError() {
        btnResendOTP?.isEnabled = true
    }

    override fun needToUpdateInformation() {
        goToScreen(AdditionalInformationFragment.newInstance(phone, getName(), otp))
    }

    override fun setupNavigationTitle() {

    }

    /**
     * Saves the constructor phone rather than phoneA.
     */
    override fun setSaveData(): Bundle {
        val bundle = Bundle()
        bundle.putString(BUNDLE_PHONE, phone)
        bundle.putString(BUNDLE_NAME, getName())
        bundle.putString(BUNDLE_OTP, otp)

        return bundle
    }

    /**
     * Only fields that are still null take the saved values, so data already set through setData
     * is kept; for example, otp is null after a verify attempt with no code and is then restored.
     */
    override fun onLoadSaveData(data: Bundle) {
        super.onLoadSaveData(data)
        if (phoneA == null) phoneA = data.getString(BUNDLE_PHONE)
        if (nameA == null) nameA = data.getString(BUNDLE_NAME)
        if (otp == null) otp = data.getString(BUNDLE_OTP)
    }

}
