/*
 * Plays a video full screen from a Uri fragment argument under a transparent header. The header's
 * back button stops playback and then leaves. When url is non-empty, loadNormal puts that url into
 * the image view instead, and no video is started. Looping is set up in two places: the prepared
 * listener sets isLooping, and the completion listener restarts the player from the same Uri.
 * beginFlow and setupNavigationTitle do nothing.
 */
package com.bellavio.aeon.customer.apoint.presentation.ui

import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.apoint.presentation.common.AppResource
import com.bellavio.aeon.customer.apoint.presentation.utils.ImageLoaderUtils
import com.bellavio.aeon.customer.customview.OnClickListener
import com.bellavio.aeon.customer.ui.NonContract
import com.bellavio.aeon.customer.ui.xbase.BaseFragment
import kotlinx.android.synthetic.main.fragment_video_full.*

class ViewVideoFullFragment(
    private val url: String = ""
) : BaseFragment<NonContract.Presenter<*>>() {
    override fun providePresenter(): Class<NonContract.Presenter<*>> {
        return NonContract.Presenter::class.java
    }

    override fun provideLayout(): Int = R.layout.fragment_video_full
    override fun setupNavigationTitle() {}

    override fun setupViews(view: View) {
        headerHelper.enableHeader("", AppResource.getColor(R.color.colorTransparent))
        headerHelper.setHeaderLeftButton(R.drawable.ic_back_pink, object : OnClickListener() {
            override fun onDelayedClick(v: View) {
                // VideoView.stopPlayback stops and releases the player, so moveBack runs with no
                // playback left.
                video.stopPlayback()
                moveBack()
            }
        })
        // After recreation by the system url is empty, so the Uri argument under the Uri class
        // name is read; if it is absent nothing is loaded.
        if(url == "") {
            (arguments?.get(Uri::class.java.name) as? Uri)?.let { loadData(it) }
        } else {
            // In this branch, video is never given a source.
            ImageLoaderUtils.loadNormal(requireActivity(), url, image)
        }
    }

    private fun loadData(item: Uri) {
        video.setVideoURI(item)
        video.start()
        video.setOnPreparedListener { mp -> mp.isLooping = true }
        // Restart playback from the same source once it completes
        video.setOnCompletionListener { mp: MediaPlayer ->
            mp.apply {
                seekTo(0)
                // reset returns this MediaPlayer to idle, and setVideoURI on the view then opens
                // the same Uri again before start.
                reset()
                video.setVideoURI(item)
                video.start()
            }
        }
    }

    override fun beginFlow(view: View) {}
}
