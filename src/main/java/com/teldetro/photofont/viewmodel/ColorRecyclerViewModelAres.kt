/*
 * Publishes the same static colour list as ColorRecyclerViewModel, but is built on AresViewModel
 * so it can use data binding. It has no language handling, and its listener is stored but not
 * called in this class.
 */
package com.teldetro.photofont.viewmodel

import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.MutableLiveData
import com.teldetro.ares.base.AresViewModel
import com.teldetro.ares.base.BaseNavigator
import com.teldetro.photofont.helper.AresGenericInterface
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.view.adapter.FontColorTemplateViewAdapter

class ColorRecyclerViewModelAres(
    val listener: AresGenericInterface<Boolean>? = null,
) :

    AresViewModel<BaseNavigator>() {

    private val TAG = "ColorRecyclerViewModel"

    var data: MutableLiveData<ArrayList<String>> = MutableLiveData()
    var adapter: FontColorTemplateViewAdapter? = null

    init {
        getColorTemplates()
        // Runs after the list is set, so every bound property is refreshed against an already
        // filled data value.
        notifyPropertyChanged(BR._all)

    }

    private fun getColorTemplates() {
    data.value =  Utils.staticColors
    }

}
