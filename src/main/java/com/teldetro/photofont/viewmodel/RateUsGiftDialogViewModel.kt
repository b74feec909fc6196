/*
 * Exposes localized strings for the rate-us gift dialog to data binding. Each getter reads its
 * text from Utils.getStaticString every time it runs, and the footer's {DAY} is filled from the
 * cached premium gift days.
 */
package com.teldetro.photofont.viewmodel

import androidx.databinding.Bindable
import com.teldetro.ares.base.AresViewModel
import com.teldetro.ares.base.BaseNavigator
import com.teldetro.photofont.BR
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.model.PhotoFontInitResponse

class RateUsGiftDialogViewModel: AresViewModel<BaseNavigator>() {

    init {
        // BR._all notifies data binding that all bindable properties changed at once.
        notifyPropertyChanged(BR._all)
    }

    @get:Bindable
    val RATING_SCREEN_MESSAGE_TITLE: String?
        get() = Utils.getStaticString("RATING_SCREEN_MESSAGE_TITLE")

    @get:Bindable
    val RATE_US_FOOTER: String
        get() = Utils.getStaticString("RATE_US_FOOTER")!!.replace("{DAY}", (BaseApplication.mInstance.cacheManager.readObject(clazz = PhotoFontInitResponse::class.java)?.meta?.premium_gift_days ?: 0).toString())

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
