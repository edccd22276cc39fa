/*
 * Holds one image address read from the image_url key, or null when that key is missing.
 */
package com.tv.core.domain.model.izihelp

import com.google.gson.annotations.SerializedName

class ImageTicket {
    @SerializedName("image_url")
    var imageUrl: String? = null
}
