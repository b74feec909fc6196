/*
 * Waits until the sticker view has a non-zero size, then resizes it to the background bitmap's
 * aspect ratio within the space it had and lets the base container wrap it. It then fills the base
 * image with the transparent drawable when the intent's "transparent" extra is true, and otherwise
 * with the activity's background bitmap. The bitmap in vm.backgroundBitmap must be set before this
 * layout pass. Any exception is logged, and since the listener has already removed itself, it is
 * not retried.
 */
package com.teldetro.photofont.view.activity

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.orhanobut.logger.Logger
import com.squareup.picasso.Picasso
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.ActivityEditBinding
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.helper.library.StickerView

/**
 * Global layout listener added in [EditActivityAres.start]; sizes the sticker view to the
 * aspect ratio of the background bitmap and loads the background once the view is measured.
 */
class StickerViewFitListener
    (private val measuredView: View, private val activity: EditActivityAres, private val lp: ConstraintLayout.LayoutParams) : ViewTreeObserver.OnGlobalLayoutListener {

    private val binding: ActivityEditBinding
        get() = activity.binding

    override fun onGlobalLayout() {
        // Ensure we call this only once
        if (measuredView.measuredWidth > 0 && measuredView.measuredHeight > 0) {
            // Removing the listener before changing layout params keeps the layout passes those
            // changes cause from running this again.
            measuredView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            try {
                val imageView = (measuredView as StickerView)
                // f is bitmap height over width; a 800 wide, 1200 tall bitmap gives f 1.5. A
                // missing bitmap throws here and is caught and logged below.
                val f = activity.vm.backgroundBitmap.value!!.height.toFloat() / activity.vm.backgroundBitmap.value!!.width.toFloat()
                // The sticker view's current size is the area the fitted size must stay within.
                val height = binding.stickerView.height
                val width = binding.stickerView.width
                val heightIsBig = fun() {
                }
                val bLayout =  fun(){
                    lp.height = (width * f).toInt()
                    lp.width = width
                }
                // A square bitmap takes the shorter side: a 600 tall, 1000 wide area gives 600 by
                // 600.
                if (f == 1f){
                    if (height < width){
                        lp.width = (height / f).toInt()
                        lp.height = height
                    }else{
                        lp.height = (width * f).toInt()
                        lp.width = width
                    }
                }else if (f > height.toFloat() / width){
                    // A bitmap taller in proportion than the sticker view keeps the full height.
                    lp.width = (height / f).toInt()
                    // For example, a 1000 tall, 800 wide area with f 1.5 gives width 1000 / 1.5,
                    // truncated to 666.
                    lp.height = height
                }else{
                    // Otherwise it keeps the full width. For example, width 1000 with f 0.5 gives
                    // height 500.
                    lp.height = (width * f).toInt()
                    lp.width = width
                }
                // Assigning the params requests a new layout with the fitted size.
                binding.stickerView.layoutParams = lp
                with(binding.baseStickerView){
                    // Wrapping content makes the base container shrink to the fitted sticker view
                    // instead of keeping the size set earlier from the screen metrics.
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                val intent = activity.intent
                // The extra is compared with true, so a missing or false extra takes the bitmap
                // branch.
                if (intent.extras?.get("transparent") == true) {
                    binding.stickerView.setBackgroundColor(android.graphics.Color.TRANSPARENT)
                    val baseImageView = binding.baseImage
                    val baseViewTreeObserver = baseImageView.viewTreeObserver
                    // Picasso's fit() scales to the target's measured size, so the load waits
                    // until the base image has been measured once.
                    baseViewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        @SuppressWarnings("deprecation")
                        override fun onGlobalLayout() {
                            //  Ensure we call this only once
                            if (baseImageView.measuredWidth > 0
                                && baseImageView.measuredHeight > 0
                            ) {
                                baseImageView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                                try {
                                    Picasso.get().load(R.drawable.transparent_background).fit().centerCrop().into(
                                        binding.baseImage
                                    )
                                } catch (e: Exception) {
                                    Logger.e(e, "global layout crash")
                                }
                            }
                        }
                    })
                } else {
                    // Only this branch writes the flag, which records that the background is not
                    // transparent.
                    BaseApplication.mInstance.cacheManager.write("isBackgroundTransparent", false)
                    // Posting defers the load until after the current layout. The let skips it
                    // when the activity's bitmap copy is null.
                    binding.baseImage.post {
                        activity.backgroundBitmap?.let {
                            Utils.LoadBitmap(binding.baseImage).execute(it)
                        }
                    }
                }
            } catch (e: Exception) {
                // On failure the layout keeps whatever params were already assigned.
                Logger.e(e, "global layout crash")
            }
        }
    }
}
