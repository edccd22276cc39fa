package com.bellavio.aeon.customer.apoint.presentation.extension

import android.webkit.MimeTypeMap
import java.io.File
import java.net.URLConnection
import java.util.Locale

/**
 * The MIME type of the file from its extension, e.g. "image/jpeg" for photo.JPG; "" when unknown.
 */
fun File.getMimeType(): String {
    val extension = this.extension.lowercase(Locale.ROOT)
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        ?: URLConnection.guessContentTypeFromName(this.name)
        ?: ""
}
