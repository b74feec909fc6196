/*
 * Supplies the static colour list to a colour template adapter, loading it once at construction.
 * Language changes are reported to an optional listener.
 */
package com.teldetro.photofont.viewmodel

import androidx.lifecycle.MutableLiveData
import com.teldetro.photofont.helper.AresGenericInterface
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.view.adapter.FontColorTemplateViewAdapter

class ColorRecyclerViewModel(
    val listener: AresGenericInterface<Boolean>? = null,
) :
    BaseViewModel() {

    private val TAG = "ColorRecyclerViewModel"

    var data: MutableLiveData<ArrayList<String>> = MutableLiveData()
    var adapter: FontColorTemplateViewAdapter? = null

    init { getColorTemplates() }

    private fun getColorTemplates() {
    // Utils.staticColors is assigned directly, so the LiveData holds that same list object.
    data.value =  Utils.staticColors
    }

    override fun onLanguageChanged() {
        // Always passes true, and without a listener the change is dropped.
        listener?.onAction(true)
    }

}
