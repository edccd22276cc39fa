/*
 * Holds one image reference as an optional id, link, file, local path or Uri.
 */
package com.bellavio.aeon.customer.data.model

import android.net.Uri
import java.io.File

data class ImageFile(
    var id: Int? = null,
    var link: String? = null,
    var file: File? = null,
    var pathLocal: String? = null,
    var uri: Uri? = null
)
