/*
 * Supplies the background-choice screen's localized labels through a nested observable and
 * refreshes them when the language changes. Each label getter looks its text up afresh on every
 * read, so a single notifyChange is enough to make bound views read the new language.
 */
package com.teldetro.photofont.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.teldetro.photofont.databinding.ActivityFirstNativeAdBinding
import com.teldetro.photofont.helper.Utils

class FirstNativeAdViewModel(val binding : ActivityFirstNativeAdBinding? = null) : BaseViewModel() {

    val firstViewObservable: FirstViewObservable = FirstViewObservable()

    inner class FirstViewObservable : BaseObservable() {

        // The !! throws if the lookup returns null, so each of these four keys must resolve to a
        // string.
        @get:Bindable
        val titleText : String
            get() = Utils.getStaticString("HOMEPAGE_CHOOSE_BACKGROUND_TITLE")!!

        @get:Bindable
        val photosText : String
            get() = Utils.getStaticString("PHOTOS_BOTTOM_TITLE")!!

        @get:Bindable
        val colorsText : String
            get() = Utils.getStaticString("COLORS_BOTTOM_TITLE")!!

        @get:Bindable
        val stocksText : String
            get() = Utils.getStaticString("STOCK_IMAGES_BOTTOM_TITLE")!!

        internal fun notifyFields() {
            notifyChange()
        }
    }

    override fun onLanguageChanged() {
        firstViewObservable.notifyFields()
        binding?.run {
        }
    }
}
