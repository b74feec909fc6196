/*
 * Reacts to a change of the selected background filter index by redrawing the base image. Index 0
 * reloads the unfiltered background bitmap and clears the sticker view's background. Any other
 * index applies that entry of the filter pack to a copy() of the bitmap.
 */
package com.teldetro.photofont.view.activity

import android.graphics.Color
import androidx.lifecycle.Observer
import com.teldetro.photofont.helper.FilterPack
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.helper.copy

internal class BackgroundFilterObserver(
    private val ares: EditActivityAres
) : Observer<Int> {
    override fun onChanged(filterIndex: Int?) {


        if (filterIndex == 0) {
            // Loading is posted to the view. When backgroundBitmap is null, nothing is loaded, but
            // the sticker background is still cleared.
            ares.binding.baseImage.post {
                ares.vm.backgroundBitmap.value?.let {
                    Utils.LoadBitmap(ares.binding.baseImage).execute(it)
                }
            }

            ares.binding.stickerView.post {
                ares.binding.stickerView.setBackgroundColor(Color.TRANSPARENT)
            }
        } else {
            // The filter runs on the result of copy(), not on the view model's bitmap itself. A
            // null bitmap skips filtering entirely. This branch leaves the sticker view's
            // background as it was.
            ares.vm.backgroundBitmap.value?.copy()?.let {

                // The value indexes the filter pack. A null value reaches this branch and throws
                // at filterIndex!!.
                var processedBitmap = FilterPack.getFilterPack(ares.applicationContext)[filterIndex!!].processFilter(
                    it
                )

                ares.binding.baseImage.post {
                    Utils.LoadBitmap(ares.binding.baseImage).execute(processedBitmap)
                }
            }
        }
    }
}
