/*
 * Gives the background-choice screen its localized labels as bindable getters and connects its
 * four buttons to a shared action callback. The getters return the lookup result as is, null
 * included. Each click sends a fixed string to onAction.
 */
package com.teldetro.photofont.viewmodel

import androidx.databinding.Bindable
import com.teldetro.ares.base.AresViewModel
import com.teldetro.ares.base.BaseNavigator
import com.teldetro.photofont.BR
import com.teldetro.photofont.databinding.ActivityFirstNativeAdBinding
import com.teldetro.photofont.helper.GenericActionInterface
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.view.activity.FirstNativeAdActivityAres

class FirstNativeAdViewModelAres(binding: ActivityFirstNativeAdBinding? = null, activity: FirstNativeAdActivityAres, onActionListener: GenericActionInterface<Any>) : AresViewModel<BaseNavigator>() {

    @Bindable
    fun getTitleText(): String? {
        return Utils.getStaticString("HOMEPAGE_CHOOSE_BACKGROUND_TITLE")
    }

    @Bindable
    fun getPhotosText(): String? {
        return Utils.getStaticString("PHOTOS_BOTTOM_TITLE")
    }

    @Bindable
    fun getColorsText(): String? {
        return Utils.getStaticString("COLORS_BOTTOM_TITLE")
    }

    @Bindable
    fun getStocksText(): String? {
        return Utils.getStaticString("STOCK_IMAGES_BOTTOM_TITLE")
    }

    init {
        // BR._all refreshes every bound property
        notifyPropertyChanged(BR._all)
        // With a null binding, no click listeners are set here.
        binding?.run {
            photoButton.setOnClickListener {
                // The listener tells the buttons apart only by these strings, so each string must
                // match what the listener checks for.
                onActionListener.onAction("photoButtonClicked")
            }
            colorButton.setOnClickListener {
                onActionListener.onAction("colorButtonClicked")
            }
            stockButton.setOnClickListener {
                onActionListener.onAction("stockButtonClicked")
            }
            menu.setOnClickListener {
                onActionListener.onAction("menuButtonClicked")
            }
        }
    }
}
