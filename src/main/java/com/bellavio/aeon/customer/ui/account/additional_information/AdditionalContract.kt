/*
 * Pairs a presenter that validates and submits address and phone details with a view that receives
 * validation and update results.
 */
package com.bellavio.aeon.customer.ui.account.additional_information

import com.bellavio.aeon.customer.ui.xbase.BaseContract
import com.bellavio.aeon.customer.ui.xbase.BasePresenter
import com.bellavio.aeon.customer.ui.xbase.BaseView

class AdditionalContract : BaseContract() {
    interface Presenter<V : View> : BasePresenter<V> {
        fun checkInputData(houseNumber: String, ward: String, district: String, city: String, phoneNumber: String)

        fun addInformation()
    }

    interface View : BaseView {
        fun onInputDataSuccess()

        fun onUpdateSuccess()

        fun onInputDataError(errorCode: Int)
        /**
         * Unlike input errors, update failures carry a nullable message alongside the code.
         */
        fun onUpdateFailed(message: String?, code: Int)
    }
}
