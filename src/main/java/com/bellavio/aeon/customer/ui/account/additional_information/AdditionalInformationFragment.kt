/*
 * Collects the address part of a member registration: the user picks a province, district and ward
 * in picker dialogs and types a house number. Submission then goes through the presenter in two
 * steps: checkInputData validates the input, and addInformation follows only after
 * onInputDataSuccess. Picker results arrive either through the shared dismiss-dialog listener with
 * request code 1 or as a sticky ChooseAddressModel event. Both paths replace addressInfoModel and
 * refresh the three address views. Phone, name and otp come in through newInstance and go on to
 * the pass screen, and setSaveData and onLoadSaveData carry them and the address through a Bundle.
 */
package com.bellavio.aeon.customer.ui.account.additional_information

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.AeonButton
import com.bellavio.aeon.customer.customview.AeonEditText
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.customview.OnClickListener
import com.bellavio.aeon.customer.customview.TextChangedListener
import com.bellavio.aeon.customer.data.helpers.local.assets.AddressUtils
import com.bellavio.aeon.customer.ui.account.registerv2.aeonmember.pass.RegisterAeonMemberPassFragment
import com.bellavio.aeon.customer.ui.address.country.CountryFragment
import com.bellavio.aeon.customer.ui.address.district.DistrictFragment
import com.bellavio.aeon.customer.ui.address.province.ProvinceFragment
import com.bellavio.aeon.customer.ui.address.ward.WardFragment
import com.bellavio.aeon.customer.ui.other.profile.events.ChooseAddressModel
import com.bellavio.aeon.customer.ui.xbase.BaseFragment
import com.bellavio.aeon.customer.utils.data.JSON
import com.bellavio.aeon.customer.utils.views.ImageUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AdditionalInformationFragment : BaseFragment<AdditionalContract.Presenter<*>>(),
    AdditionalContract.View {

    /**
     * Each view is looked up from the current fragment view on every access, so these
     * must only be read after the fragment's view exists.
     */
    private val layoutContainer get() = view?.findViewById<LinearLayout>(R.id.layout_container_additional_info)
    private val edtInputCity get() = view?.findViewById<AeonTextView>(R.id.edt_city_new_member)
    private val edtInputDistrict get() = view?.findViewById<AeonTextView>(R.id.edt_input_district_new_member)
    private val edtInputWard get() = view?.findViewById<AeonTextView>(R.id.edt_input_ward_new_member)
    private val edtInputAddressNum get() = view?.findViewById<AeonEditText>(R.id.edt_input_address_num)
    private val btnContinueRegister get() = view?.findViewById<AeonButton>(R.id.btn_continue_register)
    /**
     * Last picked province, district and ward. Their names are shown in the views, while their
     * codes are what doCheckInputData submits. Stays null until a picker returns, an event arrives
     * or saved data is restored.
     */
    private var addressInfoModel: ChooseAddressModel? = null
    /**
     * Set only through setData. onLoadSaveData fills these three from the Bundle only while they
     * are still null.
     */
    private var phone: String? = null
    private var nameUser: String? = null
    private var otp: String? = null

    companion object {
        /**
         * setData returns the same fragment, so the arguments are stored before the fragment is
         * shown.
         */
        fun newInstance(phone: String?, name: String?, otp: String?) = AdditionalInformationFragment().setData(phone, name, otp)
    }

    fun setData(phone: String?, name: String?, otp: String?): AdditionalInformationFragment {
        this.phone = phone
        this.nameUser = name
        this.otp = otp
        return this
    }

    override fun provideLayout(): Int {
        return R.layout.fragment_additional_information
    }

    override fun providePresenter(): Class<AdditionalContract.Presenter<*>> {
        return AdditionalContract.Presenter::class.java
    }

    override fun setupNavigationTitle() {
        headerHelper.enableHeaderNoBackground("", true)
    }

    override fun setupViews(view: View) {
        ImageUtils.loadImageDrawable(myActivity(), layoutContainer, R.drawable.background_register)
        AddressUtils.getListProvinceWithoutCallBack(context)

        val textChanged = object : TextChangedListener {
            override fun onTextChanged(textChanged: String) {
                // Any edit to the house number enables the continue button. Nothing here disables
                // it again, so empty fields are caught by the presenter's check instead.
                btnContinueRegister?.isEnabled = true
            }
        }
        edtInputAddressNum?.addTextChangedListener(textChanged)

        // Result of the province / district / ward pickers
        BaseFragment.setDismissDialogListener { requestCode, data ->
            if (requestCode == 1) {
                // A null result leaves the previous selection and texts untouched.
                if (data == null) return@setDismissDialogListener
                if (data is ChooseAddressModel) {
                    addressInfoModel = data
                    // A missing level shows an empty string. For example, a result with a province
                    // but no district or ward fills only the city view and blanks the other two.
                    edtInputCity?.text = if (addressInfoModel?.province == null) "" else addressInfoModel?.province?.name
                    edtInputDistrict?.text = if (addressInfoModel?.district == null) "" else addressInfoModel?.district?.name
                    edtInputWard?.text = if (addressInfoModel?.ward == null) "" else addressInfoModel?.ward?.name
                    btnContinueRegister?.isEnabled = true
                }
            }
        }
        clickView()
    }

    private val onClick = object : OnClickListener() {
        override fun onDelayedClick(v: View) {
            when (v.id) {
                // Each picker is given the current selection and the listener registered in
                // setupViews, so its choice comes back through that listener.
                R.id.edt_city_new_member -> showDialog(ProvinceFragment.newInstance(addressInfoModel?.province, BaseFragment.getDismissDialogListener()))
                R.id.edt_input_region -> showDialog(CountryFragment.newInstance(BaseFragment.getDismissDialogListener()))
                R.id.edt_input_district_new_member -> {
                    // Opening the district picker needs a city first. If the city view is empty,
                    // the province picker opens instead.
                    if (TextUtils.isEmpty(edtInputCity?.text.toString()))
                        showDialog(ProvinceFragment.newInstance(addressInfoModel?.province, BaseFragment.getDismissDialogListener()))
                    else
                        showDialog(
                            DistrictFragment.newInstance(
                                addressInfoModel?.province,
                                addressInfoModel?.district,
                                BaseFragment.getDismissDialogListener()
                            )
                        )

                }
                R.id.edt_input_ward_new_member -> {
                    // Checks the levels in order, city then district, and opens the first empty
                    // one's picker. The ward picker opens only when both are filled.
                    if (TextUtils.isEmpty(edtInputCity?.text.toString()))
                        showDialog(ProvinceFragment.newInstance(addressInfoModel?.province, BaseFragment.getDismissDialogListener()))
                    else if (TextUtils.isEmpty(edtInputDistrict?.text.toString()))
                        showDialog(
                            DistrictFragment.newInstance(
                                addressInfoModel?.province,
                                addressInfoModel?.district,
                                BaseFragment.getDismissDialogListener()
                            )
                        )
                    else
                        showDialog(
                            WardFragment.newInstance(
                                addressInfoModel?.province,
                                addressInfoModel?.district,
                                addressInfoModel?.ward,
                                BaseFragment.getDismissDialogListener()
                            )
                        )

                }
                R.id.btn_continue_register -> {
                    doCheckInputData()
                }
                R.id.layout_container_additional_info -> hideKeyboard()
                else -> {
                }
            }
        }
    }


    override fun beginFlow(view: View) {
    }


    private fun clickView() {
        btnContinueRegister?.setOnClickListener(onClick)
        edtInputCity?.setOnClickListener(onClick)
        edtInputDistrict?.setOnClickListener(onClick)
        edtInputWard?.setOnClickListener(onClick)
    }

    /**
     * Presenter
     */
    private fun doCheckInputData() {
        // Missing values are sent as empty strings, so the presenter always receives non-null
        // text. Codes are sent rather than the displayed names.
        presenter.checkInputData(
            houseNumber = edtInputAddressNum?.text?.toString() ?: "",
            ward = addressInfoModel?.ward?.code ?: "",
            district = addressInfoModel?.district?.code ?: "",
            city = addressInfoModel?.province?.code ?: "",
            phoneNumber = this.phone ?: ""
        )
    }

    /**
     * Sticky delivery on the main thread means a ChooseAddressModel posted before this fragment
     * subscribes is still handled here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChooseAddressModel) {
        try {
            this.addressInfoModel = event
            // Unlike the dialog path, a null level is assigned directly rather than mapped to an
            // empty string.
            edtInputCity?.text = addressInfoModel?.province?.name
            edtInputDistrict?.text = addressInfoModel?.district?.name
            edtInputWard?.text = addressInfoModel?.ward?.name
        } catch (e: Exception) {
            logError(e)
        }
        // Called after the try block, so the event is removed even when updating the views throws.
        removeEvent(event)
    }

    override fun onInputDataError(errorCode: Int) {
        // Each validation code shows its own popup, and any code not listed here shows nothing.
        when (errorCode) {
            6 -> showErrorPopup(getString(R.string.message_register_city_blank))
            7 -> showErrorPopup(getString(R.string.message_register_district_blank))
            8 -> showErrorPopup(getString(R.string.message_register_ward_blank))
            9 -> showErrorPopup(getString(R.string.message_register_address_blank))
            19 -> {
                showErrorPopup(getString(R.string.registrationstore_error_message))
            }
        }
    }

    override fun onInputDataSuccess() {
        // The loading indicator shown here is hidden again in onUpdateSuccess or onUpdateFailed.
        showLoading()
        presenter.addInformation()
    }

    override fun onUpdateSuccess() {
        this.hideLoading()
        // The pass screen takes name first and then phone, the reverse of this fragment's
        // newInstance order.
        goToScreen(RegisterAeonMemberPassFragment.newInstance(nameUser, phone, otp))
    }

    override fun onUpdateFailed(message: String?, code: Int) {
        // A null message becomes an empty popup text rather than skipping the popup.
        showErrorPopup(message.orEmpty())
        this.hideLoading()
    }

    override fun setSaveData(): Bundle {
        val bundle = Bundle()
        bundle.putString("BUNDLE_PHONE", phone)
        bundle.putString("BUNDLE_NAME", nameUser)
        bundle.putString("BUNDLE_OTP", otp)
        // The address selection is stored as JSON text; onLoadSaveData decodes it back with the
        // same key.
        bundle.putString("BUNDLE_ADDRESS_INFO", JSON.encode(addressInfoModel))
        // A blank house number is saved as an empty string, so restoring writes empty text rather
        // than whitespace.
        bundle.putString(
            "BUNDLE_ADDRESS",
            if (edtInputAddressNum?.text.isNullOrBlank()) "" else edtInputAddressNum?.text.toString()
        )

        return bundle
    }

    override fun onLoadSaveData(data: Bundle) {
        super.onLoadSaveData(data)
        // Values already set through setData take priority over the saved ones.
        if (phone == null)
            phone = data.getString("BUNDLE_PHONE")
        if (nameUser == null)
            nameUser = data.getString("BUNDLE_NAME")
        if (otp == null)
            otp = data.getString("BUNDLE_OTP")

        // The address is always replaced from the Bundle, unlike the three fields above.
        addressInfoModel = JSON.decode(data.getString("BUNDLE_ADDRESS_INFO"), ChooseAddressModel::class.java)

        // When no address was saved, all three views are cleared. Otherwise each shows its level's
        // name, or null for a missing level.
        edtInputCity?.text = if (addressInfoModel == null) "" else addressInfoModel?.province?.name
        edtInputDistrict?.text = if (addressInfoModel == null) "" else addressInfoModel?.district?.name
        edtInputWard?.text = if (addressInfoModel == null) "" else addressInfoModel?.ward?.name
        // The house number is restored last, which fires the text listener and re-enables the
        // continue button if that listener is already attached.
        edtInputAddressNum?.setText(data.getString("BUNDLE_ADDRESS"))
    }
}
