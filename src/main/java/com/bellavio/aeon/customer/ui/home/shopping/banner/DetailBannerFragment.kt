/*
 * Shows a banner's detail as web content inside a BaseWebFragment. In setupViewsWeb the header is
 * enabled and the HTML built by getWebData is passed to setWebData. beginFlowWeb then calls
 * loadContent to load it. Navigation from the content goes to openWebBrowser. When the view stops,
 * the status bar content colour is set according to isStatusBarWhite.
 */
package com.bellavio.aeon.customer.ui.home.shopping.banner

import android.text.SpannableString
import android.text.Spanned
import android.view.View
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.data.helpers.network.response.banner.TopBannerResponseItem
import com.bellavio.aeon.customer.ui.events.detail.EventDetailContract
import com.bellavio.aeon.customer.ui.xbase.BaseWebFragment

/**
 * getWebData and setUpHeader read banner. isStatusBarWhite defaults to false, which selects black
 * status bar content in onViewStop.
 */
class DetailBannerFragment(val banner: TopBannerResponseItem,private val isStatusBarWhite: Boolean= false) : BaseWebFragment<EventDetailContract.Presenter<*>>() {

    override fun providePresenter(): Class<EventDetailContract.Presenter<*>> {
        return EventDetailContract.Presenter::class.java
    }

    override fun setupViewsWeb(view: View) {
        headerHelper.enableHeader(getString(R.string.header_promotion_detail))
        setWebData(getWebData())
    }

    override fun beginFlowWeb(view: View) {
        loadContent(view.context)
    }

    /**
     * Links followed from the page are handed to openWebBrowser instead of being loaded here.
     */
    override fun onNavigateTo(url: String) {
        openWebBrowser(url)
    }

    private fun getWebData(): String? {
        val time = if (banner.date_format.isNotEmpty()) banner.date_format else " "

        val html = String.format(
            "<p style=\"border-bottom: 1px solid #ddd;padding-bottom: 10px;margin: 0;margin-bottom: 10px;margin-top: 28px;\"><b>%s</b></p>"
                + "<p style=\"border-bottom: 1px solid #ddd;padding-bottom: 10px;margin: 0;margin-bottom: 15px;\"><span style=\"font-size:13px;padding-bottom: 5px;display:block;color:#ADADAD;\">%s</span><span>%s</span></p>"
                + "<p style=\"border-bottom: 1px solid #ddd;padding-bottom: 10px;margin: 0;margin-bottom: 15px;\"><span style=\"font-size:13px;padding-bottom: 5px;display:block;color:#ADADAD;\">%s</span><span>%s</span></p>",
            banner.title, getString(R.string.event_detail_timeapplication), time,
            getString(R.string.event_detail_whereapplicable), banner.store_code
        )

        // This runs before the description check, so the header is set up even when null is
        // returned.
        setUpHeader(banner)
        val html2 = StringBuilder()

        // A null description gives null, and setupViewsWeb passes that to setWebData unchanged.
        if (banner.description == null) {
            return null
        } else {
            // SpannableString keeps the raw text with its markup. Appending it to the builder
            // copies its characters, so the tags stay as HTML text.
            val parsedHtml: Spanned = SpannableString(banner.description)
            // These rules make images fill the container width, with auto height so they keep
            // their aspect ratio. Iframes likewise take the full width. Both style blocks come
            // before the description.
            html2.append("<style>img{width:100% !important;height:auto !important}</style>")
            html2.append("<style>iframe{width:100% !important;position:relative;}</style>")
            html2.append(parsedHtml)

            // An empty description yields no web content
            return if (parsedHtml.isNotEmpty()) html2.toString() else null
        }
    }

    /**
     * When the view stops, status bar content becomes white if isStatusBarWhite is true and black
     * otherwise.
     */
    override fun onViewStop() {
        super.onViewStop()
        if(isStatusBarWhite)
            setStatusBarContentWhite()
        else
            setStatusBarContentBlack()
    }

}
