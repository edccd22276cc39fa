/*
 * Loads notifications of one type page by page from the api and publishes results through
 * StateFlows of UiState, each marked SUCCESS or FAIL. getNotification fetches the first page into
 * listNews, and loadMore follows the stored cursor and publishes each later page to listMoreNews
 * instead. Both loaders set _isLoading to true before the request and back to false in either
 * callback. The last successful page response is kept in notifications, so getNotification must
 * succeed before loadMore does anything. doReadNews marks one notification as read and publishes
 * only the server's message.
 */
package com.bellavio.aeon.customer.ui.news.members

import android.util.Log
import com.google.gson.Gson
import com.bellavio.aeon.customer.data.BaseDataManager
import com.bellavio.aeon.customer.data.DataCallBack
import com.bellavio.aeon.customer.data.helpers.network.response.NotificationReadResponse
import com.bellavio.aeon.customer.data.helpers.network.response.NotificationsResponse
import com.bellavio.aeon.customer.ui.xbase.BaseViewModel
import com.bellavio.aeon.customer.utils.extension.RepoState
import com.bellavio.aeon.customer.utils.extension.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MemberNewsViewModel : BaseViewModel() {

    /**
     * Holds the latest successful page from either loader; its cursor decides where loadMore
     * continues.
     */
    private var notifications: NotificationsResponse? = null

    //Thông tin
    val _uiStateListNews = MutableStateFlow(UiState<NotificationsResponse>())
    val listNews: StateFlow<UiState<NotificationsResponse>> = _uiStateListNews

    //More thông tin
    val _uiStateMoreListNews = MutableStateFlow(UiState<NotificationsResponse>())
    val listMoreNews: StateFlow<UiState<NotificationsResponse>> = _uiStateMoreListNews

    //Click 1 tin
    private val _uiReadNews = MutableStateFlow(UiState<String>())
    val readNews: StateFlow<UiState<String>> = _uiReadNews

    //1. call api Notification
    fun getNotification(type: Int) {
        _isLoading.value = true
        // A null cursor is passed here, whereas getMoreNotification passes the stored cursor.
        api.getNewsByType(BaseDataManager.getLoginToken(), null, type, object : DataCallBack<NotificationsResponse>() {
            override fun onSuccess(response: NotificationsResponse, message: String) {
                _uiStateListNews.value = UiState(state = RepoState.SUCCESS, data = response)
                _isLoading.value = false
                // Replacing the stored page means that after a refresh, loadMore starts again from
                // the first page's cursor.
                notifications = response
                Log.i("SUCCESS_NEWS", Gson().toJson(response))
            }

            override fun onError(throwable: Throwable?, message: String?, code: Int) {
                // On failure, notifications is left untouched.
                super.onError(throwable, message, code)
                _uiStateListNews.value =
                    UiState(state = RepoState.FAIL, message = message, code = code)
                _isLoading.value = false
            }
        })
    }

    //2. REFRESH
    fun onReset(type: Int) {
        // The stored page is replaced only on success, so a failed refresh leaves loadMore
        // continuing from the old cursor.
        getNotification(type)
    }

    //3. LOAD MORE
    fun loadMore(type: Int) {
        // Does nothing before a first page has arrived or when the last page returned a null
        // cursor.
        if (notifications?.cursor != null) getMoreNotification(notifications?.cursor, type)
    }

    //4. Lấy thêm thông tin
    fun getMoreNotification(nextPageCursor: String?, type: Int) {
        _isLoading.value = true
        api.getNewsByType(BaseDataManager.getLoginToken(), nextPageCursor, type, object : DataCallBack<NotificationsResponse>() {
            override fun onSuccess(response: NotificationsResponse, message: String) {
                _uiStateMoreListNews.value = UiState(state = RepoState.SUCCESS, data = response)
                _isLoading.value = false
                // Each page overwrites the stored one, so the cursor advances: the cursor from
                // page 2 fetches page 3.
                notifications = response
            }

            override fun onError(throwable: Throwable?, message: String?, code: Int) {
                super.onError(throwable, message, code)
                _uiStateMoreListNews.value =
                    UiState(state = RepoState.FAIL, message = message, code = code)
                // The cursor is unchanged after an error, so calling loadMore again retries the
                // same page.
                _isLoading.value = false
            }
        })
    }

    //5. CALL API SEEN NEWS
    fun doReadNews(notification: NotificationsResponse.Notification) {
        // The id is sent as a string. This call does not touch _isLoading, and because onError is
        // not overridden here, a failure leaves readNews unchanged.
        api.setNotificationRead(BaseDataManager.getLoginToken(),
            notification.id.toString(),
            object : DataCallBack<NotificationReadResponse>() {
                override fun onSuccess(response: NotificationReadResponse?, message: String?) {
                    _uiReadNews.value = UiState(state = RepoState.SUCCESS, data = response?.message)
                }
            })
    }
}
