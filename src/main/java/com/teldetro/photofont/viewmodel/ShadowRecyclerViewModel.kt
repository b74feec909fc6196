/*
 * Publishes the static color list from Utils as LiveData, loading it once in init so observers get
 * it as soon as they attach; getColorTemplates reloads it.
 */
package com.teldetro.photofont.viewmodel

import androidx.lifecycle.MutableLiveData
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.model.FontTemplateModel
import com.teldetro.photofont.view.adapter.FontShadowTemplateViewAdapter

class ShadowRecyclerViewModel : BaseViewModel() {

    var adapter: FontShadowTemplateViewAdapter? = null
    private val TAG = "ShadowRecyclerViewModel"
    /**
     * Written with value, so getColorTemplates must run on the main thread.
     */
    var data: MutableLiveData<ArrayList<String>> = MutableLiveData()

    init {
        getColorTemplates()
    }

    private var fontTemplateModels: ArrayList<FontTemplateModel> = ArrayList()

    fun getColorTemplates() {
        data.value = Utils.getStaticColors()
    }

    override fun onLanguageChanged() {
        TODO("not implemented")
    }
}
