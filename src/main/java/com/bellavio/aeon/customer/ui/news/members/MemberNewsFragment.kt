package com.bellavio.aeon.customer.ui.news.members

import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView
import com.bellavio.aeon.customer.data.helpers.network.response.NotificationsResponse
import com.bellavio.aeon.customer.firebase.analytics.AnalyticsHelper
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher
import com.bellavio.aeon.customer.notification.NotificationHelper
import com.bellavio.aeon.customer.ui.main.events.EventUpdateCountNotReadNews
import com.bellavio.aeon.customer.ui.news.NewsContract
import com.bellavio.aeon.customer.ui.news.adapter.NewsAdapter
import com.bellavio.aeon.customer.ui.webcontent.WebContentFragment
import com.bellavio.aeon.customer.ui.xbase.BaseFragment
import com.bellavio.aeon.customer.utils.extension.handleStateFlow
import com.bellavio.aeon.customer.utils.extension.initLaunch
import kotlinx.coroutines.flow.collect
import org.greenrobot.eventbus.EventBus

class MemberNewsFragment(
    val type: Int = 1
) : BaseFragment<NewsContract.Presenter<*>>() {

    override fun provideLayout(): Int = R.layout.fragment_members_news

    override fun providePresenter(): Class<NewsContract.Presenter<*>> = NewsContract.Presenter::class.java

    private var adapter: NewsAdapter? = null
    var refresher: Refresher = AppRefresher()
    private val recyclerNews get() = view?.findViewById<LoadMoreRecyclerView>(R.id.recyclerNews)

    var isClearData = true

    private val viewModel: MemberNewsViewModel by lazy {
        ViewModelProviders.of(this).get(MemberNewsViewModel::class.java)
    }

    private var listNotifications: List<NotificationsResponse.Notification> = arrayListOf()

    override fun setupViews(view: View) {
        setupList()
        initViewModel()
        setupRefresh()
    }

    override fun beginFlow(view: View) {
        // Loads only when nothing is stored, so a view rebuilt on the same fragment instance keeps
        // its data without refetching.
        if (listNotifications.isEmpty()) {
            viewModel.onReset(type)
        }
    }

    override fun setupNavigationTitle() {
    }

    private fun initViewModel() {
        initLaunch(this, {
            viewModel.listNews.collect { state ->
                handleStateFlow(
                    state,
                    response = { getListNewsSuccess(state.result?.data) },
                    error = { getListNewsFail() }
                )
            }
        },{
            // A failed read also ends the list loading indicators, through the same handler as
            // list failures.
            viewModel.readNews.collect { state ->
                handleStateFlow(
                    state,
                    response = { onReadSuccess(state.result ?: "0") },
                    error = { getListNewsFail() }
                )
            }
        },{
            viewModel.listMoreNews.collect { state ->
                handleStateFlow(
                    state,
                    response = { getMoreListNewsSuccess(state.result?.data) },
                    error = { getListNewsFail() }
                )
            }
        })

    }

    private fun setupRefresh() {
        // refresh
        refresher.setup(view, R.id.swipeRefreshLayout, false)
        // Exceptions are swallowed so a pull-to-refresh never crashes the screen.
        refresher.onBeginRefresh {
            try {
                doRefresh()
            } catch (e: Exception) {
            }
        }
    }


    private fun setupList() {
        // Avoids building a second adapter when setupViews runs again.
        if (adapter == null) {
        adapter = NewsAdapter({ url ->
            goToScreen(WebContentFragment.newInstance(url, ""))
        }, listNotifications)
        adapter?.setItemListener(object : NewsAdapter.ItemListener {
            override fun onClick(
                position: Int,
                notification: NotificationsResponse.Notification,
                isRead: Boolean
            ) {
                // Offline taps skip the read request but still log analytics and open the
                // notification.
                if (isNetworkConnected()) {
                    viewModel.doReadNews(notification)
                }
                when {
                    type == NotificationHelper.SYSTEM -> {
                        AnalyticsHelper.logClick("view system_noti")
                    }
                    type == NotificationHelper.PROMOTION -> {
                        AnalyticsHelper.logClick("view promo_noti")
                    }
                    type == NotificationHelper.SHOPPING -> {
                        AnalyticsHelper.logClick("view order_noti")
                    }
                    type == NotificationHelper.EVENT -> {
                        AnalyticsHelper.logClick("view  event_noti")
                    }
                }
                onClickNotification(notification, isRead)
            }

            override fun onRetryClick() {
                doRefresh()
            }
        })
        }
        recyclerNews?.setAdapter(adapter)
        recyclerNews?.setOnLoadMoreListener(object : LoadMoreRecyclerView.OnLoadMoreListener {
            override fun onShowLoading() {
                // Falls back to page 0 when the list view is not available.
                adapter?.loadingOn(recyclerNews?.currentPage() ?: 0)
            }

            override fun onLoadMore() {
                viewModel.loadMore(type)
            }
        })
    }

    private fun onClickNotification(notification: NotificationsResponse.Notification, isRead: Boolean) {
        val data = NotificationHelper.Data()
        data.type = notification.type.toString()
        data.title = notification.title
        data.message = notification.body
        data.extra = notification.refId
        data.id = notification.id.toString()
        data.date = notification.createdAt
        data.Data = notification.Data
        myActivity().doOnClickInAppNotification(data, isRead)
    }

    fun doRefresh() {
        try {
            recyclerNews?.refreshLoadMore()
            recyclerNews?.loadingOn()
            adapter?.clearData()
            // The flag must be set before onReset so the page it returns scrolls the list to the
            // top.
            isClearData = true
            viewModel.onReset(type)
        } catch (e: Exception) {
        }
    }

    internal fun getListNewsSuccess(list: List<NotificationsResponse.Notification>?) {
        if (list == null) return
        // Only a non-empty first page is stored. beginFlow checks this list, so after an empty
        // result the next beginFlow requests the first page again.
        if (list.isNotEmpty()) {
            listNotifications = list
        }
        recyclerNews?.loadingOff()
        if (list.isEmpty()) {
            recyclerNews?.disableLoadMore()
        } else {
            recyclerNews?.enableLoadMore()
        }
        adapter?.updateList(list)
        // Scrolls to the top only on the first page after a reset or clear, not on every update.
        if (isClearData) {
            isClearData = false
            recyclerNews?.scrollToPosition(0)
        }
    }

    internal fun getMoreListNewsSuccess(list: List<NotificationsResponse.Notification>?) {
        if (list == null) return
        recyclerNews?.loadingOff()
        // An empty page ends paging; any non-empty page re-enables it.
        if (list.isEmpty()) {
            recyclerNews?.disableLoadMore()
        } else {
            recyclerNews?.enableLoadMore()
        }
        // Appends to the shown items, unlike updateList on the first page.
        adapter?.addData(list)
    }

    internal fun getListNewsFail() {
        showProgressDialog(false)
        adapter?.loadingOff(true)
        recyclerNews?.loadingOff()
    }

    fun clearData() {
        adapter?.clearData()
        isClearData = true
    }

    internal fun onReadSuccess(count: String) {
        when {
            // Every type other than SYSTEM, PROMOTION and SHOPPING decrements the event counter,
            // whereas the analytics branch logs nothing for unknown types. The code sets no floor,
            // so a counter can go below zero.
            type == NotificationHelper.SYSTEM -> NotificationHelper.countNotReadSystem--
            type == NotificationHelper.PROMOTION -> NotificationHelper.countNotReadPromotion--
            type == NotificationHelper.SHOPPING -> NotificationHelper.countNotReadShopping--
            else -> NotificationHelper.countNotReadEvent--
        }
        // The read result defaults to "0" when absent, but any non-numeric text makes toInt throw.
        // Posting sticky lets subscribers that register later still receive the latest unread
        // count.
        EventBus.getDefault().postSticky(EventUpdateCountNotReadNews(count.toInt()))
    }
}
