package com.teldetro.photofont.helper

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.provider.MediaStore
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.model.ImageDataModel
import com.teldetro.photofont.model.PhotoFontInitResponse
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The app's shared helpers: texts, user state, colours, bitmaps and files.
 */
object Utils {

    /**
     * Longest side, in pixels, that a decoded image is sampled down towards.
     */
    private const val MAX_DECODE_SIZE = 2048

    private val FONT_EXTENSIONS = setOf("ttf", "otf")

    /**
     * The text of a static key in the user's language: the static keys the cache manager holds
     * for the current language first, then those of the cached init response (which the server
     * sends for the user's language). An unknown key gives "".
     */
    fun getStaticString(key: String): String {
        val cacheManager = BaseApplication.mInstance.cacheManager
        return cacheManager.getStaticKey(key).ifEmpty {
            cacheManager.readObject(PhotoFontInitResponse::class.java)?.meta?.updated_static_keys?.get(key) ?: ""
        }
    }

    /**
     * True unless the cached premium flag is set.
     */
    fun isFreeUser(): Boolean = !BaseApplication.mInstance.cacheManager.isUserPremium()

    @get:JvmName("isFreeUserValue")
    val isFreeUser: Boolean
        get() = isFreeUser()

    /**
     * Whether the device has a connected network.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = BaseApplication.mInstance.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return connectivityManager?.activeNetworkInfo?.isConnected == true
    }

    @get:JvmName("isNetworkAvailableValue")
    val isNetworkAvailable: Boolean
        get() = isNetworkAvailable()

    /**
     * The colour swatches offered for text, shadows and backgrounds, as "#RRGGBB"; a new list on
     * each call.
     */
    fun getStaticColors(): ArrayList<String> = arrayListOf(
        "#FFFFFF", "#000000", "#9E9E9E", "#607D8B", "#795548",
        "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5",
        "#2196F3", "#03A9F4", "#00BCD4", "#009688", "#4CAF50",
        "#8BC34A", "#CDDC39", "#FFEB3B", "#FFC107", "#FF9800",
        "#FF5722", "#B71C1C", "#880E4F", "#1A237E", "#004D40",
        "#33691E", "#F57F17", "#FFCDD2", "#BBDEFB", "#C8E6C9"
    )

    @get:JvmName("staticColorsValue")
    val staticColors: ArrayList<String>
        get() = getStaticColors()

    /**
     * Parses "#RRGGBB" or "#AARRGGBB"; the "#" may be left out.
     */
    fun fromHexColor(hex: String): Int = Color.parseColor(if (hex.startsWith("#")) hex else "#$hex")

    /**
     * The colour with its alpha set to the given fraction (0 transparent, 1 opaque).
     */
    fun adjustColorAlpha(color: Int, factor: Float): Int {
        val alpha = (255 * factor).roundToInt().coerceIn(0, 255)
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
    }

    fun dpToPx(dp: Int): Int = dp.dpToPx()

    /**
     * Decodes the image file sampled down by a power of two towards MAX_DECODE_SIZE; null when
     * the file cannot be read or decoded.
     */
    fun decodeSampledBitmapFromResource(file: File): Bitmap? =
        OutOfMemory().getDownsampledBitmap(
            BaseApplication.mInstance.applicationContext,
            Uri.fromFile(file),
            MAX_DECODE_SIZE,
            MAX_DECODE_SIZE
        )

    /**
     * Decodes the image as decodeSampledBitmapFromResource does and turns it upright as its EXIF
     * orientation says (rotation and mirroring); an image without EXIF data is returned as
     * decoded.
     */
    fun getImageRightOrientation(file: File): Bitmap? {
        val bitmap = decodeSampledBitmapFromResource(file) ?: return null
        val orientation = try {
            ExifInterface(file.path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } catch (e: IOException) {
            ExifInterface.ORIENTATION_NORMAL
        }
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.setScale(1f, -1f)
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.setRotate(90f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.setRotate(-90f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
            else -> return bitmap
        }
        val upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        if (upright != bitmap) bitmap.recycle()
        return upright
    }

    /**
     * Sets a bitmap into an ImageView: the bitmap is prepared for drawing on a worker thread and
     * set on the main thread, unless the view is gone or the bitmap recycled by then.
     */
    class LoadBitmap(imageView: ImageView) : AsyncTask<Bitmap?, Void, Bitmap?>() {

        private val imageViewReference = WeakReference(imageView)

        override fun doInBackground(vararg params: Bitmap?): Bitmap? =
            params.firstOrNull()?.also { it.prepareToDraw() }

        override fun onPostExecute(result: Bitmap?) {
            if (result != null && !result.isRecycled) {
                imageViewReference.get()?.setImageBitmap(result)
            }
        }
    }

    /**
     * Asks the runtime to collect garbage after large bitmaps have been let go.
     */
    fun freeMemory() {
        System.gc()
    }

    fun makeRecycle(bitmap: Bitmap?) {
        bitmap?.safelyRecycle()
    }

    /**
     * The device's images, newest first. On API 28 and below imagePath is the file path; above it
     * is the content URI string. Null when the media store cannot be queried.
     */
    fun getAllImages(activity: Activity): List<ImageDataModel>? {
        val legacyPaths = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = if (legacyPaths)
            arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA)
        else
            arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME)
        val cursor = activity.contentResolver.query(
            collection, projection, null, null, "${MediaStore.Images.Media.DATE_ADDED} DESC"
        ) ?: return null
        val images = ArrayList<ImageDataModel>()
        cursor.use {
            val idColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val nameColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            while (it.moveToNext()) {
                val path = if (legacyPaths)
                    it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                else
                    ContentUris.withAppendedId(collection, it.getLong(idColumn)).toString()
                images.add(ImageDataModel(it.getString(nameColumn), path))
            }
        }
        return images
    }

    /**
     * Writes a width×height PNG filled with the colour to the app's files and returns the file;
     * each call replaces the previous one.
     */
    fun createColorToImage(width: Int, height: Int, color: Int, context: Context): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        val file = File(context.getExternalFilesDir(null) ?: context.filesDir, "color_background.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        bitmap.recycle()
        return file
    }

    /**
     * The centred square of the bitmap, scaled to size×size.
     */
    fun cropToSquare(bitmap: Bitmap, size: Int): Bitmap {
        val side = min(bitmap.width, bitmap.height)
        val square = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
        return Bitmap.createScaledBitmap(square, size, size, true)
    }

    /**
     * The drawable's own bitmap, or the drawable drawn at its intrinsic size.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        val bitmap = Bitmap.createBitmap(
            max(drawable.intrinsicWidth, 1), max(drawable.intrinsicHeight, 1), Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Saves the body as getExternalFilesDir(null)/fileName (fileName may hold folders, which are
     * created); null when it cannot be written.
     */
    fun writeResponseBodyToDisk(context: Context, fileName: String, body: ResponseBody): File? {
        val directory = context.getExternalFilesDir(null) ?: return null
        val file = File(directory, fileName)
        return try {
            file.parentFile?.mkdirs()
            body.byteStream().use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            }
            file
        } catch (e: IOException) {
            Logger.log("could not write $fileName", e)
            null
        }
    }

    /**
     * A downloaded font file; fileName is its path under getExternalFilesDir(null), the same
     * form as a font template's template_url.
     */
    class FontType(val fileName: String)

    /**
     * The font files downloaded so far, found by file name under getExternalFilesDir(null);
     * empty when the context is gone.
     */
    fun getTypeLists(context: WeakReference<out Context>): List<FontType> {
        val directory = context.get()?.getExternalFilesDir(null) ?: return emptyList()
        return directory.walkTopDown()
            .filter { it.isFile && it.extension.lowercase() in FONT_EXTENSIONS }
            .map { FontType(it.relativeTo(directory).path) }
            .toList()
    }

    /**
     * Opens the share chooser for the image file through the app's FileProvider (authority =
     * package name); the result comes back as request 111.
     */
    fun fileShare(file: File, context: Activity) {
        val uri = FileProvider.getUriForFile(context, context.packageName, file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivityForResult(
            Intent.createChooser(intent, getStaticString("SHARE_NAVIGATION_TITLE")),
            Constants.SHAREANIMATION_REQUEST_CODE
        )
    }
}
