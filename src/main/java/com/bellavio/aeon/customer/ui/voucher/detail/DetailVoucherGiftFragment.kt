/*
 * Shows a gift voucher's code as text and as a barcode image, with its price in a description, and
 * lets the user give the voucher up. The barcode render callback is registered in
 * setupNavigationTitle, setupViews fills the texts and starts the render, and beginFlow starts
 * collecting the view model's result. The finish button opens a confirmation dialog whose yes
 * button asks the view model to deactivate the voucher; on success the listener refreshes its list
 * and the fragment goes back.
 */
package com.bellavio.aeon.customer.ui.voucher.detail

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.AeonButton
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.VoucherGiftResponse
import com.bellavio.aeon.customer.lib.barcode.render.AppBarCodeRender
import com.bellavio.aeon.customer.lib.barcode.render.BarCodeRenderCallBack
import com.bellavio.aeon.customer.ui.NonContract
import com.bellavio.aeon.customer.ui.voucher.gift.OnActiveVoucherListener
import com.bellavio.aeon.customer.ui.xbase.BaseFragment
import com.bellavio.aeon.customer.utils.data.Numbers
import com.bellavio.aeon.customer.utils.extension.handleStateFlow
import com.bellavio.aeon.customer.utils.extension.launchWhenCreated
import com.bellavio.aeon.customer.utils.functions.MessageUtils
import com.bellavio.aeon.customer.utils.views.ImageUtils

import kotlinx.coroutines.flow.collect

import java.lang.ref.SoftReference

class DetailVoucherGiftFragment(val voucher: VoucherGiftResponse, val listener: OnActiveVoucherListener) :
    BaseFragment<NonContract.Presenter<*>>(), NonContract.View {
    override fun provideLayout(): Int {
        return R.layout.fragment_detail_voucher_gift
    }

    override fun providePresenter(): Class<NonContract.Presenter<*>> {
        return NonContract.Presenter::class.java
    }

    override fun setupNavigationTitle() {
        headerHelper.enableHeader(
            getString(R.string.yourvoucher_button_use_voucher)
        )
        barCodeRender.setCallBack(object : BarCodeRenderCallBack {
            override fun onSuccess(barCodeBitmap: Bitmap) {
                ivBarCode?.let {
                    ImageUtils.loadImage(
                        it,
                        barCodeBitmap
                    )
                }
            }

            override fun onError(message: String) {
                // Resource id 0 clears the image, so no earlier barcode stays visible when
                // rendering fails.
                ivBarCode?.setImageResource(0)
            }
        })
    }

    override fun setupViews(view: View) {
        initData()
        clickView()
    }

    override fun beginFlow(view: View) {
        initViewModel()
    }

    // Reacts to the result of deactivating the voucher
    private fun initViewModel() {
        launchWhenCreated {
            viewModel.usedVoucher.collect {
                // StateFlow hands each new collector its current value first, so the initial
                // UiState also reaches handleStateFlow.
                handleStateFlow(it, { deActiveSuccess() }, { deActiveFail() })
            }
        }
    }

    private fun clickView() {
        btnFinish?.setOnClickListener {
            openLogoutDialog()
        }
    }

    private fun initData() {
        // The bitmap or error comes back through the callback registered in setupNavigationTitle,
        // not as a return value.
        barCodeRender.render (voucher.voucher_code, 0, 1200, 300)


        tvBarCodeId?.text = voucher.voucher_code
        tvPointInfo?.let {
            // A null voucher_price passes null as the format argument instead of a formatted
            // amount.
            it.text = resources.getString(
                R.string.voucher_gift_detail_description,
                voucher.voucher_price?.let { it1 -> Numbers.moneyFormat(it1) })
        }
    }

    internal fun deActiveSuccess() {
        listener.refreshList()
        moveBack()
    }

    private fun openLogoutDialog() {
        // clear only empties the old reference; it does not dismiss a dialog built earlier.
        dialogLogout?.clear()
        val dialog = MessageUtils.Dialog.with(activity)
            .title(getString(R.string.message_title))
            .message(getString(R.string.voucher_description_barcode, voucher.voucher_price?.let { it1 ->
                Numbers.moneyFormat(it1) }))
            .buttonYesText(getString(R.string.button_change_cart_confirm))
            .buttonNoText(getString(R.string.button_change_cart_cancel))
            .buttonYesOnClick { viewModel.deActiveVoucher(voucher) }
            .create()

        // Held softly, so the garbage collector may reclaim the dialog under memory pressure; it
        // is shown right after being stored.
        dialogLogout = SoftReference(dialog)
        dialogLogout?.get()?.show()
    }

    internal fun deActiveFail() {
    }

    /**
     * Scoped to this fragment and created on first access, after which the same instance is
     * reused.
     */
    private val viewModel: DetailVoucherGiftViewModel by lazy {
        ViewModelProviders.of(this).get(DetailVoucherGiftViewModel::class.java)
    }

    /**
     * Each lazy lookup runs once and keeps its first result, so it must first be read while the
     * fragment's view exists.
     */
    private val tvPointInfo by lazy {
        view?.findViewById<TextView>(R.id.tvPointInfo)
    }

    private val tvBarCodeId by lazy {
        view?.findViewById<TextView>(R.id.tvBarCodeId)
    }


    private val ivBarCode by lazy {
        view?.findViewById<ImageView>(R.id.ivBarCode)
    }


    private val btnFinish by lazy {
        view?.findViewById<AeonButton>(R.id.btnFinish)
    }
    private val barCodeRender = AppBarCodeRender()
    private var dialogLogout: SoftReference<MessageUtils.Dialog>? = null
}
