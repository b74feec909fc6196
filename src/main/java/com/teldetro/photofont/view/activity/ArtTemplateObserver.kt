/*
 * Reacts to a chosen art template by passing its is_free value to checkPremium with two callbacks.
 * The first records the model, adds or changes an art sticker, and dismisses the progress dialog
 * one second later. The second opens the landing screen.
 */
package com.teldetro.photofont.view.activity

import android.os.Handler
import androidx.lifecycle.Observer
import com.teldetro.photofont.helper.checkPremium
import com.teldetro.photofont.helper.library.DrawableSticker
import com.teldetro.photofont.model.GeneralTemplateModel

class ArtTemplateObserver(private val activity: EditActivityAres) :
    Observer<GeneralTemplateModel> {
    override fun onChanged(t: GeneralTemplateModel?) {
        // A null model or a null is_free counts as 0 for the premium check.
        val isFree = t?.is_free ?: 0
        checkPremium(isFree, {
            // Null models and models with addAuto set to true are skipped even in the first
            // callback.
            if (t is GeneralTemplateModel && t.addAuto != true) {
                activity.selectedArtModel = t
                // The flag is true only when the current sticker is a DrawableSticker.
                activity.addOrChangeArtSticker(
                    t, activity.stickerView.currentSticker != null
                            && activity.stickerView.currentSticker is DrawableSticker
                )
                Handler().postDelayed({
                    activity.progress.dismiss()
                }, 1000)
            }
        }, {
            activity.startLanding()
        })
    }
}
