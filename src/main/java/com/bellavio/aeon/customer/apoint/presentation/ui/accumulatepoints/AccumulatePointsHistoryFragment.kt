/*
 * Shows the signed-in customer's bill history as a list grouped under month headers and loads it
 * page by page with a server cursor. setupViews creates the adapter and a scroll listener that
 * asks for the next page, and beginFlow loads the store list, the profile and, after a short
 * delay, the first page. Each response goes through handleData, which sets the next cursor, starts
 * month groups and appends a loading footer. cursor, cursorOld, loadFirst and the loading flags
 * are shared by the scroll listener, pull-to-refresh, the retry button and handleData, so a reset
 * must set all of them together.
 */
package com.bellavio.aeon.customer.apoint.presentation.ui.accumulatepoints

import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.matthewtamlin.sliding_intro_screen_library.indicators.DotIndicator
import com.bellavio.aeon.customer.AppConfigs
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.apoint.model.HistoryPointPage
import com.bellavio.aeon.customer.apoint.presentation.customview.PagerScroll
import com.bellavio.aeon.customer.apoint.presentation.customview.ScrollMain
import com.bellavio.aeon.customer.apoint.presentation.di.DataModule
import com.bellavio.aeon.customer.apoint.presentation.extension.doCatch
import com.bellavio.aeon.customer.apoint.presentation.extension.gone
import com.bellavio.aeon.customer.apoint.presentation.extension.handleStateFlowBillSapCX
import com.bellavio.aeon.customer.apoint.presentation.extension.setSafeOnClickListener
import com.bellavio.aeon.customer.apoint.presentation.extension.visible
import com.bellavio.aeon.customer.apoint.presentation.ui.adapter.AccumulatePointHistoryAdapter
import com.bellavio.aeon.customer.apoint.presentation.viewmodel.BillSapCXViewModel
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse
import com.bellavio.aeon.customer.di.DataProvider
import com.bellavio.aeon.customer.firebase.analytics.AnalyticsHelper
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher
import com.bellavio.aeon.customer.ui.home.earnpoint.EarnPointContract
import com.bellavio.aeon.customer.ui.xbase.BaseFragment
import com.bellavio.aeon.customer.utils.data.DateUtils
import com.tv.core.domain.model.BillHistory
import com.tv.core.domain.model.BillHistoryRequest
import com.tv.core.domain.model.BillHistoryResponse

import java.util.UUID

import kotlinx.android.synthetic.main.fragment_accumulate_history.*

import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

/**
 * Screen that pages through bill history with a cursor and opens a bill's detail screen when its
 * row is tapped.
 */
class AccumulatePointsHistoryFragment : BaseFragment<EarnPointContract.Presenter<*>>(),
    EarnPointContract.View {

    private val viewModel: BillSapCXViewModel by inject(named("history_bill_sap"))
    private var adapter: AccumulatePointHistoryAdapter? = null
    private var adapterPager: HistoryPointPager? = null

    private val refresher: Refresher = AppRefresher()
    /**
     * True while a loading footer row sits at the end of the adapter, so that the next page
     * removes it before adding rows.
     */
    internal var isLoadingApi: Boolean = false
    private var isLastPageMain: Boolean = false
    /**
     * Returned from the scroll listener's isLoading(); it stays true after an empty page or an
     * error, so no more pages are asked for.
     */
    internal var isLoadingMain: Boolean = false
    /**
     * When true, the next response replaces the whole list instead of being appended to it.
     */
    private var loadFirst: Boolean = false

    /**
     * Month key of the group being filled; dateTwo holds the header label for the same month.
     */
    private var dateOne = ""
    private var dateTwo = ""

    /**
     * Bills of the current month waiting to be added to the adapter; it is emptied each time it is
     * added.
     */
    private var listOne: MutableList<BillHistory> = mutableListOf()

    private var pageStart = 20
    /**
     * cursor is the value sent in the next request, and cursorOld is the last one sent. Starting
     * them at "" and "1" makes them differ, so the first request goes out.
     */
    private var cursor: String? = ""
    private var cursorOld: String? = "1"
    private var listStore: List<Branch> = arrayListOf()

    /**
     * Built again on each read, so every request carries the latest cursor.
     */
    private val params: BillHistoryRequest
        get() = BillHistoryRequest(
            cursor, pageStart
        )

//region app lifecycle
    companion object {
        // Built again for each request: every call gets a new random request id and reads the
        // current login token and language from prefs. Accept-Language is added only in
        // multi-language builds.
        fun getHeaders(): HashMap<String, Any> {
            val headers = hashMapOf<String, Any>()
            headers["x-api-key"] = "YOUR_API_KEY"
            headers["x-request-id"] = UUID.randomUUID()
            headers["Content-Type"] = "application/json"
            headers["Authorization"] = "BEARER ${DataProvider.providePrefs().loginToken}"
            if (AppConfigs.isMultiLanguage) {
                headers["Accept-Language"] = DataProvider.providePrefs().language
            }
            return headers
        }
    }

    override fun setupViews(view: View) {
        setStatusBarContentWhite()
        AnalyticsHelper.trackScreen(myActivity(), "accumulate_history_a_point")
        headerHelper.enableHeader(getString(R.string.HISTORY_EARN_POINT_TITLE))
        headerHelper.showHeaderBottomLine()
        adapter = AccumulatePointHistoryAdapter(requireActivity())
        rclMain.adapter = adapter
        setUpAdapter()
        val linearLayoutManager = LinearLayoutManager(activity)
        rclMain.layoutManager = linearLayoutManager
        // loadMoreItems sets isLoadingMain before it sends the request, so the listener sees a
        // load in progress and does not ask for the same page twice while scrolling.
        rclMain.addOnScrollListener(object : ScrollMain(linearLayoutManager) {
            override fun loadMoreItems() {
                isLoadingMain = true
                loadData(params)
            }

            override fun isLastPage(): Boolean {
                return isLastPageMain
            }

            override fun isLoading(): Boolean {
                return isLoadingMain
            }

        })
        layoutColor.gone()
    }

    /**
     * Runs once the views are set up. The first bill request is posted 500 ms later, not made at
     * once.
     */
    override fun beginFlow(view: View) {
        // The store list is cached in DataModule. It is fetched and observed only when that cache
        // is empty, and the result fills both copies and rebinds the rows for their store names.
        if (DataModule.listStore.isEmpty()) {
            viewModel.getListStore("0")
            viewModel.data.observe(this) {
                it?.let {
                    listStore = it
                    DataModule.listStore = it
                    adapter?.notifyDataSetChanged()
                }
            }
        } else {
            listStore = DataModule.listStore
        }
        setupRefresh()
        if (!isNetworkConnected()) {
            layoutError.visible()
        } else {
            loading(true)
        }
        loadFirst = true
        initColor(true)
        presenter.getProfile()
        // cursor is "" and cursorOld is "1" here, so the check in loadData lets this first request
        // go out.
        Handler().postDelayed({ loadData(params) }, 500)
        observer()

        buttonRetry.setSafeOnClickListener {
            if (!isNetworkConnected()) {
                return@setSafeOnClickListener
            }
            layoutError.gone()
            // loadData already set cursorOld to the cursor that failed. Setting it to "1" makes
            // the two differ again, so the same page can be asked for once more.
            cursorOld = "1"
            loadData(params)
        }
        // This hides the spinner shown above, and the request's loading callback shows it again
        // when the delayed load starts.
        loading(false)
    }

    /**
     * Pull-to-refresh resets the paging state to that of a first load. Without cursorOld = "1",
     * loadData would see cursorOld equal to cursor and skip the request.
     */
    private fun setupRefresh() {
        refresher.setup(view, R.id.swipeRefresh, false)
        refresher.onBeginRefresh {
            try {
                isLastPageMain = false
                loading(true)
                presenter.getProfile()
                loadFirst = true
                pageStart = 20
                cursor = ""
                cursorOld = "1"
                loadData(params)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Builds one page holding the profile's points and almost-expired points. The expiry date is
     * "" when the profile has none.
     */
    private fun setUpPager(profile: ProfileResponse) {
        val listPage = mutableListOf<HistoryPointPage>()

        val dateExpire =
            if (profile.almostExpiredDate == null) "" else DateUtils.formatDate(
                requireActivity(),
                profile.almostExpiredDate.toString()
            )

        listPage.add(
            HistoryPointPage(
                getString(R.string.AVN_TITLE),
                profile.point.toString(),
                profile.almostExpiredPoint.toString(),
                dateExpire,
                true
            )
        )

        adapterPager = HistoryPointPager(listPage, requireActivity())
        viewPager.adapter = adapterPager
        dotsIndicator.setNumberOfItems(listPage.size)
        // The dots are hidden when there is only one page.
        if (listPage.size == 1) {
            dotsIndicator.gone()
        }
        viewPager.addOnPageChangeListener(object : PagerScroll() {
            override fun onSelected(position: Int) {
                super.onSelected(position)

                selectDotAtPosition(
                    dotsIndicator,
                    position
                )
                // Page 0 gets the primary colour and any other page gets the other colour.
                initColor(position == 0)
            }
        })
    }

    private fun selectDotAtPosition(dotIndicator: DotIndicator, position: Int) {
        val animated = true
        dotIndicator.setSelectedItem(position, animated)
    }

    private fun setUpAdapter() {
        // The tapped bill is passed to the detail screen as a parcelable, keyed by the BillHistory
        // class name.
        adapter?.click = {
            val detail = AccumulatePointsDetail()
            detail.arguments = Bundle().apply {
                putParcelable(BillHistory::class.java.name, it)
            }
            goToScreen(detail)
        }
    }

    private fun loadData(params: BillHistoryRequest) {
        if (!isNetworkConnected()) {
            return
        }

        // skip a request for a cursor that was already requested
        if (cursorOld == cursor) {
            loading(false)
            return
        }

        // This is recorded before the response arrives, so a scroll event during the request is
        // blocked by this check.
        cursorOld = cursor

        viewModel.getBillHistory(params, getHeaders()).observe(this) { stateFlow ->
            stateFlow.handleStateFlowBillSapCX(
                success = {
                    loading(false)
                    if (it != null) {
                        handleData(it)
                    }
                },
                error = { msg, code ->
                    loading(false)
                    when (code) {
                        502, 500 -> showMessage(getString(R.string.message_connect_error), code)
                        401 -> showMessage(getString(R.string.message_expired_token), 401)
                        else -> {
                            if (isNetworkConnected()) {
                                if (code != null) {
                                    showMessage(
                                        msg,
                                        code
                                    )
                                }
                                // For any other error code the paging stops and the error layout
                                // is shown in place of the list.
                                isLoadingMain = true
                                isLoadingApi = false
                                layoutEmpty.gone()
                                layoutError.visible()
                                textEError.text = getString(R.string.message_content_empty_history)
                            }
                        }
                    }
                },
                loading = {
                    loading(true)
                }
            )
        }
    }

    private fun observer() {
        viewModel.errorMsg.observe(this) {
            loading(false)
        }
    }
//endregion

//region Business logic
    override fun onGetProfileSuccess(response: ProfileResponse?) {
        response?.let {
            doCatch {
            }
        }
    }

    override fun onGetProfileError() {
        loading(false)
    }

    /**
     * Example: the first page has bills from March, March, February. A March header is added and
     * both March bills wait in listOne. The February bill adds the March bills to the adapter and
     * then a February header. At the end the February bill is added with a footer. If the next
     * page starts with February, the footer is removed and the bills join that group with no
     * second header.
     */
    internal fun handleData(item: BillHistoryResponse) {
        // The cursor is stored before any checks, so even an empty page moves the cursor forward.
        cursor = item.cursor

        if (loadFirst) {
            if (item.data.isNullOrEmpty()) {
                // An empty first page shows the empty state and sets isLoadingMain so that
                // scrolling asks for nothing more.
                isLoadingMain = true
                isLoadingApi = false
                layoutEmpty.visibility = View.VISIBLE
                textEError.text = getString(R.string.message_content_empty_history)
                return
            }
            dateOne = DateUtils.getSimpleDateMY(item.data!![0].shoppingDate)
            dateTwo = DateUtils.getSimpleDateMMYY(item.data!![0].shoppingDate)
            // The old rows are cleared here, not when refresh starts, so the list stays on screen
            // until new data arrives.
            adapter?.clear()
            adapter?.addHeader(
                BillHistory(
                    key = dateTwo
                )
            )
        } else {
            // The footer must be removed before new rows are added, or it would sit between the
            // pages.
            if (isLoadingApi) {
                adapter?.removeLoadingFooter()
            }

            if (item.data.isNullOrEmpty()) {
                // An empty later page means there are no more bills: loading stops and the footer
                // is already gone.
                isLoadingMain = true
                isLoadingApi = false
                return
            }
        }
        layoutEmpty.gone()
        layoutError.gone()
        // group the bills by month, adding a header whenever the month changes
        item.data!!.let { list ->
            list.forEach {
                val dateCurrent = DateUtils.getSimpleDateMY(it.shoppingDate)
                val dateHeaderCurrent = DateUtils.getSimpleDateMMYY(it.shoppingDate)

                // dateOne is kept from the last page, so a month split across two pages gets only
                // one header.
                if (dateCurrent == dateOne) {
                    listOne.add(
                        it
                    )
                } else {
                    adapter?.addAll(listOne)
                    listOne.clear()
                    listOne.add(
                        it
                    )
                    dateOne = dateCurrent
                    dateTwo = dateHeaderCurrent
                    adapter?.addHeader(
                        BillHistory(
                            key = dateTwo
                        )
                    )
                }
            }
        }

        loadFirst = false
        // The last group of each page is added here. The footer and isLoadingMain = false then let
        // the scroll listener ask for the next page.
        if (listOne.isNotEmpty()) {
            adapter?.addAll(listOne)
            listOne.clear()
            if (item.data?.isNotEmpty()!!) {
                isLoadingApi = true
                adapter?.addLoadingFooter(BillHistory())
                isLoadingMain = false
            }
        }
    }

    private fun initColor(show: Boolean) {
        // Primary colour for the first pager page, the other colour for the rest.
        layoutColor.setBackgroundResource(if (show) R.color.colorPrimary else R.color.colorApoint)
    }

    /**
     * The spinner and the content are never shown together.
     */
    internal fun loading(show: Boolean) {
        layoutLoading.visibility = if (show) View.VISIBLE else View.GONE
        layoutContainer.visibility = if (show) View.GONE else View.VISIBLE
    }

//endregion


//region abstract function
    override fun providePresenter(): Class<EarnPointContract.Presenter<*>> {
        // Presenter class for the base fragment.
        return EarnPointContract.Presenter::class.java
    }

    override fun provideLayout(): Int {
        return R.layout.fragment_accumulate_history
    }

    override fun setupNavigationTitle() {}
//endregion
}
