package com.bellavio.aeon.customer.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Copies a picked content Uri into the app's cache so it can be uploaded as a plain file.
 */
object FileUtilsMain {

    /**
     * Returns a cache file holding the Uri's bytes, named after the picked file. A file Uri is
     * returned as its own file. Throws IOException when the Uri is null or cannot be read.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun from(context: Context, uri: Uri?): File {
        if (uri == null) throw IOException("No file was picked")
        if ("file" == uri.scheme && uri.path != null) return File(uri.path!!)
        val input = context.contentResolver.openInputStream(uri)
            ?: throw IOException("Cannot open $uri")
        input.use { source ->
            val name = getFileName(context, uri)
            val dot = name.lastIndexOf('.')
            val prefix = (if (dot > 0) name.substring(0, dot) else name).padEnd(3, '_')
            val suffix = if (dot > 0) name.substring(dot) else null
            val file = File.createTempFile(prefix, suffix, context.cacheDir)
            FileOutputStream(file).use { target -> source.copyTo(target) }
            return file
        }
    }

    private fun getFileName(context: Context, uri: Uri): String {
        var name: String? = null
        if ("content" == uri.scheme) {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0 && cursor.moveToFirst()) name = cursor.getString(index)
            }
        }
        if (name.isNullOrEmpty()) name = uri.lastPathSegment
        return if (name.isNullOrEmpty()) "picked" else name!!.substringAfterLast('/')
    }
}
