/*
 * Holds the device image list for the photos screen as LiveData and supplies localized gallery,
 * camera and access-prompt labels through PhotosObservable. A language change calls
 * notifyProperties so that bindings re-read those labels.
 */
package com.teldetro.photofont.viewmodel

import android.app.Activity
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.teldetro.photofont.BR
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.model.ImageDataModel

class PhotosViewModel : BaseViewModel() {

    val data = MutableLiveData<List<ImageDataModel>>()
    var changedOnlyBackground = false

    val observable = PhotosObservable()

    /**
     * Loads images through Utils.getAllImages and publishes them with setValue, so it must be
     * called on the main thread. A null result keeps the previous value, and the same LiveData
     * instance is returned each time.
     */
    fun getImageDetail(activity: Activity): LiveData<List<ImageDataModel>>? {
        val list = Utils.getAllImages(activity)
        if (list != null)
            data.value = list
        return data

    }

    override fun onLanguageChanged() {
        observable.notifyProperties()
    }

    inner class PhotosObservable : BaseObservable() {

        val selectGalleryText: String
            @Bindable
            get() = Utils.getStaticString("PHOTOS_SELECT_FROM_GALLERY")!!

        val cameraText: String
            @Bindable
            get() = Utils.getStaticString("COMMON_CAMERA_LABEL")!!

        val allowAccessText: String
            @Bindable
            get() = Utils.getStaticString("ALLOW_ACCESS_PHOTO")!!

        internal fun notifyProperties() {
            notifyPropertyChanged(BR._all)
        }
    }
}
