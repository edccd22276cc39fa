/*
 * Checks the address fields from the form, reports only the first empty one to the view as a
 * numeric error code, and on success builds an UpdateInfoParam that it keeps in a field.
 * addInformation then sends that stored param through the use case and passes the result back to
 * the view. Every callback to the view is skipped while the view is null or stopped.
 * checkInputData must succeed before addInformation is called, because until then the lateinit
 * param is unset and reading it throws.
 */
package com.bellavio.aeon.customer.ui.account.additional_information

import android.text.TextUtils
import com.bellavio.aeon.customer.data.DataCallBack
import com.bellavio.aeon.customer.data.helpers.network.param.auth.UpdateInfoParam
import com.bellavio.aeon.customer.data.helpers.network.response.auth.RegisterResponse
import com.bellavio.aeon.customer.data.usecases.UseCaseRegisterDetail
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter

class AdditionalPresenter : BaseAppPresenter<AdditionalContract.View, UseCaseRegisterDetail>(), AdditionalContract.Presenter<AdditionalContract.View> {

    /**
     * Written only by isValidateInput after all checks pass, so it holds the last input that
     * passed validation.
     */
    private lateinit var param:UpdateInfoParam


    override fun addInformation() {

        getUseCase().updateInformation(param, object : DataCallBack<RegisterResponse>() {
            override fun onSuccess(response: RegisterResponse, message: String) {
                doUpdateSuccess()
            }

            override fun onError(throwable: Throwable?, message: String?, code: Int) {
                super.onError(throwable, message, code)
                doUpdateFailed(message, code)
            }
        })
    }

    /**
     * phoneNumber is never checked for emptiness here; it is only copied into the param.
     */
    override fun checkInputData(houseNumber: String,ward:String,district:String,city:String,phoneNumber:String) {
        if (isValidateInput(city,district,ward,houseNumber,phoneNumber)) {
            doCheckInputSuccess()
        }

    }



    private fun isValidateInput(city: String, district: String, ward: String, houseNumber: String,
                                phoneNumber: String): Boolean {
        // The checks run in order city, district, ward, houseNumber, and the first empty one wins,
        // so an empty district and an empty ward give code 7 alone. TextUtils.isEmpty is true for
        // null or "", so a value of only spaces still passes.
        when {
            TextUtils.isEmpty(city) -> {
                doCheckInputError(6)
                return false
            }
            TextUtils.isEmpty(district) -> {
                doCheckInputError(7)
                return false
            }
            TextUtils.isEmpty(ward) -> {
                doCheckInputError(8)
                return false
            }
            TextUtils.isEmpty(houseNumber) -> {
                doCheckInputError(9)
                return false
            }
        }
        // Reached only when no branch above returned, so a failed check leaves any earlier param
        // unchanged.
        param=UpdateInfoParam(phoneNumber,houseNumber,city,district,ward)
        return true
    }



    private fun doCheckInputSuccess() {
        if (getView() == null) {
            return
        }

        if (isViewStop()) {
            return
        }

        getView().onInputDataSuccess()
    }

    private fun doCheckInputError(error: Int) {
        if (getView() == null) {
            return
        }

        if (isViewStop()) {
            return
        }

        // Only the input error path hides the loading indicator.
        hideLoading()
        getView().onInputDataError(error)
    }

    private fun doUpdateSuccess() {
        if (getView() == null) {
            return
        }

        if (isViewStop()) {
            return
        }

        getView().onUpdateSuccess()
    }

    private fun doUpdateFailed(message: String?, code: Int) {
        if (getView() == null) {
            return
        }

        if (isViewStop()) {
            return
        }

        getView().onUpdateFailed(message, code)
    }
}
