/*
 * Fetches an art image by URL inside an Anko async block, then on the UI thread places it in the
 * activity's sticker view. It either replaces the selected art sticker or adds a new one. The
 * bitmap is handed from the background step to the UI step through a shared Ref. If the fetch
 * fails, the UI step is skipped only when that Ref still holds null.
 */
package com.teldetro.photofont.view.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import com.orhanobut.logger.Logger
import com.squareup.picasso.Picasso
import com.teldetro.photofont.helper.library.DrawableSticker
import com.teldetro.photofont.model.GeneralTemplateModel
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class AddOrChangeArtStickerTask(
    private val ares : EditActivityAres,
    private val bitmap: Ref.ObjectRef<Bitmap?>,
    private val artImageUrl: String,
    private val artModel: GeneralTemplateModel,
    private val selected: Boolean?
) : Function1<AnkoAsyncContext<EditActivityAres>, Unit> {

    override fun invoke(
        receiver: AnkoAsyncContext<EditActivityAres>
    ) {
        try {
            // Picasso's get() is a blocking load, which is why it sits in the background part of
            // the task.
            bitmap.element = Picasso.get().load(artImageUrl).get()
        } catch (e: Exception) {
            Logger.e(e.localizedMessage + " -> bitmap did not fetched")
        }

        receiver.uiThread {
            if(bitmap.element != null){
                var isColored = (artModel.is_colored == 1)

                // Replaces only when selected is true and the current sticker is art; false, null,
                // or a current text sticker all lead to adding.
                if (selected == true && ares.stickerView.currentSticker is DrawableSticker) {
                    //replace
                    ares.stickerView.replace(
                        DrawableSticker(
                            BitmapDrawable(ares.resources, bitmap.element)
                        ), true
                    );
                } else {
                    //add
                    ares.stickerView.addSticker(
                        DrawableSticker(
                            BitmapDrawable(ares.resources, bitmap.element)
                        )
                    );
                }

                // An is_colored of 1 keeps the image's colors, and any other value, e.g. 0, tints
                // it white. The cast needs the sticker just replaced or added to be the current
                // one.
                if (!isColored) {
                    val art = ares.stickerView.currentSticker as DrawableSticker
                    art.setColor(Color.WHITE)
                }
            }
        }
    }
}
