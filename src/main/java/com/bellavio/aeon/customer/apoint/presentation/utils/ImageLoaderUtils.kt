/*
 * Loads images into an ImageView with Glide, and draws Code 128 barcodes into bitmaps. Each loader
 * does nothing for a null view. It clears any request already on the view, then loads with a
 * placeholder and a disk cache of the source data. A null context with a non-null view throws at
 * the !! check. The barcode path encodes with ZXing, fills a pixel array one row at a time, and
 * copies it into an ARGB bitmap.
 */
package com.bellavio.aeon.customer.apoint.presentation.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.oned.Code128Writer
import com.bellavio.aeon.customer.R

object ImageLoaderUtils {
    fun loadWithCrossFade(context: Context?, url: String?, iv: ImageView?) {
        if (iv != null) {
            // Clearing first cancels an earlier load on this view, so a reused view does not show
            // the previous image.
            Glide.with(context!!)
                .clear(iv)
            // DATA caches the downloaded source data on disk, not the decoded or transformed
            // result.
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.bg_place_hole_image)
            Glide.with(context).load(url).transition(
                DrawableTransitionOptions()
                    .crossFade()
            ).apply(options).into(iv)
        }
    }

    fun loadNormal(context: Context?, url: String?, iv: ImageView?) {
        if (iv != null) {
            Glide.with(context!!)
                .clear(iv)
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.bg_place_hole_image)
            Glide.with(context).load(url).apply(options).into(iv)
        }
    }

    fun loadImageNormal(context: Context?, url: String?, iv: ImageView?, ratio: Int) {
        if (iv != null) {
            Glide.with(context!!)
                .clear(iv)
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.bg_place_hole_image)
            Glide.with(context).load(url).apply(options).into(iv)
        }
    }

    fun loadAvatar(context: Context?, url: String?, iv: ImageView?) {
        if (iv != null) {
            Glide.with(context!!).clear(iv)
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.bg_place_hole_image)
            Glide.with(context).load(url).apply(options).into(iv)
        }
    }

    /**
     * Works the same as the String overload, but Glide loads from a Uri.
     */
    fun loadAvatar(context: Context?, uri: Uri?, iv: ImageView?) {
        if (iv != null) {
            Glide.with(context!!).clear(iv)
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.bg_place_hole_image)
            Glide.with(context).load(uri).apply(options).into(iv)
        }
    }

    /**
     * ZXing throws WriterException when the value cannot be encoded as Code 128.
     */
    @Throws(WriterException::class)
    fun createBarcodeBitmap(
        barcodeValue: String,
        barcodeColor: Int,
        backgroundColor: Int,
        widthPixels: Int,
        heightPixels: Int
    ): Bitmap {
        val writer = Code128Writer()
        // The bitmap and pixel array are sized from the returned matrix, not from widthPixels and
        // heightPixels.
        val bitMatrix = writer.encode(barcodeValue, BarcodeFormat.CODE_128, widthPixels, heightPixels)
        // Pixels are stored row-major at y * width + x, so with width 300 the point (5, 2) is at
        // index 605.
        val pixels = IntArray(bitMatrix.width * bitMatrix.height)
        for (y in 0 until bitMatrix.height) {
            val offset = y * bitMatrix.width
            for (x in 0 until bitMatrix.width) {
                pixels[offset + x] = if (bitMatrix[x, y]) barcodeColor else backgroundColor
            }
        }
        val bitmap = Bitmap.createBitmap(bitMatrix.width, bitMatrix.height, Bitmap.Config.ARGB_8888)
        // The stride equals the matrix width because the rows in the array are packed with no
        // padding.
        bitmap.setPixels(
            pixels,
            0,
            bitMatrix.width,
            0,
            0,
            bitMatrix.width,
            bitMatrix.height
        )

        return bitmap
    }
}
