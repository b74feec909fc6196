/*
 * Holds the editing screen's state as a set of LiveData holders, one for each control or choice:
 * the background bitmap, filter and cover picks, art and font choices, text and shadow colors,
 * shadow and transparency sliders, and the vitality, contrast and brightness adjustments. Each
 * holder is created without a value, so its value stays null until something sets it. A bindable
 * flag exposes whether the user has paid access, and construction asks bound views to refresh
 * every property at once.
 */
package com.teldetro.photofont.viewmodel

import android.graphics.Bitmap
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.teldetro.ares.base.AresViewModel
import com.teldetro.ares.base.BaseNavigator
import com.teldetro.photofont.BR
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.model.ArtStyleModel
import com.teldetro.photofont.model.FontTemplateModel
import com.teldetro.photofont.model.GeneralTemplateModel
import com.teldetro.photofont.view.activity.EditActivityAres

class EditViewModelAres(activity: EditActivityAres) : AresViewModel<BaseNavigator>() {
    var languageChanged: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    var backgroundBitmap: MutableLiveData<Bitmap> = MutableLiveData<Bitmap>()
    var filterClicked: MutableLiveData<Int> = MutableLiveData<Int>()
    var filterSeekBar: MutableLiveData<Int> = MutableLiveData<Int>()
    var coverTransparencySeekBar: MutableLiveData<Int> = MutableLiveData<Int>()
    var coverClicked: MutableLiveData<GeneralTemplateModel> =
        MutableLiveData<GeneralTemplateModel>()
    var artClicked: MutableLiveData<GeneralTemplateModel> =
        MutableLiveData<GeneralTemplateModel>()
    var artCategoryClicked: MutableLiveData<ArtStyleModel> =
        MutableLiveData<ArtStyleModel>()
    var changedSeekBar: MutableLiveData<Int> = MutableLiveData<Int>()
    var shadowTransparentSeekBar: MutableLiveData<Int> = MutableLiveData<Int>()
    var shadowBlurSeekBar: MutableLiveData<Int> = MutableLiveData<Int>()
    var shadowDxSeekBar: MutableLiveData<Int> = MutableLiveData<Int>()
    var shadowDySeekBar: MutableLiveData<Int> = MutableLiveData<Int>()
    var selectedColor: MutableLiveData<Int> = MutableLiveData<Int>()
    var selectedShadowColor: MutableLiveData<Int> = MutableLiveData<Int>()
    var fontClicked: MutableLiveData<FontTemplateModel> =
        MutableLiveData<FontTemplateModel>()
    var fontShadowTransparentSeekBar: MutableLiveData<Int> = MutableLiveData<Int>()
    var fontTransparentSeekBar: MutableLiveData<Int> = MutableLiveData<Int>()
    var fontShadowBlurSeekBar: MutableLiveData<Int> = MutableLiveData<Int>()
    var fontShadowDxSeekBar: MutableLiveData<Int> = MutableLiveData<Int>()
    var fontShadowDySeekBar: MutableLiveData<Int> = MutableLiveData<Int>()
    var selectedFontColor: MutableLiveData<Int> = MutableLiveData<Int>()
    var selectedFontShadowColor: MutableLiveData<Int> = MutableLiveData<Int>()
    var vitalitySeekBar: MutableLiveData<Int> = MutableLiveData<Int>()
    var contrastSeekBar: MutableLiveData<Int> = MutableLiveData<Int>()
    var brightnessSeekBar: MutableLiveData<Int> = MutableLiveData<Int>()

    /**
     * A downloaded font with more than one frame, with its frame count.
     */
    var animatedFonts: MutableLiveData<Pair<Utils.FontType, Int?>> =
        MutableLiveData<Pair<Utils.FontType, Int?>>()

    @Bindable
    fun isPremium(): Boolean = !Utils.isFreeUser()

    init {
        // BR._all refreshes every bound property
        notifyPropertyChanged(BR._all)
    }

    /**
     * This uses postValue, so the value is delivered later on the main thread rather than at once,
     * and it can be called from any thread; apply returns the same holder, so the call can be
     * chained onto a field's initializer.
     */
    fun <T> MutableLiveData<T>.default(initialValue: T) = apply { postValue(initialValue) }
}
