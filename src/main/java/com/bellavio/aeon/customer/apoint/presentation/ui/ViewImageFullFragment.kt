/*
 * Shows one image full screen under a transparent header whose back button leaves the fragment.
 * When url is non-empty, the image is loaded with loadNormal. Otherwise it comes from a Uri
 * fragment argument, loaded with loadAvatar. BaseFragment gets NonContract.Presenter as its
 * presenter class and this layout. setupViews does all the work, while beginFlow and
 * setupNavigationTitle do nothing.
 */
package com.bellavio.aeon.customer.apoint.presentation.ui

import android.net.Uri
import android.view.View
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.apoint.presentation.common.AppResource
import com.bellavio.aeon.customer.apoint.presentation.utils.ImageLoaderUtils
import com.bellavio.aeon.customer.customview.OnClickListener
import com.bellavio.aeon.customer.ui.NonContract
import com.bellavio.aeon.customer.ui.xbase.BaseFragment
import kotlinx.android.synthetic.main.fragment_image_full.*

class ViewImageFullFragment(
    private val url: String = ""
) : BaseFragment<NonContract.Presenter<*>>() {
    override fun providePresenter(): Class<NonContract.Presenter<*>> {
        return NonContract.Presenter::class.java
    }

    override fun provideLayout(): Int = R.layout.fragment_image_full
    override fun setupNavigationTitle() {}

    override fun setupViews(view: View) {
        // The title is empty and the header colour is transparent, so the header draws nothing
        // over the image apart from the back button.
        headerHelper.enableHeader("", AppResource.getColor(R.color.colorTransparent))
        headerHelper.setHeaderLeftButton(R.drawable.ic_back_pink, object : OnClickListener() {
            override fun onDelayedClick(v: View) {
                moveBack()
            }
        })
        // A fragment recreated by the system uses the no-arg constructor, so url is empty here. A
        // Uri argument under the Uri class name is loaded only when it exists.
        if(url == "") {
            (arguments?.get(Uri::class.java.name) as? Uri)?.let { loadData(it) }
        } else {
            // A non-empty url skips the arguments, even if a Uri was also supplied.
            ImageLoaderUtils.loadNormal(requireActivity(), url, image)
        }
    }

    private fun loadData(item: Uri) {
        ImageLoaderUtils.loadAvatar(requireActivity(), item, image)
    }

    override fun beginFlow(view: View) {}
}
