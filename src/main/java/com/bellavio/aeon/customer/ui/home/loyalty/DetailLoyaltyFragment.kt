/*
 * Shows a loyalty stamp detail page, or a view-code page when code is true, inside the web view of
 * its base fragment. setupViewsWeb sets the header title and back handler, then subscribes to
 * LoyaltyViewModel. The view model's detail flow supplies a URL, which getDetailSuccess loads.
 * Pages whose URL contains "VIEWCODE" are loaded in place, and back presses step back through the
 * base class's links list before the screen is left.
 */
package com.bellavio.aeon.customer.ui.home.loyalty

import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.ui.NonContract
import com.bellavio.aeon.customer.ui.home.events.HomeRefreshPointEvent
import com.bellavio.aeon.customer.ui.xbase.BaseWebLoyatemFragment
import com.bellavio.aeon.customer.ui.xbase.IOnBackPressed
import com.bellavio.aeon.customer.utils.extension.handleStateFlow
import com.bellavio.aeon.customer.utils.extension.launchWhenCreated
import kotlinx.coroutines.flow.collect

class DetailLoyaltyFragment(
    val store: String = "",
    val ref: String = "",
    val code: Boolean = false
) : BaseWebLoyatemFragment<NonContract.Presenter<*>>(), NonContract.View, IOnBackPressed {

    private val viewModel by lazy { ViewModelProviders.of(this).get(LoyaltyViewModel::class.java) }

    override fun setupViewsWeb(view: View) {
        if (code) {
            headerHelper.enableHeader(getString(R.string.view_code_title))
        } else {
            headerHelper.enableHeader(getString(R.string.stamp_detail_program_title))
        }
        // The header back button leaves only when checkBack finds no earlier page. In that case it
        // posts a sticky HomeRefreshPointEvent before moveBack.
        headerHelper.setClickBackListener {
            if (!checkBack()) {
                postStickyEvent(HomeRefreshPointEvent())
                moveBack()
            }
        }
        initViewModel()
    }


    override fun beginFlowWeb(view: View) {
        setNeedToOpenBrowser(false)
    }

    private fun initViewModel() {
        viewModel.run {
            launchWhenCreated {
                detail.collect { state ->
                    handleStateFlow(state, {
                        // A null result or a missing url_address becomes an empty string, which is
                        // still passed on to setLink and loadWeb. The empty error handler leaves a
                        // failed request with no page loaded.
                        getDetailSuccess(state.result?.url_address ?: "")
                    }, {})
                }
            }
            launchWhenCreated {
                isLoading.collect {
                    // Loading state is not shown on this screen
                }
            }
            // The request starts in its own coroutine after the collectors are set up. Since
            // detail is a StateFlow, the collector still receives the latest value.
            launchWhenCreated {
                if (code) {
                    getReviewCode(store, ref)
                } else {
                    getReview(store, ref)
                }
            }
        }
    }

    fun getDetailSuccess(url: String) {
        setLink(url)
        loadWeb()
    }

    override fun onNavigateTo(url: String?) {
        super.onNavigateTo(url)
        // The non-null assertion throws if the base class passes a null URL.
        if (url!!.contains("VIEWCODE")) {
            headerHelper.enableHeader(getString(R.string.view_code_title))
            setLink(url)
            loadWeb()
        }
    }

    private fun checkBack(): Boolean {
        // With two links, for example, the last is removed, the first is reloaded with the program
        // title, and true is returned. With one link or none it returns false, so the caller
        // leaves the screen.
        if (links.size > 1) {
            links.removeLast()
            link = links[links.size - 1]
            loadWeb()
            headerHelper.enableHeader(getString(R.string.stamp_detail_program_title))
            return true
        }
        return false
    }

    override fun onBackPressed(): Boolean {
        // The title is reset even when checkBack returns false and the screen is about to close.
        headerHelper.enableHeader(getString(R.string.stamp_detail_program_title))
        return checkBack()
    }

    override fun providePresenter(): Class<NonContract.Presenter<*>> {
        return NonContract.Presenter::class.java
    }
}
