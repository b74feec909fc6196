/*
 * Reacts to a chosen font template and ignores a null model. Otherwise the first callback of
 * checkPremium records the model and adds or changes a text sticker, unless addAuto is true. The
 * second callback opens the landing screen.
 */
package com.teldetro.photofont.view.activity

import androidx.lifecycle.Observer
import com.teldetro.photofont.helper.checkPremium
import com.teldetro.photofont.helper.library.TextSticker
import com.teldetro.photofont.model.FontTemplateModel

class FontTemplateObserver(private val activity: EditActivityAres) : Observer<FontTemplateModel> {
    override fun onChanged(t: FontTemplateModel?) {
        t?.apply {
            // A missing is_free counts as 1 here, while ArtTemplateObserver uses 0.
            val isFree = this.is_free ?: 1
            checkPremium(isFree, {
                if (this.addAuto != true) {
                    activity.selectedFontModel = this
                    // The flag is true only when the current sticker is a TextSticker.
                    activity.addOrChangeTextSticker(
                        this,
                        activity.stickerView.currentSticker != null
                                && activity.stickerView.currentSticker is TextSticker
                    )
                }
            }, {
                activity.startLanding()
            })
        }
    }
}
