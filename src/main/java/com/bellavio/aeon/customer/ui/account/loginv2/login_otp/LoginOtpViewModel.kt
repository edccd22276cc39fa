/*
 * Drives the OTP login screen by publishing three StateFlows, one each for login, OTP resend and
 * OTP check, alongside the shared _isLoading flag. login sends the phone in SMS form, the encoded
 * password, the FCM token and the OTP. On success it chains the profile cache save, then the token
 * save, then stores the user name, full name and code, registers the device for notifications, and
 * only then publishes SUCCESS. Server errors publish FAIL with the message, and for login also the
 * error code.
 */
package com.bellavio.aeon.customer.ui.account.loginv2.login_otp

import com.bellavio.aeon.customer.data.AppDataManager
import com.bellavio.aeon.customer.data.DataCallBack
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack
import com.bellavio.aeon.customer.data.helpers.network.response.auth.LoginResponse
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPCheckResponse
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPResponse
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse
import com.bellavio.aeon.customer.di.DataProvider
import com.bellavio.aeon.customer.ui.xbase.BaseViewModel
import com.bellavio.aeon.customer.utils.data.EncodeUtils
import com.bellavio.aeon.customer.utils.extension.RepoState
import com.bellavio.aeon.customer.utils.extension.UiState
import com.bellavio.aeon.customer.utils.functions.PhoneUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LoginOtpViewModel : BaseViewModel() {
    /**
     * Holds a default UiState until the first call, so observers should skip that initial value.
     */
    private val _login = MutableStateFlow(UiState<LoginResponse>())
    val login: StateFlow<UiState<LoginResponse>> = _login

    private val _resentOtp = MutableStateFlow(UiState<OTPResponse>())
    val resentOtp: StateFlow<UiState<OTPResponse>> = _resentOtp

    private val _checkOtp = MutableStateFlow(UiState<Boolean>())
    val checkOtp: StateFlow<UiState<Boolean>> = _checkOtp

    fun login(phone: String, password: String,otp:String) {
        // Cleared only in the innermost prefs success or in onError, so the prefs callbacks must
        // reach onSuccess for loading to end on a good login.
        _isLoading.value=true
        api.login(PhoneUtils.getSmsNumber(phone), EncodeUtils.encodePassWord(password), DataProvider.providePrefs().getFCMToken(),otp,
            object : DataCallBack<LoginResponse>() {
                override fun onSuccess(loginResponse: LoginResponse?, message: String?) {
                    // The !! throws if the server sends no body. The token is saved only after the
                    // profile cache save reports success.
                    DataProvider.providePrefs().saveCache(loginResponse!!.loginUser, ProfileResponse::class.java, object : PrefsCallBack<ProfileResponse>() {
                        override fun onSuccess(response: ProfileResponse) {
                            DataProvider.providePrefs().saveLoginToken(loginResponse.token, object : PrefsCallBack<Any>() {
                                override fun onSuccess(token: Any) {
                                    DataProvider.providePrefs().saveUserName(phone,null)
                                    // Falls back to an empty full name when the response has no
                                    // user.
                                    DataProvider.providePrefs().saveFullName( if(loginResponse.loginUser!=null) loginResponse.loginUser.fullName else "")
                                    if(loginResponse.loginUser!=null) DataProvider.providePrefs().saveUserCode(loginResponse.loginUser.code,null)
                                    (DataProvider.provideDataManager() as AppDataManager).registerNotificationForDevice()
                                    // Published after the prefs writes, so an observer that reads
                                    // prefs on SUCCESS finds the token and profile already stored.
                                    _login.value = UiState(RepoState.SUCCESS, loginResponse)
                                    _isLoading.value=false

                                }

                            })
                        }


                    })

                }

                override fun onError(throwable: Throwable?, message: String?, code: Int) {
                    super.onError(throwable, message, code)
                    _login.value = UiState(RepoState.FAIL, message = message, errorCode = code)
                    _isLoading.value=false
                }

            })
    }

    fun getOtp(phoneNumber:String) {
        // getOtp leaves _isLoading unchanged, and its failure state carries no error code.
        DataProvider.provideApi().getOTP(4, phoneNumber,object : DataCallBack<OTPResponse>() {
            override fun onSuccess(response: OTPResponse, message: String) {
                 _resentOtp.value = UiState(RepoState.SUCCESS, data = response)
            }

            override fun onError(throwable: Throwable?, message: String?, code: Int) {
                super.onError(throwable, message, code)
                _resentOtp.value = UiState(RepoState.FAIL, message = message)
            }

        })
    }

    fun checkOTP(phone: String, code: String) {
        _isLoading.value=true
        DataProvider.provideApi().checkOTP(phone,code, object: DataCallBack<OTPCheckResponse>() {
            override fun onSuccess(response: OTPCheckResponse, message: String) {
                _isLoading.value=false
                // The success state carries true. The failure state below carries false with no
                // message, so the screen can only show a generic error.
                _checkOtp.value = UiState(RepoState.SUCCESS, true)
            }

            override fun onError(throwable: Throwable, message: String, code: Int) {
                super.onError(throwable, message, code)
                _isLoading.value = false
                _checkOtp.value= UiState(RepoState.FAIL, false)
            }

        })
    }
}
