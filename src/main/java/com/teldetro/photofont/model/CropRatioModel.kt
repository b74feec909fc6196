/*
 * Describes one crop aspect-ratio option: a name, an optional icon, padding and the width/height
 * pair that getAspectRatio turns into an AspectRatio. The constructors fill it from plain numbers,
 * from an existing AspectRatio, or from a static string key and a drawable resource id.
 */
package com.teldetro.photofont.model

import android.graphics.drawable.Drawable

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BaseObservable

import com.steelkiwi.cropiwa.AspectRatio
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.R
import com.teldetro.photofont.helper.Utils

class CropRatioModel : BaseObservable {
    var icon: Drawable? = null
    var name: String? = null
    /**
     * The default is read from the application resources when the object is built, so
     * BaseApplication.mInstance must already be set; getDimension gives pixels.
     */
    var padding: Float? = BaseApplication.mInstance.applicationContext.resources.getDimension(R.dimen.item_10_dp)
    var ratioWidth: Int = 0
    var ratioHeight: Int = 0
    private var aspectRatio: AspectRatio? = null

    // Always built from the current width/height ratio
    fun getAspectRatio(): AspectRatio = AspectRatio(ratioWidth, ratioHeight)

    constructor(name: String?, ratioWidth: Int, ratioHeight: Int) {
        this.name = name
        this.ratioHeight = ratioHeight
        this.ratioWidth = ratioWidth
    }

    /**
     * Takes ratioWidth and ratioHeight from the aspect ratio and keeps the default padding.
     */
    constructor(name: String, icon: Drawable, aspectRatio: AspectRatio) {
        this.name = name
        this.icon = icon
        this.aspectRatio = aspectRatio
        this.ratioWidth = aspectRatio.width
        this.ratioHeight = aspectRatio.height
    }

    constructor(
        staticKey: String,
        replaceText: String?,
        icon: Int,
        ratioWidth: Int,
        ratioHeight: Int,
        padding: Float? = BaseApplication.mInstance.applicationContext.resources.getDimension(R.dimen.item_10_dp)

    ) {
        // A non-empty replaceText replaces each {x}. For example, "{x} ratio" with "16:9" gives
        // "16:9 ratio". Null or empty text keeps the string as it is, and a null static string
        // leaves name null.
        name = if (replaceText != null && replaceText != "") {
            Utils.getStaticString(staticKey)?.replace("{x}", replaceText)
        } else {
            Utils.getStaticString(staticKey)
        }

        this.icon =
            ResourcesCompat.getDrawable(BaseApplication.mInstance.applicationContext.resources, icon, null)

        this.ratioHeight = ratioHeight
        this.ratioWidth = ratioWidth
        this.padding = padding
    }

}
