/*
 * Shows a review web page and shares each page it then navigates to through the system share
 * sheet. Setup hides the header, starts collecting the view model's flows and links the
 * constructor url; the base flow then loads it without opening an external browser. A successful
 * review state swaps in its url_address and restores the header.
 */
package com.bellavio.aeon.customer.ui.review

import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.ui.NonContract
import com.bellavio.aeon.customer.ui.xbase.BaseWebFragment
import com.bellavio.aeon.customer.utils.extension.handleStateFlow
import com.bellavio.aeon.customer.utils.extension.launchWhenCreated
import com.bellavio.aeon.customer.utils.functions.ShareUtils

import kotlinx.coroutines.flow.collect

/**
 * The url has a default, so the system can recreate this fragment after a rotation or process
 * death; the url itself is not kept.
 */
class ReviewFragment(val url: String = "") : BaseWebFragment<NonContract.Presenter<*>>(),
    NonContract.View {


    /**
     * Created on first use and scoped to this fragment, so rotation reuses the same instance.
     */
    private val viewModel: ReviewViewModel by lazy {
        ViewModelProviders.of(this).get(ReviewViewModel::class.java)
    }
    override fun providePresenter(): Class<NonContract.Presenter<*>> = NonContract.Presenter::class.java


    override fun setupViewsWeb(view: View) {
        closeHeader()
        initViewModel()
        setLink(url)
    }

    override fun beginFlowWeb(view: View) {
        loadContent(view.context)
        setNeedToOpenBrowser(false)
    }

    private fun initViewModel() {
        // A StateFlow hands over its current value first, so the initial empty state also arrives
        // here.
        launchWhenCreated {
            viewModel.review.collect { data ->
                data.handleStateFlow({
                    // A null result or url_address gives an empty link.
                    getReviewSuccess(data.result?.url_address ?: "")
                }, {
                    getReviewFail()
                })
            }
        }
        launchWhenCreated {
            viewModel.isLoading.collect { loading ->
                if (loading)
                    showLoading()
                else
                    hideLoading()
            }
        }
    }

    fun getReviewSuccess(url: String) {
        headerHelper.enableHeader(getString(R.string.header_promotion_detail))
        setLink(url)
    }

    /**
     * The "Error" match is a case-sensitive substring test, and a null url falls to the share
     * branch.
     */
    override fun onNavigateTo(url: String?) {
        super.onNavigateTo(url)
        if (url?.contains("Error") == true) {
            moveBack()
        } else
            ShareUtils.shareTextWithSystem(
                myActivity(),
                getString(R.string.other_share_box_title),
                url
            )
    }

    fun getReviewFail() {

    }

}
