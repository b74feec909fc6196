/*
 * Links touches on the activity's sticker view to the editing UI. A click makes the touched
 * sticker current and switches the navigation tab to match its kind. A double tap on a text
 * sticker opens the text dialog, filled with that sticker's text. Zoom, flip, drag, add,
 * touch-down and delete events are received but do nothing.
 */
package com.teldetro.photofont.view.activity

import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.helper.library.DrawableSticker
import com.teldetro.photofont.helper.library.Sticker
import com.teldetro.photofont.helper.library.StickerView
import com.teldetro.photofont.helper.library.TextSticker
import com.teldetro.photofont.helper.showKeyboard

class EditStickerOperationListener internal constructor(
    private val ares: EditActivityAres
) : StickerView.OnStickerOperationListener {
    override fun onStickerNotClicked() {

        ares.stickerView.invalidate()

    }

    override fun onStickerZoomFinished(sticker: Sticker) {

    }

    override fun onStickerFlipped(sticker: Sticker) {

    }

    override fun onStickerDragFinished(sticker: Sticker) {

    }

    override fun onStickerClicked(sticker: Sticker) {
        // The current sticker is set and redrawn before the kind checks, so stickers of any other
        // kind still become current.
        ares.stickerView.currentSticker = sticker
        ares.stickerView.invalidate()

        if (sticker is TextSticker) {
            ares.stickerView.setSelectedTextSticker(sticker)

            // Tab 0 goes with text stickers and tab 1 with art stickers. A missing tab makes
            // select() a no-op through the safe call.
            ares.binding.navigation.getTabAt(0)?.select()
        }else if (sticker is DrawableSticker) {
            ares.stickerView.setSelectedArtSticker(sticker)

            ares.binding.navigation.getTabAt(1)?.select()
        }

    }

    override fun onStickerAdded(sticker: Sticker) {

    }

    override fun onStickerTouchedDown(sticker: Sticker) {

    }

    override fun onStickerDoubleTapped(sticker: Sticker) {
        if (sticker is TextSticker) {
            ares.runOnUiThread {

                // Reads currentSticker rather than the tapped sticker, so the current sticker must
                // be a TextSticker here or the cast throws.
                val sticker = (ares.stickerView.currentSticker as TextSticker)

                // Text that equals the DOUBLE_TAP_SCREEN static string opens as an empty field.
                // Any other text is shown as is.
                ares.textDialogEditText?.setText(sticker.text.toString().let {
                    if (it == Utils.getStaticString("DOUBLE_TAP_SCREEN"))
                        ""
                    else
                        sticker.text.toString()
                })
                ares.textDialogEditText?.text?.run {
                    // Puts the cursor after the last character, e.g. at 5 for "Hello".
                    ares.textDialogEditText?.setSelection(length)
                }
                ares.textDialog?.showKeyboard()
                ares.textDialog?.show()
            }
        }
    }

    override fun onStickerDeleted(sticker: Sticker) {

    }

}
