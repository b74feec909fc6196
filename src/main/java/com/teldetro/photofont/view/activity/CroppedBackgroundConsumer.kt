package com.teldetro.photofont.view.activity

import android.net.Uri
import android.util.DisplayMetrics
import android.view.ViewGroup
import com.teldetro.photofont.databinding.ActivityEditBinding
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.helper.copy
import com.teldetro.photofont.helper.dpToPx
import io.reactivex.functions.Consumer
import java.io.File

/**
 * Consumer used in [EditActivityAres.onCreate]; receives the uri and size of the cropped image.
 */
internal class CroppedBackgroundConsumer(val activity: EditActivityAres) : Consumer<HashMap<*, *>> {

    private val binding: ActivityEditBinding
        get() = activity.binding

    /**
     * If a uri exists, decodes a bitmap from it for the activity and
     * assigns a copy of that bitmap to backgroundBitmap.
     * Measures the bottom navigation bar, the fragment area and the constraint layout and finds the height
     * of the sticker area by subtracting them from the total screen height.
     * Invalidates the views so that the updated layout values are applied, then starts the activity's layout.
     * Adds a global layout listener to the sticker view which is triggered once the view tree is laid out.
     */
    override fun accept(cropResult: HashMap<*, *>) {
        // Work happens only when the map holds a "uri" entry. The cast throws for a non-Uri value,
        // and path!! throws when the uri has no path.
        cropResult["uri"]?.let { uri ->
            activity.vm.backgroundBitmap.value = Utils.decodeSampledBitmapFromResource(File((uri as Uri).path!!))
                activity.backgroundBitmap = activity.vm.backgroundBitmap.value?.copy()
                // The new crop's size replaces the first one's as the export size start() reads.
                activity.intent.putExtra("width", cropResult["width"] as Int?).putExtra("height", cropResult["height"] as Int?)
                val mBottomHeight = binding.navigation.measuredHeight
                val topFragmentHeight = binding.fragmentContainer.measuredHeight
                val constraintHeight = binding.constraintLayout.measuredHeight
                // These are measured heights, so any of the three views that has not been measured
                // yet adds zero.
                val measuredHeight = mBottomHeight + topFragmentHeight + constraintHeight
                val metrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(metrics)
                val baseLp = binding.baseStickerView.layoutParams
                // Sticker area = screen height minus the three bars minus 32dp. For example, 1920
                // - 600 - 64 (32dp at density 2) = 1256 px.
                baseLp.height = metrics.heightPixels - measuredHeight - 32.dpToPx()
                baseLp.width = metrics.widthPixels - 16.dpToPx()
                val stickerLp = binding.stickerView.layoutParams
                // The sticker view fills the base view until the layout listener resizes it to the
                // bitmap's ratio.
                stickerLp.width = ViewGroup.LayoutParams.MATCH_PARENT
                stickerLp.height = ViewGroup.LayoutParams.MATCH_PARENT
                // The new layout params take effect only after requestLayout schedules another
                // layout pass.
                binding.baseStickerView.invalidate()
                binding.baseStickerView.requestLayout()
                activity.start()
                binding.stickerView.apply {
                    viewTreeObserver?.addOnGlobalLayoutListener(CroppedBackgroundLayoutListener(this, this@CroppedBackgroundConsumer))
                }
        }
    }


}
