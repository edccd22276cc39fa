/*
 * Shows a paged list of help tickets with pull-to-refresh, endless scrolling, an empty or error
 * panel and a tap-through to ticket details. beginFlow and the refresh gesture both call
 * loadDefault, which restarts at page 0 and replaces the adapter contents. Scrolling near the end
 * makes the ScrollMain listener call loadMore, which appends the next page. isLoadingMain and
 * isLastPageMain are shared by the listener and both loaders, and they decide whether another page
 * may be requested.
 */
package com.bellavio.aeon.customer.ui.other.izhelp

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellavio.aeon.customer.AppConfigs
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.apoint.presentation.customview.ScrollMain
import com.bellavio.aeon.customer.apoint.presentation.extension.gone
import com.bellavio.aeon.customer.apoint.presentation.extension.handleStateFlowBillSapCX
import com.bellavio.aeon.customer.apoint.presentation.extension.visible
import com.bellavio.aeon.customer.di.DataProvider
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher
import com.bellavio.aeon.customer.ui.NonContract
import com.bellavio.aeon.customer.ui.xbase.BaseFragment
import com.tv.core.domain.model.izihelp.Datum
import kotlinx.android.synthetic.main.fragment_tickets.*
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import java.util.HashMap
import java.util.UUID

class TicketsFragment : BaseFragment<NonContract.Presenter<*>>() {
    private var progress: Dialog? = null
    private var isLoadFirst = false

    /**
     * Zero-based page index sent with each request. loadMore raises it before fetching and lowers
     * it again on error, so a failed fetch of page 3 leaves it at 2 and the next scroll asks for
     * page 3 again.
     */
    private var page = 0
    private val viewModel: TicketsViewModel by inject(named("ticket_list"))

    var adapter: TicketsAdapter = TicketsAdapter()

    override fun setupViews(view: View) {
        headerHelper.enableHeader(getString(R.string.SUGGESTION_LIST_TITLE_IZHELP))
        rclMain.adapter = adapter
        val llm = LinearLayoutManager(activity)
        rclMain.layoutManager = llm

        rclMain.addOnScrollListener(object : ScrollMain(llm) {
            override fun loadMoreItems() {
                // Set before fetching so isLoading reports true and further scroll events do not
                // request the same page while a response is pending.
                isLoadingMain = true
                //you have to call loadmore items to get more data
                loadMore()
            }

            override fun isLastPage(): Boolean {
                return isLastPageMain
            }

            override fun isLoading(): Boolean {
                return isLoadingMain
            }
        })

        setupRefresh()
        buttonRetry.gone()
        setEventClick()

        // The title is set only here; showEmptyView changes just the content text below it.
        textTitleError.text = getString(R.string.TIITLE_EMPTY_TICKET_IZHELP)

        textContentError.text = getString(R.string.MESS_ERROR_SYNC_DATA_IZHELP)

    }

    private fun setEventClick() {
        // Opens the detail screen with the ticket id in its arguments; the id!! throws if the
        // tapped item has no id.
        adapter.clickDetail = {
            val fragment = TicketDetailFragment()
            val id = it.id!!
            val bundle = Bundle()
            bundle.putString("".javaClass.name, id)
            fragment.arguments = bundle

            goToScreen(fragment)
        }
    }

    private fun setupRefresh() {
        refresher.setup(view, R.id.swipeRefresh, false)
        // Any exception thrown by loadDefault during a refresh is caught and ignored.
        refresher.onBeginRefresh {
            // load data again
            try {
                loadDefault()
            } catch (_: Exception) {
            }
        }
    }


    override fun beginFlow(view: View) {
        loadDefault()
    }

    private fun loadDefault() {
        page = 0
        if (!isLoadFirst) {
            showLoading()
        }
        // The fragment is the lifecycle owner, and handleStateFlowBillSapCX routes each emitted
        // state to the execute, error or loading lambda.
        viewModel.getListTicket(headers, page).observe(this) {
            handleStateFlowBillSapCX(
                it,
                execute = {
                    hideLoading()
                    swipeRefresh.visible()
                    if (it?.data?.data?.isEmpty() == true)  {
                        // Only a non-null empty list reaches this branch; a null list goes to the
                        // else branch.
                        rclMain.gone()
                        showEmptyView(true)
                    } else {
                        layoutError.gone()
                        rclMain.visible()
                        isLoadingMain = false
                        // Both flags are reset because a refresh can follow a paging session that
                        // already reached the last page.
                        isLastPageMain = false

                        adapter.clear()
                        adapter.addAll(it?.data?.data)
                        // An empty Datum is appended as a loading footer row. For example, page 0
                        // with hasNext true shows its items plus the footer, and the page 1
                        // response removes that footer before appending.
                        if (it?.data?.hasNext == true) {
                            adapter.addLoadingFooter(Datum())
                        } else isLastPageMain = true
                    }
                },
                error = { errorMessage, errorCode ->
                    hideLoading()
                    showEmptyView(false)
                    swipeRefresh.gone()
                    errorCode?.let { showMessage(errorMessage, it) }
                },
                loading = {
                }
            )
        }

    }

    private fun loadMore() {
        page += 1
        viewModel.getListTicket(headers, page).observe(this) {
            handleStateFlowBillSapCX(
                it,
                execute = {
                    adapter.removeLoadingFooter()
                    adapter.addAll(it?.data?.data)
                    if (it?.data?.hasNext == true) {
                        adapter.addLoadingFooter(Datum())
                        // The loading flag is cleared only when more pages exist. After the last
                        // page both flags block further loads until loadDefault resets them.
                        isLoadingMain = false
                    } else isLastPageMain = true
                },
                error = { errorMessage, errorCode ->
                    page -= 1
                    isLoadingMain = false
                    errorCode?.let { showMessage(errorMessage, it) }
                },
                loading = {
                }
            )
        }

    }

    /**
     * Always shows the error panel. Passing true shows the empty-list text, and passing false
     * shows the sync-error text.
     */
    fun showEmptyView(show: Boolean) {
        layoutError.visible()
        if (show)
            textContentError.text = getString(R.string.MESS_EMPTY_TICKET_IZHELP)
        else
            textContentError.text =
                getString(R.string.MESS_ERROR_SYNC_DATA_IZHELP)
    }

    /**
     * Showing builds a new non-cancelable dialog with a transparent background. Hiding dismisses
     * the last one created after a 1000 ms delay.
     */
    private fun showProgress(isShow: Boolean) {
        if (isShow) {
            progress = Dialog(requireActivity()).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window!!.setBackgroundDrawableResource(R.color.colorTransparent)
                setCancelable(false)
                setContentView(R.layout.dialog_progressbar_waiting_ticket)
            }
            progress?.show()
        } else if (progress != null) {
            Handler().postDelayed({ progress?.dismiss() }, 1000)
        }
    }

    override fun provideLayout(): Int {
        return R.layout.fragment_tickets
    }

    override fun providePresenter(): Class<NonContract.Presenter<*>> = NonContract.Presenter::class.java

    override fun setupNavigationTitle() {

    }

    private var isLoadingMain = false
    private var isLastPageMain = false

    private val refresher: Refresher = AppRefresher()

    companion object {
        // This is a getter, so every access builds a new map with a fresh random request id and
        // the current login token. Accept-Language is added only when multi-language is enabled.
        val headers: HashMap<String, Any> get() {
            return hashMapOf<String, Any>(
                "x-api-key" to "YOUR_API_KEY",
                "x-request-id" to UUID.randomUUID(),
                "Content-Type" to "application/json",
                "Authorization" to "BEARER ${DataProvider.providePrefs().loginToken}"
            ).apply {
                if (AppConfigs.isMultiLanguage) {
                    this["Accept-Language"] =
                        DataProvider.providePrefs().language
                }            }
        }

        // Carries only the API key header, with no token or request id.
        val headersForm: HashMap<String, Any> get() {
            return hashMapOf<String, Any>(
                "x-api-key" to "YOUR_API_KEY"
            )
        }
    }

}
