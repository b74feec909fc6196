package com.teldetro.photofont.view.activity

import android.graphics.Color
import android.os.Handler
import androidx.lifecycle.Observer
import com.squareup.picasso.Picasso
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.helper.checkPremium
import com.teldetro.photofont.model.GeneralTemplateModel
import com.teldetro.photofont.model.PhotoFontInitResponse
import java.lang.ref.WeakReference

class GeneralTemplateObserver(private val activity: EditActivityAres) :
    Observer<GeneralTemplateModel> {
    override fun onChanged(t: GeneralTemplateModel?) {
        // A null model does nothing, as in FontTemplateObserver.
        if (t == null) return

        // A null is_free falls back to 1 before the premium check; ArtTemplateObserver falls back
        // to 0 instead.
        val isFree = t.is_free ?: 1
        checkPremium(isFree, {
            activity.progress.show(WeakReference(activity))
            // Only an exact empty string clears the cover. A null template_url takes the load
            // branch.
            if (t?.template_url == "") {
                activity.binding.coverImage.setImageBitmap(null)

                // Posted so the background change runs on the sticker view's message queue, after
                // the work already pending there.
                activity.binding.stickerView.post {
                    activity.binding.stickerView.setBackgroundColor(Color.TRANSPARENT)
                }
            } else {
                // Cover image URL is the art style base URL followed by the template path
                Picasso.get()
                    .load(
                        StringBuilder().append(
                            BaseApplication.mInstance.cacheManager.readObject(
                                clazz = PhotoFontInitResponse::class.java
                            )?.meta?.base_art_style_image_url
                        ).append(t!!.template_url).toString()
                    )
                    .fit().centerCrop()
                    .into(activity.binding.coverImage)
                Result.runCatching { }
            }

            // Dismissed a fixed 1000 ms later, whether or not Picasso has finished loading.
            Handler().postDelayed({
                activity.progress.dismiss()
            }, 1000)
        }, {
            activity.startLanding()
        })
    }
}
