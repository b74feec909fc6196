/*
 * Running it only registers a one-shot layout listener on the base image. Once that image has a
 * size, the listener clears the shown bitmap, makes the sticker view transparent and, 700 ms
 * later, loads the transparent drawable into the base image with Picasso, fitted and
 * center-cropped.
 */
package com.teldetro.photofont.view.activity

import android.graphics.Color
import android.os.Handler
import android.view.ViewTreeObserver
import com.orhanobut.logger.Logger
import com.squareup.picasso.Picasso
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.ActivityEditBinding

/**
 * Runnable that reloads the transparent background once the base image is measured.
 */

internal class TransparentBackgroundLoader(private val activity: EditActivityAres) : Runnable {

    private val binding: ActivityEditBinding
        get() = activity.binding

    /**
     * Nothing changes until the next layout pass in which the base image has a non-zero size.
     */
    override fun run() {
        val baseImageView = binding.baseImage
        val baseViewTreeObserver = baseImageView.viewTreeObserver
        baseViewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            @SuppressWarnings("deprecation")
            override fun onGlobalLayout() {
                //  Ensure we call this only once
                if (baseImageView.measuredWidth > 0
                    && baseImageView.measuredHeight > 0
                ) {
                    // Removing the listener first means repeated layout passes don't queue more
                    // loads.
                    baseImageView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    try {
                        // Clearing the bitmap keeps the old background from showing during the
                        // delay.
                        baseImageView.setImageBitmap(null)
                        binding.stickerView.setBackgroundColor(Color.TRANSPARENT)
                        // The Handler binds to the looper of the thread running onGlobalLayout,
                        // the UI thread. After the delay, the load is posted again to the base
                        // image's queue.
                        Handler().postDelayed(Runnable {
                            binding.baseImage.post(Runnable {
                                Picasso.get().load(R.drawable.transparent_background).fit().centerCrop().into(
                                    binding.baseImage
                                )
                            })
                        },700)
                    } catch (e: Exception) {
                        // Errors are only logged. The listener is already removed, so the load is
                        // not retried.
                        Logger.e(e, "global layout crash")
                    }
                }
            }
        })
    }
}
