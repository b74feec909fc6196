package com.teldetro.photofont.helper.library

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import java.io.File
import java.io.FileOutputStream

object StickerUtils {
    /**
     * Writes the bitmap to the file as a PNG, then has the media scanner index it so gallery
     * apps show it.
     */
    fun saveImageToGallery(bitmap: Bitmap, file: File, context: Context) {
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/png"), null)
    }
}
