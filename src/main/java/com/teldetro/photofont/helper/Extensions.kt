package com.teldetro.photofont.helper

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.Disposable
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.Executors
import kotlin.math.roundToInt

/**
 * A mutable copy of the bitmap in its own config; null when the copy cannot be made.
 */
fun Bitmap.copy(): Bitmap? = copy(config ?: Bitmap.Config.ARGB_8888, true)

/**
 * Recycles the bitmap unless it already is.
 */
fun Bitmap.safelyRecycle() {
    if (!isRecycled) recycle()
}

/**
 * The value divided by the divisor: a seek bar position as a fraction or a radius.
 */
fun Int.toFloatValue(divisor: Float): Float = this / divisor

@JvmName("toFloatValueOf")
fun toFloatValue(value: Int, divisor: Float): Float = value.toFloatValue(divisor)

/**
 * The app's 1/0 flags: 1 is true, anything else false.
 */
fun Int.toBoolean(): Boolean = this == Constants.TRUE

/**
 * Density-independent pixels to screen pixels, rounded.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/**
 * Whole seconds elapsed since the given System.currentTimeMillis() value.
 */
fun differenceTime(startMillis: Long): Int = ((System.currentTimeMillis() - startMillis) / 1000).toInt()

private val backgroundExecutor = Executors.newCachedThreadPool()

/**
 * Runs [background] on a worker thread, then [ui] on the main thread.
 */
fun runAndUiRun(background: () -> Unit, ui: () -> Unit) {
    backgroundExecutor.execute {
        background()
        Handler(Looper.getMainLooper()).post { ui() }
    }
}

/**
 * As above, but [ui] is skipped when the fragment is no longer attached by then.
 */
fun runAndUiRun(fragment: Fragment, background: () -> Unit, ui: () -> Unit) =
    runAndUiRun(background) {
        if (fragment.isAdded) ui()
    }

/**
 * Turns off the item animator, so changed rows are redrawn in place without a fade.
 */
fun RecyclerView.itemAnimationOff() {
    itemAnimator = null
}

@JvmName("itemAnimationOffFor")
fun itemAnimationOff(recyclerView: RecyclerView) = recyclerView.itemAnimationOff()

/**
 * Dismisses the dialog if it is showing; a window that is already gone is ignored.
 */
fun Dialog.safelyDismiss() {
    try {
        if (isShowing) dismiss()
    } catch (e: IllegalArgumentException) {
        Logger.log("dialog already detached", e)
    }
}

@JvmName("safelyDismissDialog")
fun safelyDismiss(dialog: Dialog) = dialog.safelyDismiss()

fun Disposable.safelyDispose() {
    if (!isDisposed) dispose()
}

/**
 * Makes the keyboard come up with the dialog's window when it is shown.
 */
fun Dialog.showKeyboard() {
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
}

/**
 * Shows (for the focused view) or hides the keyboard.
 */
fun showKeyboard(view: View, show: Boolean) {
    val inputMethodManager =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (show) {
        view.requestFocus()
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    } else {
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * Whether the text is an http(s) URL with a host, the only kind a download can be started for.
 * Nothing is fetched here, so it is safe on the main thread.
 */
fun String.URLIsReachable(): Boolean = try {
    val url = URL(this)
    (url.protocol == "http" || url.protocol == "https") && url.host.isNotEmpty()
} catch (e: MalformedURLException) {
    false
}

@JvmName("isURLReachable")
fun URLIsReachable(url: String): Boolean = url.URLIsReachable()
