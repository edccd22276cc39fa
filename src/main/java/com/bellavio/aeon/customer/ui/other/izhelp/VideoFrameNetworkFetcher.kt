/*
 * A Coil fetcher that turns a video URL into a still image. It opens the stream with
 * MediaMetadataRetriever, grabs a frame near the start and releases the retriever, then returns
 * the frame as a network-sourced drawable.
 */
package com.bellavio.aeon.customer.ui.other.izhelp

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadataRetriever

import coil.bitmap.BitmapPool
import coil.decode.DataSource
import coil.decode.Options
import coil.fetch.DrawableResult
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.size.Size

import okhttp3.HttpUrl

class VideoFrameNetworkFetcher(private val context: Context) : Fetcher<HttpUrl> {

    override suspend fun fetch(pool: BitmapPool, data: HttpUrl, size: Size, options: Options): FetchResult {
        val retriever = MediaMetadataRetriever()
        val bitmap = try {
            retriever.setDataSource(data.toString(), emptyMap())
            // Next sync frame at or after 1000 µs
            retriever.getFrameAtTime(1000L, MediaMetadataRetriever.OPTION_NEXT_SYNC)!!
        } finally {
            // Runs even when setDataSource or getFrameAtTime throws, including the !! null case,
            // so the retriever's native resources are freed on every path.
            retriever.release()
        }
        return DrawableResult(
            drawable = BitmapDrawable(context.resources, bitmap),
            isSampled = false,
            dataSource = DataSource.NETWORK
        )
    }

    /**
     * Only the encoded path forms the cache key, so URLs that differ only in host or query share
     * one entry.
     */
    override fun key(data: HttpUrl): String = data.encodedPath
}
