package com.teldetro.photofont.viewmodel

import android.app.Activity
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.teldetro.ares.base.AresViewModel
import com.teldetro.ares.base.BaseNavigator
import com.teldetro.photofont.BR
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.model.ImageDataModel

class PhotosViewModelAres : AresViewModel<BaseNavigator>() {

    val data = MutableLiveData<List<ImageDataModel>>()
    var changedOnlyBackground = false

    init {
        // BR._all tells data binding that every bindable property changed, so all localized
        // texts are read again.
        notifyPropertyChanged(BR._all)
    }

    /**
     * The same LiveData is returned in every case, so observers keep the last list when no images
     * come back.
     */
    fun getImageDetail(activity: Activity): LiveData<List<ImageDataModel>> {
        val imageData = Utils.getAllImages(activity)
        // A null result leaves the previous list in place instead of clearing it.
        if (imageData != null){
            data.value = imageData
        }
        return data
    }

    @get:Bindable
    val selectGalleryText: String?
        get() = Utils.getStaticString("PHOTOS_SELECT_FROM_GALLERY")

    @get:Bindable
    val cameraText: String?
        get() = Utils.getStaticString("COMMON_CAMERA_LABEL")

    @get:Bindable
    val allowAccessText: String?
        get() = Utils.getStaticString("ALLOW_ACCESS_PHOTO")
}
