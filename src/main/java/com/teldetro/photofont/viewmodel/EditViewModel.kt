/*
 * Holds one MutableLiveData per editing control, such as filters, cover, art, shadow, font color
 * and the image adjustment sliders. One part of the editing UI can publish a change there and
 * other parts observe it. The values are plain ints or models, and nothing here combines or
 * validates them.
 */
package com.teldetro.photofont.viewmodel

import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData

import com.teldetro.photofont.helper.Logger
import com.teldetro.photofont.model.ArtStyleModel
import com.teldetro.photofont.model.FontTemplateModel
import com.teldetro.photofont.model.GeneralTemplateModel

class EditViewModel : BaseViewModel() {
    var languageChanged = MutableLiveData<Boolean>()

    var backgroundBitmap = MutableLiveData<Bitmap>()

    /*filter*/
    var filterClicked = MutableLiveData<Int>()
    var filterSeekBar = MutableLiveData<Int>()
    var coverTransparencySeekBar = MutableLiveData<Int>()
    var coverClicked = MutableLiveData<GeneralTemplateModel>()
    var artClicked = MutableLiveData<GeneralTemplateModel>()
    var artCategoryClicked = MutableLiveData<ArtStyleModel>()
    var changedSeekBar = MutableLiveData<Int>()
    var shadowTransparentSeekBar = MutableLiveData<Int>()
    var shadowBlurSeekBar = MutableLiveData<Int>()
    var shadowDxSeekBar = MutableLiveData<Int>()
    var shadowDySeekBar = MutableLiveData<Int>()
    var selectedColor = MutableLiveData<Int>()
    var selectedShadowColor = MutableLiveData<Int>()
    var fontClicked = MutableLiveData<FontTemplateModel>()
    var fontShadowTransparentSeekBar = MutableLiveData<Int>()
    var fontTransparentSeekBar = MutableLiveData<Int>()
    var fontShadowBlurSeekBar = MutableLiveData<Int>()
    var fontShadowDxSeekBar = MutableLiveData<Int>()
    var fontShadowDySeekBar = MutableLiveData<Int>()
    var selectedFontColor = MutableLiveData<Int>()
    var selectedFontShadowColor = MutableLiveData<Int>()

    var vitalitySeekBar = MutableLiveData<Int>()
    var contrastSeekBar = MutableLiveData<Int>()
    var brightnessSeekBar = MutableLiveData<Int>()



    /**
     * Logs, then sets languageChanged with setValue, so it must run on the main thread. This
     * method only ever writes true, so observers get the same value on every language change.
     */
    override fun onLanguageChanged() {

        Logger.log("editLanguage changed")
        languageChanged.value= true

    }

    // Posts an initial value and returns the same LiveData
    fun <T> MutableLiveData<T>.default(initialValue: T): MutableLiveData<T> = apply { postValue(initialValue) }


}
