/*
 * Holds the image filter list for background editing. The list is loaded synchronously from
 * FilterPack with the application context when the view model is built. The adapter field is left
 * for the view to set.
 */
package com.teldetro.photofont.viewmodel

import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.MutableLiveData
import com.teldetro.ares.base.AresViewModel
import com.teldetro.ares.base.BaseNavigator
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.helper.FilterPack
import com.teldetro.photofont.view.adapter.BackgroundFilterAdapter
import com.zomato.photofilters.imageprocessors.Filter

class BackgroundFilterViewModel :AresViewModel<BaseNavigator>()  {

    var data: MutableLiveData<List<Filter>> = MutableLiveData()
    var adapter: BackgroundFilterAdapter? = null

    init {
        notifyPropertyChanged(BR._all)
        getThumbnailItems()
    }

    private fun getThumbnailItems() {
        // The list is assigned with value, so construction must happen on the main thread.
        data.value = FilterPack.getFilterPack(BaseApplication.mInstance.applicationContext)
    }
}
