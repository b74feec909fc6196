/*
 * Supplies the rating dialog's bindable texts, each read from Utils on every access. The footer
 * also fills in the premium gift day count taken from the cached init response. The init call asks
 * the bindings to refresh every property once.
 */
package com.teldetro.photofont.viewmodel

import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import com.teldetro.ares.base.AresViewModel
import com.teldetro.ares.base.BaseNavigator
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.model.PhotoFontInitResponse

class StarsDialogViewModel : AresViewModel<BaseNavigator>() {

    init {
        notifyPropertyChanged(BR._all)
    }

    @get:Bindable
    val RATING_SCREEN_MESSAGE_TITLE: String?
        get() = Utils.getStaticString("RATING_SCREEN_MESSAGE_TITLE")

    @get:Bindable
    val RATE_US_FOOTER: String?
        get() {
            val replaceable = Utils.getStaticString("RATE_US_FOOTER")
            val cacheManager = BaseApplication.mInstance.cacheManager
            val response: PhotoFontInitResponse? =
                cacheManager.readObject(clazz = PhotoFontInitResponse::class.java)
            // Replaces every "{DAY}" case-sensitively. When there is no cached response or no gift
            // days, the concatenation inserts the literal text "null".
            return replaceable!!.replace("{DAY}", "" + response?.meta?.premium_gift_days, false)
        }

    @get:Bindable
    val RATE_US_NO_THANKS: String?
        get() = Utils.getStaticString("RATE_US_NO_THANKS")

    @get:Bindable
    val RATE_US_COMMENT_BOX_LABEL: String?
        get() = Utils.getStaticString("RATE_US_COMMENT_BOX_LABEL")

    @get:Bindable
    val COMMON_SEND_BUTTON: String?
        get() = Utils.getStaticString("COMMON_SEND_BUTTON")

}
