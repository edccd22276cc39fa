/*
 * Shows the help-desk ticket reasons as a list and opens ticket screens from it. Each load starts
 * with a profile request from the presenter, and onGetProfileSuccess passes control to
 * handleCheckTicket. When the profile has no request ID, that method first fetches the address
 * ticket under a progress dialog and caches it, then calls loadDefault. loadDefault replaces the
 * adapter contents with the reasons. Pull-to-refresh requests the profile again, so the same chain
 * runs each time.
 */
package com.bellavio.aeon.customer.ui.other.izhelp

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.RecyclerView
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.apoint.presentation.extension.handleStateFlowBillSapCX
import com.bellavio.aeon.customer.apoint.presentation.extension.setSafeOnClickListener
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher
import com.bellavio.aeon.customer.ui.home.earnpoint.EarnPointContract
import com.bellavio.aeon.customer.ui.xbase.BaseFragment
import com.tv.core.domain.model.izihelp.TypeReason
import java.util.Objects
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

class TicketTypeFragment :
    BaseFragment<EarnPointContract.Presenter<*>>(),
    EarnPointContract.View {
    companion object {
        fun getInstance(): TicketTypeFragment = TicketTypeFragment()
    }

    private var progress: Dialog? = null

    /**
     * Created on first use without locking, under the "ticket_list" qualifier.
     */
    private val viewModel by inject<TicketsViewModel>(named("ticket_list"), mode = LazyThreadSafetyMode.NONE)
    var adapter = TicketTypeAdapter()
    override fun provideLayout(): Int = R.layout.fragment_ticket_type

    override fun providePresenter(): Class<EarnPointContract.Presenter<*>> = EarnPointContract.Presenter::class.java

    private val refresher: Refresher = AppRefresher()
    /**
     * Starts as an empty response and is replaced on each successful profile fetch;
     * handleCheckTicket reads its requestID.
     */
    private var profile: ProfileResponse = ProfileResponse()

    override fun beginFlow(view: View) {
    }

    override fun setupNavigationTitle() {
    }

    override fun setupViews(view: View) {
        // Reasons appear only after this request succeeds, because the rest of the loading starts
        // from onGetProfileSuccess.
        presenter.getProfile()

        headerHelper.enableHeader(getString(R.string.HOME_TITLE_IZHELP))
        requireView().findViewById<RecyclerView>(R.id.rclMain).adapter = adapter
        setupRefresh()
        requireView().findViewById<View>(R.id.buttonAdd).setSafeOnClickListener {
            goToScreen(TicketsFragment())
        }
        // The reason is stored under its class name as the key, so CreateTicketFragment must read
        // it with that same key.
        adapter.click = {
            val fm = CreateTicketFragment()
            val b = Bundle()

            b.putParcelable(TypeReason::class.java.name, it)
            fm.arguments = b
            goToScreen(fm)
        }
    }

    // Without a request ID the address ticket is fetched and cached before the reasons are loaded.
    private fun handleCheckTicket() {
        // A null ID and an empty ID both take the fetch path.
        if (profile.requestID.isNullOrEmpty()) {
            showProgress(true)
            viewModel.addressTicketUser(TicketsFragment.headers).observe(this) {
                it.handleStateFlowBillSapCX({
                    showProgress(false)
                    // A null payload leaves the earlier cached value in place, and the reasons
                    // still load.
                    if (it != null) {
                        TicketCache.addressTicket = it
                    }
                    loadDefault()
                }, { msg, code ->
                    showProgress(false)
                    // On error the reasons are never loaded, and an error with a null code closes
                    // the dialog without showing any message.
                    if (code != null) {
                        showMessage(msg, code)
                    }
                }, {
                })
            }
        } else {
            loadDefault()
        }
    }

    fun loadDefault() {
        viewModel.getListTypeReason(TicketsFragment.headers).observe(this) {
            it.handleStateFlowBillSapCX({
                // The list is cleared before adding so that each refresh replaces the items
                // instead of appending duplicates.
                adapter.clear()
                adapter.addAll(it)
            }, { msg, code ->
                if (code != null) {
                    showMessage(msg, code)
                }
            }, {
            })
        }
    }

    private fun setupRefresh() {
        // Needs the fragment's view, so this runs from setupViews after the layout exists.
        refresher.setup(view, R.id.refreshLayout, false)
        refresher.onBeginRefresh {
            // Any exception from the request is caught and ignored inside the refresh callback.
            try {
                presenter.getProfile()
            } catch (e: Exception) {
            }
        }
    }

    fun showProgress(isShow: Boolean) {
        if (isShow) {
            // Each call builds a new dialog and overwrites the reference, so a hide only dismisses
            // the latest one.
            progress = Dialog(requireActivity()).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
            }
            val window = Objects.requireNonNull(progress?.window)
            window?.setBackgroundDrawableResource(R.color.colorTransparent)
            progress?.setCancelable(false)
            progress?.setContentView(R.layout.dialog_progressbar_waiting_ticket)
            progress?.show()
        } else if (progress != null) {
            // The dismiss runs 1000 ms later, so the dialog stays on screen for about a second
            // after the result arrives.
            Handler().postDelayed({ progress?.dismiss() }, 1000)
        }
    }

    /**
     * Stores the profile, then decides whether the address ticket must be fetched before the
     * reasons.
     */
    override fun onGetProfileSuccess(response: ProfileResponse?) {
        profile = response!!
        handleCheckTicket()
    }

    override fun onGetProfileError() {
    }
}
