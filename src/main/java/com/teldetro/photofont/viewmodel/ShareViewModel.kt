/*
 * Supplies the share screen's bindable texts and premium flag. Each getter reads Utils on every
 * access, so a binding refresh picks up the current strings and membership. The init call asks the
 * bindings to refresh every property once.
 */
package com.teldetro.photofont.viewmodel

import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import com.teldetro.ares.base.AresViewModel
import com.teldetro.ares.base.BaseNavigator
import com.teldetro.photofont.databinding.ActivityShareBinding
import com.teldetro.photofont.helper.Utils

class ShareViewModel(binding: ActivityShareBinding) : AresViewModel<BaseNavigator>() {

    init {
        notifyPropertyChanged(BR._all)
    }

    /**
     * True when Utils reports that the user is not on the free tier.
     */
    @get:Bindable
    val isPremium: Boolean
        get() = !Utils.isFreeUser()


    @get:Bindable
    val SHARE_NAVIGATION_TITLE: String?
        get() = Utils.getStaticString("SHARE_NAVIGATION_TITLE")

    @get:Bindable
    val PREMIUM_SCREEN_BUTTON_TITLE: String?
        get() = Utils.getStaticString("PREMIUM_SCREEN_BUTTON_TITLE")


    @get:Bindable
    val SHARE_WITHOUT_WATERMARK_DESCRIPTION: String?
        get() = Utils.getStaticString("SHARE_WITHOUT_WATERMARK_DESCRIPTION")

    @get:Bindable
    val COMMON_SAVE_BUTTON: String?
        get() = Utils.getStaticString("COMMON_SAVE_BUTTON")


}
