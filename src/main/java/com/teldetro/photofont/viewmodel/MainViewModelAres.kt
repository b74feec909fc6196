/*
 * Gives data binding the three bottom-tab titles for the main screen. Each getter looks up its
 * string at read time, so every re-read reflects the current language. Construction also sets a
 * click listener on the menu button that reports "onOthersClicked" to the given action listener.
 */
package com.teldetro.photofont.viewmodel

import android.view.View
import androidx.databinding.Bindable
import com.teldetro.ares.base.AresViewModel
import com.teldetro.ares.base.BaseNavigator
import com.teldetro.photofont.BR
import com.teldetro.photofont.databinding.ActivityMainBinding
import com.teldetro.photofont.helper.GenericActionInterface
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.view.activity.MainActivityAres

class MainViewModelAres(binding: ActivityMainBinding, activity: MainActivityAres, onActionListener: GenericActionInterface<Any?>) : AresViewModel<BaseNavigator>() {

    init {
        // Asks observers to re-read every bindable getter once the object is built, so the tab
        // titles show values from the string table as it is at that moment.
        notifyPropertyChanged(BR._all)

        binding.menu.setOnClickListener(View.OnClickListener {
            onActionListener.onAction("onOthersClicked")
        })
    }

    @get:Bindable
    val COLORS_BOTTOM_TITLE: String?
        get() {
            return Utils.getStaticString("COLORS_BOTTOM_TITLE")

        }
    @get:Bindable
    val PHOTOS_BOTTOM_TITLE: String?
        get() {
            return Utils.getStaticString("PHOTOS_BOTTOM_TITLE")

        }
    @get:Bindable
    val STOCK_IMAGES_BOTTOM_TITLE: String?
        get() {
            return Utils.getStaticString("STOCK_IMAGES_BOTTOM_TITLE")

        }

}
