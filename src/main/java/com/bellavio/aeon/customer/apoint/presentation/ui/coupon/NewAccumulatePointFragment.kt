/*
 * Shows a web page under a header whose back button calls moveBack, and keeps the title and url
 * across recreation. setupViewsWeb sets the header and link, and beginFlowWeb loads the content.
 * setSaveData writes the two values under fixed keys, and onLoadSaveData reads them back.
 * onNavigateTo reloads the view with each new address.
 */
package com.bellavio.aeon.customer.apoint.presentation.ui.coupon

import android.os.Bundle
import android.view.View

import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.OnClickListener
import com.bellavio.aeon.customer.ui.NonContract
import com.bellavio.aeon.customer.ui.xbase.BaseWebFragment

/**
 * Title and url default to empty strings rather than null when omitted; a rebuilt fragment reads
 * them back from its saved state.
 */
class NewAccumulatePointFragment(
    var titleHeader: String? = "",
    var url: String? = "",
    var isFromHome: Boolean? = false
) : BaseWebFragment<NonContract.Presenter<*>>() {

    override fun providePresenter(): Class<NonContract.Presenter<*>> {
        return NonContract.Presenter::class.java
    }

    override fun setupViewsWeb(view: View) {
        headerHelper.enableHeader(titleHeader)
        headerHelper.setHeaderLeftButton(R.mipmap.ic_back_white, object : OnClickListener() {
            override fun onDelayedClick(v: View) {
                moveBack()
            }
        })
        setLink(url)
    }

    override fun beginFlowWeb(view: View) {
        loadContent(view.context)
        setNeedToOpenBrowser(false)
    }

    override fun setSaveData(): Bundle {
        val bundle = super.setSaveData()
        // These keys must match the ones read in onLoadSaveData; isFromHome is not written to the
        // bundle.
        bundle.putString("TITLE_HEADER", titleHeader)
        bundle.putString("URL", url)
        return bundle
    }

    override fun onLoadSaveData(data: Bundle) {
        super.onLoadSaveData(data)
        // The no-argument constructor of a rebuilt fragment leaves both empty.
        if (titleHeader.isNullOrEmpty()) titleHeader = data.getString("TITLE_HEADER")
        // A saved value is used only when the field is null or empty, so a non-empty value from
        // the constructor wins over saved state.
        if (url.isNullOrEmpty()) url = data.getString("URL")
    }

    /**
     * The parameter shadows the url property, so the property keeps the first address, and that is
     * what setSaveData stores.
     */
    override fun onNavigateTo(url: String?) {
        super.onNavigateTo(url)
        setLink(url)
        loadContent(requireActivity())
    }
}
