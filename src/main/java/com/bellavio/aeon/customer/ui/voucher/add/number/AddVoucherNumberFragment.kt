/*
 * Screen for choosing how many vouchers to redeem, capped at 100, from a drop-down popup list. The
 * selected count, the score limits and the derived scores all live in static state on
 * AddVoucherContainerFragment. This screen only writes the count through updateCount and re-reads
 * the scores through updateValue. The confirm button opens a two-button dialog that can post a
 * ChangePageEvent to the OTP page, and the cancel button posts a CancelEvent for the container to
 * handle.
 */
package com.bellavio.aeon.customer.ui.voucher.add.number

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.OnClickListener
import com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog2button.DialogTwoButtonFragment
import com.bellavio.aeon.customer.ui.voucher.add.container.AddVoucherContainerFragment
import com.bellavio.aeon.customer.ui.voucher.add.container.ChangePageEvent
import com.bellavio.aeon.customer.ui.voucher.add.container.CancelEvent
import com.bellavio.aeon.customer.ui.voucher.add.number.adapter.VoucherCountAdapter
import com.bellavio.aeon.customer.ui.xbase.AppResource
import com.bellavio.aeon.customer.ui.xbase.BaseFragment
import com.bellavio.aeon.customer.utils.data.StringUtil

class AddVoucherNumberFragment : BaseFragment<AddVoucherNumberContract.Presenter<*>>(),
    AddVoucherNumberContract.View {

    /**
     * One adapter instance is reused by every popup, so setupSpinner clears it before refilling
     * and each popup reassigns its click callback.
     */
    private val voucherAdapter: VoucherCountAdapter = VoucherCountAdapter()


    override fun provideLayout(): Int = R.layout.fragment_voucher_add_number


    override fun providePresenter(): Class<AddVoucherNumberContract.Presenter<*>> =
        AddVoucherNumberContract.Presenter::class.java

    override fun setupNavigationTitle() {
    }

    override fun setStatusBarColor() {

    }

    override fun setupViews(view: View) {
        setupSpinner()
        // Seeds the shared count with the capped maximum, matching the last list entry that
        // setupSpinner shows. For example, a max of 250 gives 100 and a max of 7 gives 7.
        if (AddVoucherContainerFragment.getMaxCount() >= 100) AddVoucherContainerFragment.updateCount(
            100
        )
        else AddVoucherContainerFragment.updateCount(AddVoucherContainerFragment.getMaxCount())
        requireView().findViewById<TextView>(R.id.textScore).text = getString(
            R.string.popup_redeemvoucher_title_point,
            StringUtil.getNumberText(AddVoucherContainerFragment.getTotalScore())
        )
        // Applies the same 100 cap to the limit text. A null currentType leaves only the money
        // unit as the second argument.
        requireView().findViewById<TextView>(R.id.textCountVoucher).text = getString(
            R.string.popup_redeemvoucher_title_limit,
            if (AddVoucherContainerFragment.getMaxCount() >= 100) 100 else
                AddVoucherContainerFragment.getMaxCount().toString(),
            AddVoucherContainerFragment.currentType?.title.orEmpty() + getString(R.string.popup_redeemvoucher_money_unit)
        )

        // Runs after updateCount so that the redeem and remaining score texts reflect the initial
        // count.
        updateValue()
        requireView().findViewById<Button>(R.id.buttonGetVoucher).setOnClickListener(object : OnClickListener() {
            override fun onDelayedClick(v: View) {
                // The message reads the change score and count when the button is clicked, so it
                // reflects the latest popup selection.
                val dialog = DialogTwoButtonFragment.newInstance(
                    getString(R.string.popup_redeemvoucher_alert_title),
                    getString(
                        R.string.popup_redeemvoucher_alert_message,
                        StringUtil.getNumberText(AddVoucherContainerFragment.getChangeScore()),
                        StringUtil.getNumberText(AddVoucherContainerFragment.getCount())
                    ),
                    getString(R.string.popup_redeemvoucher_alert_cancel),
                    getString(R.string.popup_redeemvoucher_alert_agree)
                ) {
                    // Moving to the OTP step is left to whoever handles the event; this fragment
                    // does not navigate itself.
                    postEvent(ChangePageEvent(AddVoucherContainerFragment.PAGE_OTP))
                }
                showDialog(dialog, true)
            }
        })
        requireView().findViewById<Button>(R.id.buttonCancel).setOnClickListener(object : OnClickListener() {
            override fun onDelayedClick(v: View) {
                postEvent(CancelEvent())
            }
        })
    }


    private fun setupSpinner() {
        voucherAdapter.clear()
        voucherAdapter.addAll(getListNumber())
        // getListNumber rebuilds the list on every call. The last entry is the capped maximum:
        // "100" for a max of 250, or "0" for a max of 0.
        requireView().findViewById<TextView>(R.id.containerCount)
            .text = getListNumber()[getListNumber().size - 1]



        requireView().findViewById<RelativeLayout>(R.id.layoutNumber).setOnClickListener {
            popupVoucher(it)
        }
    }


    private fun popupVoucher(anchorView: View) {
        // This placeholder view is added to the activity content and hidden and removed again when
        // the popup closes.
        val view = View(activity)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = params

        activity?.window?.addContentView(view, params)
        view.visibility = View.VISIBLE
        val window = PopupWindow(activity)
        window.contentView = AppResource.getViewInflater(R.layout.popup_voucher_count, null)
        // Matches the popup width to the row it drops down from.
        window.width = requireView().findViewById<RelativeLayout>(R.id.layoutNumber).width
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Outside touches and focus let a tap outside the popup, or the back key, dismiss it,
        // which triggers the cleanup in the dismiss listener.
        window.isOutsideTouchable = true
        window.isFocusable = true
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.showAsDropDown(anchorView)

        window.contentView.findViewById<RecyclerView>(R.id.rclVoucher)
            .adapter = voucherAdapter
        // Restores full opacity on the activity's decor view and removes the placeholder view, so
        // repeated openings do not pile up hidden views.
        window.setOnDismissListener {

            activity?.window?.decorView.apply {
                this?.alpha = 1f
            }
            view.visibility = View.GONE
            (view.parent as? ViewGroup)?.removeView(view)
        }
        // Entries are numeric strings produced by getListNumber, so toLong succeeds. The safe
        // getView call avoids a crash if the fragment's view is already gone. The callback stores
        // the count, refreshes the scores and closes the popup.
        voucherAdapter.click = {
            getView()?.findViewById<TextView>(R.id.containerCount)?.text = it
            AddVoucherContainerFragment.updateCount(it.toLong())
            updateValue()
            window.dismiss()
        }
    }

    /**
     * Both values are computed by AddVoucherContainerFragment from the shared count. This method
     * only formats them, so it must be called after every updateCount.
     */
    private fun updateValue() {
        requireView().findViewById<TextView>(R.id.textScoreChange).text =
            getString(
                R.string.popup_redeemvoucher_title_redeempoint,
                StringUtil.getNumberText(
                    AddVoucherContainerFragment.getChangeScore()
                )
            )
        requireView().findViewById<TextView>(R.id.textScoreLeft).text =
            getString(R.string.popup_redeemvoucher_title_remainpoint) + " " + StringUtil.getNumberText(
                AddVoucherContainerFragment.getLeftScore()
            )
    }

    /**
     * A max of 0 yields the single entry "0". A max of 100 or more yields "1" to "100". Any other
     * max yields "1" up to the max, so a max of 3 gives ["1","2","3"].
     */
    private fun getListNumber() = mutableListOf<String>().apply {
        if (AddVoucherContainerFragment.getMaxCount() == 0L) add(
            AddVoucherContainerFragment.getMaxCount().toString()
        ) else {
            if (AddVoucherContainerFragment.getMaxCount() >= 100) {
                for (i in 1..100 step 1) {
                    add(i.toString())
                }
            } else for (i in 1..AddVoucherContainerFragment.getMaxCount() step 1) {
                add(i.toString())
            }
        }

    }


    override fun beginFlow(view: View) {

    }


}
