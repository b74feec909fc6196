// Stand-in for CropIwa's crop view (com.steelkiwi.cropiwa.CropIwaView), which no registry here
// serves: shows the image centre-inside with the crop area over it (the largest area of the chosen
// ratio, centred on the image), crops the image to that area, saves it as the save config says and
// broadcasts the saved Uri to the registered CropIwaResultReceiver.
package com.steelkiwi.cropiwa

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import com.steelkiwi.cropiwa.config.CropIwaImageViewConfig
import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig
import com.steelkiwi.cropiwa.image.CropIwaResultReceiver
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class CropIwaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val overlayConfig = CropIwaOverlayConfig { invalidate() }
    private val imageConfig = CropIwaImageViewConfig { invalidate() }
    private var image: Bitmap? = null
    private val imagePaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val overlayPaint = Paint()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    fun configureOverlay(): CropIwaOverlayConfig = overlayConfig

    fun configureImage(): CropIwaImageViewConfig = imageConfig

    fun setImage(bitmap: Bitmap?) {
        image = bitmap
        invalidate()
    }

    /** Loads the image from [uri] at once; an image that cannot be read leaves the view empty. */
    fun setImageUri(uri: Uri) {
        image = if (uri.scheme == ContentResolver.SCHEME_FILE) {
            BitmapFactory.decodeFile(uri.path)
        } else {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }
        invalidate()
    }

    /**
     * Crops the current image to the crop area and writes it to the save config's destination, on
     * the calling thread. The outcome reaches the registered CropIwaResultReceiver afterwards, on
     * the main thread.
     */
    fun crop(saveConfig: CropIwaSaveConfig) {
        try {
            val source = image?.takeIf { !it.isRecycled }
                ?: throw IllegalStateException("There is no image to crop")
            val destination = saveConfig.destination
                ?: throw IllegalStateException("The save config has no destination")
            val area = cropArea(RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()))
            val left = Math.round(area.left).coerceIn(0, source.width - 1)
            val top = Math.round(area.top).coerceIn(0, source.height - 1)
            val width = Math.round(area.width()).coerceIn(1, source.width - left)
            val height = Math.round(area.height()).coerceIn(1, source.height - top)
            val pixels = IntArray(width * height)
            source.getPixels(pixels, 0, width, left, top, width, height)
            val shape = overlayConfig.cropShape
            for (y in 0 until height) {
                for (x in 0 until width) {
                    if (!shape.contains(x + 0.5f, y + 0.5f, width.toFloat(), height.toFloat())) {
                        pixels[y * width + x] = Color.TRANSPARENT
                    }
                }
            }
            val cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            cropped.setPixels(pixels, 0, width, 0, 0, width, height)
            openOutput(destination).use {
                if (!cropped.compress(saveConfig.compressFormat, saveConfig.quality, it)) {
                    throw IllegalStateException("Cannot write to $destination")
                }
            }
            cropped.recycle()
            CropIwaResultReceiver.send(context, destination, null)
        } catch (e: Exception) {
            CropIwaResultReceiver.send(context, null, e)
        }
    }

    private fun openOutput(uri: Uri): OutputStream =
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            FileOutputStream(File(uri.path!!))
        } else {
            context.contentResolver.openOutputStream(uri)
                ?: throw IllegalStateException("Cannot write to $uri")
        }

    /** The largest area of the overlay's ratio, centred in [bounds] (all of it for a zero side). */
    private fun cropArea(bounds: RectF): RectF {
        val ratio = overlayConfig.aspectRatio
        if (ratio.width <= 0 || ratio.height <= 0) return RectF(bounds)
        val proportion = ratio.width.toFloat() / ratio.height
        var width = bounds.width()
        var height = width / proportion
        if (height > bounds.height()) {
            height = bounds.height()
            width = height * proportion
        }
        return RectF(
            bounds.centerX() - width / 2, bounds.centerY() - height / 2,
            bounds.centerX() + width / 2, bounds.centerY() + height / 2
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = image?.takeIf { !it.isRecycled } ?: return
        val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        val shown = RectF(0f, 0f, bitmap.width * scale, bitmap.height * scale)
        shown.offset((width - shown.width()) / 2, (height - shown.height()) / 2)
        canvas.drawBitmap(bitmap, null, shown, imagePaint)

        val outline = Path()
        overlayConfig.cropShape.addTo(outline, cropArea(shown))
        val shade = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addPath(outline)
        }
        overlayPaint.color = overlayConfig.overlayColor
        canvas.drawPath(shade, overlayPaint)
        canvas.drawPath(outline, borderPaint)
    }
}
