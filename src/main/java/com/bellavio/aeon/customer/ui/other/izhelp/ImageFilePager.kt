/*
 * Pages through a list of image files full screen, building each page from one layout. Items whose
 * link lacks "video_" load as an image; the others play in a video view that starts once it is
 * prepared. Each page view is itself the key object, so destroyItem removes it and
 * isViewFromObject compares it by equality.
 */
package com.bellavio.aeon.customer.ui.other.izhelp

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.devbrackets.android.exomedia.ui.widget.VideoView
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.data.model.ImageFile

class ImageFilePager(
    private val list: List<ImageFile>,
    val context: Context
) : PagerAdapter() {

    override fun getCount(): Int {
        return list.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.fragment_image_full, container, false)
        val item = list[position]
        view.findViewById<View>(R.id.layoutHeader).visibility = View.GONE
        // The counter is one-based: position 2 in a list of 5 shows "3/5".
        view.findViewById<TextView>(R.id.tvCountImage).text =
            "${(position + 1)}/${list.size}"
        // Only a non-null link without "video_" yields false here, so a null link goes to the
        // video branch.
        if (item.link?.contains("video_") == false) {
            view.findViewById<AppCompatImageView>(R.id.image).visibility = View.VISIBLE
            Glide.with(context)
                .load(item.link)
                .into(view.findViewById<ImageView>(R.id.image))
        } else {
            view.findViewById<AppCompatImageView>(R.id.image).visibility = View.GONE
            // Hides the platform video view so that only the library video view is shown.
            view.findViewById<android.widget.VideoView>(R.id.video).visibility = View.GONE
            val video = view.findViewById<VideoView>(R.id.video_view)
            video.setVideoURI(Uri.parse(item.link))
            video.visibility = View.VISIBLE
            // Playback begins on its own once the source is prepared.
            video.setOnPreparedListener {
                video.start()
            }
        }
        // The same view is both added to the container and returned as the page key.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
