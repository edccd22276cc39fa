/*
 * Shows a paged list of sales transactions grouped under month headers, with a profile points
 * pager above it. setupViews wires the RecyclerView and an endless-scroll listener, and beginFlow
 * asks the presenter for the profile and the view model for the first page. Pull-to-refresh resets
 * the cursor and page size, then reloads. Each response goes through handleData, which keeps the
 * month-grouping state (dateOne, dateTwo, listOne) across pages, so a month that continues onto
 * the next page gets no second header. The flags isLoadingMain and isLoadingApi gate further
 * scroll loads and record whether a loading footer row is present.
 */
package com.bellavio.aeon.customer.apoint.presentation.ui.shoppingpointhistory

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.matthewtamlin.sliding_intro_screen_library.indicators.DotIndicator
import com.bellavio.aeon.customer.AppConfigs
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.apoint.model.HistoryPointPage
import com.bellavio.aeon.customer.apoint.model.SalesTransactions
import com.bellavio.aeon.customer.apoint.presentation.customview.PagerScroll
import com.bellavio.aeon.customer.apoint.presentation.customview.ScrollMain
import com.bellavio.aeon.customer.apoint.presentation.extension.doCatch
import com.bellavio.aeon.customer.apoint.presentation.extension.gone
import com.bellavio.aeon.customer.apoint.presentation.extension.handleStateFlowBillSapCX
import com.bellavio.aeon.customer.apoint.presentation.extension.setSafeOnClickListener
import com.bellavio.aeon.customer.apoint.presentation.extension.visible
import com.bellavio.aeon.customer.apoint.presentation.ui.accumulatepoints.HistoryPointPager
import com.bellavio.aeon.customer.apoint.presentation.ui.adapter.SalesTransactionHistoryAdapter
import com.bellavio.aeon.customer.apoint.presentation.viewmodel.SalesTransactionsHistoryViewModel
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse
import com.bellavio.aeon.customer.di.DataProvider
import com.bellavio.aeon.customer.firebase.analytics.AnalyticsHelper
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher
import com.bellavio.aeon.customer.ui.home.earnpoint.EarnPointContract
import com.bellavio.aeon.customer.ui.xbase.BaseFragment
import com.bellavio.aeon.customer.utils.data.DateUtils
import com.tv.core.domain.model.SalesTransactionsHistoryD
import com.tv.core.domain.model.SalesTransactionsHistoryRequest
import com.tv.core.domain.model.SalesTransactionsHistoryResponse
import kotlinx.android.synthetic.main.fragment_accumulate_history.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import java.util.HashMap
import java.util.UUID

class SalesTransactionsHistoryFragment : BaseFragment<EarnPointContract.Presenter<*>>(),
    EarnPointContract.View {

    /**
     * Resolved lazily through Koin using the "apoint_history" qualifier.
     */
    private val viewModel: SalesTransactionsHistoryViewModel by inject(named("apoint_history"))
    private var adapter: SalesTransactionHistoryAdapter? = null
    private var adapterPager: HistoryPointPager? = null
    /**
     * The pager page last selected by the user, reapplied each time setUpPager rebuilds the pager
     * after a profile reload.
     */
    private var currentPosition: Int = 0
    /**
     * Returned to ScrollMain through isLastPage(); in this file it is only reset to false on
     * refresh.
     */
    private var isLastPageMain: Boolean = false
    /**
     * While true, isLoading() reports a request in progress; it is set before each scroll load and
     * after errors or an empty page, and cleared only when a page adds a loading footer.
     */
    internal var isLoadingMain: Boolean = false
    /**
     * True while a loading footer row sits at the end of the adapter, so the next page's
     * handleData knows to remove it.
     */
    internal var isLoadingApi: Boolean = false
    /**
     * Marks the next response as a first page, so handleData clears the adapter and starts a fresh
     * header instead of appending.
     */
    private var loadFirst = false
    private val refresher: Refresher = AppRefresher()
    /**
     * Month key of the group currently being filled (from getSimpleDateMY); it is compared against
     * each row's date.
     */
    private var dateOne: String = ""
    /**
     * Header label for that month (from getSimpleDateMMYY), passed as the header row's key.
     */
    private var dateTwo: String = ""
    /**
     * Buffers rows of the current month until the month changes or the page ends; they are then
     * added to the adapter in one call.
     */
    private var listOne: MutableList<SalesTransactionsHistoryD> = mutableListOf()
    /**
     * Page size sent with every request; refresh sets it back to 20.
     */
    private var pageStart: Int = 20
    /**
     * Paging cursor returned by the last response; the first and refreshed requests send an empty
     * string.
     */
    private var cursor: String? = ""
    private var cursorOld: String? = "1"
    private var pageChangeListener: PagerScroll? = null

    override fun provideLayout() = R.layout.fragment_accumulate_history

    override fun providePresenter() = EarnPointContract.Presenter::class.java

    override fun setupViews(view: View) {
        adapter = SalesTransactionHistoryAdapter(requireActivity())

        AnalyticsHelper.trackScreen(
            myActivity() as Activity,
            "accumulate_history_a_point"
        )
        headerHelper.enableHeader(getString(R.string.HISTORY_SALES_TRANSACTIONS_TITLE))

        rclMain.adapter = adapter
        val llm = LinearLayoutManager(activity)
        rclMain.layoutManager = llm

        rclMain.addOnScrollListener(object : ScrollMain(llm) {

            override fun loadMoreItems() {
                // Set before requesting, so isLoading() is already true while this page is pending
                // and repeated scroll callbacks are blocked.
                isLoadingMain = true
                loadData(getParams())
            }

            override fun isLastPage(): Boolean {
                return isLastPageMain
            }

            override fun isLoading(): Boolean {
                return isLoadingMain
            }
        })
    }

    override fun onViewStart() {
        super.onViewStart()

        // Registers for EventBus so the sticky SalesTransactions event reaches onEvent.
        registerEventBus()
    }

    override fun beginFlow(view: View) {
        setupRefresh()

        // Offline shows the error layout; the requests below are still issued, but loadData
        // returns at once without a network.
        if (!isNetworkConnected()) {
            layoutError.visible()
        } else {
            loading(true)
        }

        // Set before loadData, so the first response replaces any existing rows.
        loadFirst = true
        presenter.getProfile()
        loadData(getParams())
        observer()

        buttonRetry.setSafeOnClickListener {
            // Retry does nothing while offline; otherwise it hides the error and requests the page
            // at the current cursor.
            if (!isNetworkConnected()) {
                return@setSafeOnClickListener
            } else {
                layoutError.gone()
            }

            loadData(getParams())
        }

        // Runs right after the requests are issued; the loading callback in loadData shows the
        // spinner again while a request is pending.
        loading(false)
    }

    private fun getParams()
            : SalesTransactionsHistoryRequest {
        return SalesTransactionsHistoryRequest(cursor, pageStart)
    }

    private fun setupRefresh() {
        refresher.setup(view, R.id.refresh, false)

        // Resets all paging state before reloading from the first page; any exception thrown here
        // is swallowed.
        refresher.onBeginRefresh {
            try {
                isLastPageMain = false
                loading(true)
                presenter.getProfile()
                loadFirst = true
                pageStart = 20
                cursor = ""
                loadData(getParams())
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Builds a single page holding total points, almost-expired points and the expiry date, which
     * is formatted or left empty when null. With only one page the dot indicator is hidden.
     */
    private fun setUpPager(profile: ProfileResponse) {
        val list = mutableListOf<HistoryPointPage>()

        list.add(
            HistoryPointPage(
                getString(R.string.AVN_TITLE), "${profile.point}", "${profile.almostExpiredPoint}",
                if (profile.almostExpiredDate == null) "" else DateUtils.formatDate(
                    requireActivity(),
                    "${profile.almostExpiredDate}"
                ), true
            )
        )

        adapterPager =
            HistoryPointPager(
                list, requireActivity()
            )
        viewPager.adapter = adapterPager

        if (list.size == 1) {
            dotsIndicator.gone()
        } else {
            dotsIndicator.setNumberOfItems(list.size)
        }

        selectDotAtPosition(dotsIndicator, currentPosition)

        viewPager.currentItem = currentPosition

        // The previous listener is removed first, so repeated profile loads do not stack up
        // several listeners.
        pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
        pageChangeListener = object : PagerScroll() {
            override fun onSelected(position: Int) {
                super.onSelected(position)
                selectDotAtPosition(dotsIndicator, position)
                currentPosition = position
            }
        }.also { viewPager.addOnPageChangeListener(it) }
    }

    private fun selectDotAtPosition(dotIndicator: DotIndicator, position: Int) {
        dotIndicator.setSelectedItem(position, true)
    }

    private fun loadData(params: SalesTransactionsHistoryRequest) {
        if (!isNetworkConnected()) {
            return
        }
        // Each call observes a new LiveData tied to this fragment's lifecycle. The three lambdas
        // handle success, error (message and code) and the loading state.
        viewModel.getSalesTransactionsHistory(getHeaders(), params).observe(this) {
            it.handleStateFlowBillSapCX({ response ->
                loading(false)
                response?.let {
                    handleData(it)
                }
            }, { msg, code ->
                loading(false)

                // 500 and 502 show a connection error and 401 an expired-token message. Any other
                // code, if still online, shows the server message when a code exists, stops
                // further scroll loads and shows the empty layout.
                if (code == 502 || code == 500) {
                    showMessage(
                        getString(R.string.message_connect_error),
                        code
                    )
                } else if (code == 401) {
                    showMessage(
                        getString(R.string.message_expired_token),
                        code
                    )
                } else if (isNetworkConnected()) {
                    code?.let {
                        showMessage(msg, code)
                    }

                    isLoadingMain = true
                    isLoadingApi = false

                    layoutEmpty.visibility = View.VISIBLE
                    textEError.text =
                        getString(R.string.message_content_empty_history)
                }
            }, {
                loading(true)
            })
        }
    }

    private fun observer() {
        // Any emission on errorMsg only hides the spinner.
        viewModel.errorMsg.observe(this) {
            loading(false)
        }
    }

    override fun onGetProfileSuccess(response: ProfileResponse?) {
        response?.let {
            // The pager is rebuilt inside doCatch on every successful profile load.
            doCatch({
                setUpPager(it)
            })
        }
    }

    override fun onGetProfileError() {
        loading(false)
    }

    /**
     * Example: a first page dated Mar 5, Mar 2, Feb 28 gets a March header, then Mar 5 and Mar 2
     * are buffered. Feb 28 differs, so the March rows are flushed and a February header is added.
     * At the end the Feb 28 row is flushed and a loading footer is added. If the next page starts
     * with Feb 20, the footer is removed and that row joins February without a new header.
     */
    internal fun handleData(item: SalesTransactionsHistoryResponse) {
        // Groups transactions by month, adding a header row whenever the month changes
        fun initContent() {
            layoutEmpty.visibility = View.GONE
            for (i in item.data!!.indices) {
                val dateThree = DateUtils.getSimpleDateMY(item.data!![i].transactionDate)
                val dateFour = DateUtils.getSimpleDateMMYY(item.data!![i].transactionDate)

                if (dateThree == dateOne) {
                    listOne.add(item.data!![i])
                } else {
                    adapter?.addAll(listOne)
                    listOne.clear()

                    listOne.add(item.data!![i])

                    dateOne = dateThree
                    dateTwo = dateFour

                    adapter?.addHeader(SalesTransactionsHistoryD(key = dateTwo))
                }
            }

            loadFirst = false

            if (listOne.isNotEmpty()) {
                adapter?.addAll(listOne)

                listOne.clear()
                if (item.data?.isNotEmpty()!!) {
                    isLoadingApi = true
                    adapter?.addLoadingFooter(SalesTransactionsHistoryD())

                    isLoadingMain = false
                }
            }
        }

        // The cursor is updated before the early returns, so the next request always continues
        // from the latest response.
        cursor = item.cursor
        cursorOld = cursor

        if (loadFirst) {
            // An empty first page shows the empty layout and blocks scrolling; it returns before
            // clear, so rows shown earlier stay in place.
            if (item.data.isNullOrEmpty()) {
                isLoadingMain = true
                isLoadingApi = false

                layoutEmpty.visibility = View.VISIBLE
                textEError.text =
                    getString(R.string.message_content_empty_history)

                return
            }

            dateOne = DateUtils.getSimpleDateMY(item.data!![0].transactionDate)
            dateTwo = DateUtils.getSimpleDateMMYY(item.data!![0].transactionDate)

            adapter?.clear()

            adapter?.addHeader(SalesTransactionsHistoryD(key = dateTwo))
        } else {
            // On a later page, the footer added by the previous page is removed first; an empty
            // page leaves isLoadingMain true, which ends scroll loading.
            if (isLoadingApi) {
                adapter?.removeLoadingFooter()
            }

            if (item.data.isNullOrEmpty()) {
                isLoadingMain = true
                isLoadingApi = false
                return
            }
        }

        initContent()
    }

    private fun initColor(show: Boolean) {
        layoutColor.setBackgroundResource(
            if (show) R.color.colorPrimary else
                R.color.colorApoint
        )
    }

    internal fun loading(show: Boolean) {
        // Exactly one of the spinner and the content container is visible at a time.
        layoutLoading.visibility = if (show) View.VISIBLE else View.GONE
        layoutContainer.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun setupNavigationTitle() {
    }

    /**
     * Sticky events are delivered on the main thread, including ones posted before registration.
     * Only SalesTransactions triggers navigation back, and removeEvent then clears it so it is not
     * delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {
        try {
            when (event) {
                is SalesTransactions -> {
                    moveBack()

                    removeEvent(event)
                }
            }
        } catch (e: Exception) {
            logError(e)
        }
    }

    companion object {
        /**
         * A new map is built for each request, with a fresh UUID request id and the stored login
         * token prefixed with "BEARER ". Accept-Language is added only when multi-language is
         * enabled.
         */
        fun getHeaders(): HashMap<String, Any> {
            val headers: HashMap<String, Any> = HashMap()
            headers["x-api-key"] = "YOUR_API_KEY"
            headers["x-request-id"] = UUID.randomUUID()
            headers["Content-Type"] = "application/json"
            headers["Authorization"] =
                "BEARER " + DataProvider.providePrefs().loginToken

            if (AppConfigs.isMultiLanguage) {
                headers["Accept-Language"] = DataProvider.providePrefs().language
            }
            return headers
        }
    }
}
