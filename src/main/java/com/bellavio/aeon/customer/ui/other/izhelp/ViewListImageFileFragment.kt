/*
 * Shows a list of ImageFile items in a ViewPager behind a transparent header with a back button.
 * The list arrives through the constructor and is bound once from setupViews. The no-argument
 * constructor leaves the list empty, so a fragment rebuilt that way shows no pages.
 */
package com.bellavio.aeon.customer.ui.other.izhelp

import android.view.View

import androidx.viewpager.widget.ViewPager

import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.apoint.presentation.common.AppResource
import com.bellavio.aeon.customer.customview.OnClickListener
import com.bellavio.aeon.customer.data.model.ImageFile
import com.bellavio.aeon.customer.ui.NonContract
import com.bellavio.aeon.customer.ui.xbase.BaseFragment

class ViewListImageFileFragment(private val item: List<ImageFile>) :
    BaseFragment<NonContract.Presenter<*>>() {
    /**
     * Used by the system to rebuild the fragment after a rotation or process restore.
     */
    constructor() : this(emptyList())

    /**
     * Holds the adapter built in loadData; it stays null until setupViews has run.
     */
    private var adapterPager: ImageFilePager? = null

    override fun provideLayout(): Int = R.layout.fragment_list_image_file

    override fun providePresenter(): Class<NonContract.Presenter<*>> = NonContract.Presenter::class.java

    override fun setupViews(view: View) {
        headerHelper.enableHeader("", AppResource.getColor(R.color.colorTransparent))
        headerHelper.setHeaderLeftButton(R.drawable.ic_back_pink, object : OnClickListener(){
            override fun onDelayedClick(v: View) {
                moveBack()
            }
        })
        loadData()
    }

    private fun loadData(){
        adapterPager = ImageFilePager(item,requireActivity())
        // requireView() throws if no view exists yet, so this must only be called from setupViews
        // or later.
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = adapterPager
    }

    override fun setupNavigationTitle() {
    }

    override fun beginFlow(view: View) {
    }
}
