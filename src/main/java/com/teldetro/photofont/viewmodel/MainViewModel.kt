/*
 * Keeps the main screen's bottom-tab titles in step with the app language. onLanguageChanged first
 * makes mainObservable notify every binding. Then, only when a binding was passed in, it writes
 * the titles of tabs 0, 1 and 2 straight into their TextViews.
 */
package com.teldetro.photofont.viewmodel

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.BaseObservable
import com.teldetro.photofont.databinding.ActivityMainBinding
import com.teldetro.photofont.helper.Utils

class MainViewModel(val binding: ActivityMainBinding? = null) : BaseViewModel() {

    val mainObservable = MainObservable()

    override fun onLanguageChanged() {
        mainObservable.notifyFields()
        binding?.let { b ->
            val navigationView = b.navigationView
            // Each tab's custom view is a RelativeLayout whose first child is the title TextView
            val rl0 = navigationView.getTabAt(0)?.customView as RelativeLayout?
            (rl0!!.getChildAt(0) as TextView).text = Utils.getStaticString("PHOTOS_BOTTOM_TITLE")
            // The !! casts throw if a tab is missing or has no custom view, so all three tabs must
            // already exist with custom views before a language change.
            val rl1 = navigationView.getTabAt(1)?.customView as RelativeLayout?
            (rl1!!.getChildAt(0) as TextView).text = Utils.getStaticString("COLORS_BOTTOM_TITLE")
            val rl2 = navigationView.getTabAt(2)?.customView as RelativeLayout?
            (rl2!!.getChildAt(0) as TextView).text = Utils.getStaticString("STOCK_IMAGES_BOTTOM_TITLE")
        }
    }

    inner class MainObservable : BaseObservable() {

        internal fun notifyFields() {
            notifyChange()
        }
    }
}
