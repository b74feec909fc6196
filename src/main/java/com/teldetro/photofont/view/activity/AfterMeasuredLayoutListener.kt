/*
 * Waits until the given view has a nonzero measured width and height, then posts a task to the
 * host activity's base image that loads its background bitmap through Utils.LoadBitmap, if that
 * bitmap is not null.
 */
package com.teldetro.photofont.view.activity

import android.view.View
import android.view.ViewTreeObserver
import com.orhanobut.logger.Logger
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.helper.library.StickerView

class AfterMeasuredLayoutListener(
    private val afterMeasured: View, private val host: EditActivityCreateListener
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (afterMeasured.measuredWidth > 0 &&
            afterMeasured.measuredHeight > 0
        ) {
            val obs = afterMeasured.viewTreeObserver
            // The listener removes itself before loading, so later layout passes do nothing even
            // if the load fails.
            obs?.removeOnGlobalLayoutListener(this)
            try {
                // If the view is not a StickerView, this cast throws, the load is skipped, and the
                // catch below logs the error.
                afterMeasured as StickerView
                host.activity.binding.baseImage.post {
                    if (host.activity.backgroundBitmap != null) {
                        Utils.LoadBitmap(host.activity.binding.baseImage)
                            .execute(host.activity.backgroundBitmap)
                    }
                }

            } catch (e: Exception) {
                Logger.e(e, "global layout crash")
            }
        }

    }
}
