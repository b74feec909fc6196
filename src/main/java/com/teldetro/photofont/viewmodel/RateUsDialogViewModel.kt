/*
 * Supplies localized title, description and hint texts to a data-bound rate-us dialog. It picks
 * the plain rating texts or the gift texts based on the premium gift days in the cached init
 * response.
 */
package com.teldetro.photofont.viewmodel

import androidx.databinding.Bindable
import com.teldetro.ares.base.AresViewModel
import com.teldetro.ares.base.BaseNavigator
import com.teldetro.photofont.BR
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.model.PhotoFontInitResponse

class RateUsDialogViewModel: AresViewModel<BaseNavigator>() {

    /**
     * This is read once, when the view model is built, so later cache changes do not affect the
     * texts. It is null when no init response or meta is cached.
     */
    val giftDay = BaseApplication.mInstance.cacheManager.readObject(clazz = PhotoFontInitResponse::class.java)?.meta?.premium_gift_days

    init {
        notifyPropertyChanged(BR._all)
    }
    @get:Bindable
    val getRatingPopupTitle: String
        get() = if (giftDay == null || giftDay == 0) {
            Utils.getStaticString("RATING_SCREEN_MESSAGE_TITLE")!!
        } else {
            Utils.getStaticString("RATE_US_QUESTION_DESCRIPTION")!!.replace("{x}", giftDay.toString())
        }

    @get:Bindable
    val getRatingPopupDescription: String
        get() = if (giftDay == null || giftDay == 0) {
            Utils.getStaticString("RATING_SCREEN_MESSAGE_DESCRIPTION")!!
        } else {
            // The footer fills a {DAY} placeholder, while the title above fills {x}.
            Utils.getStaticString("RATE_US_FOOTER")!!.replace("{DAY}",giftDay.toString())
        }

    @get:Bindable
    val getRatingMessagingHint: String
        get() = Utils.getStaticString("RATE_US_COMMENT_BOX_LABEL")!!
}
