/*
 * Builds the list of crop presets a crop screen offers and exposes localized labels for data
 * binding. The bindable getters look up static strings by key, and the init block refreshes all of
 * them once. getCropRatioItems rebuilds the preset list on every call and publishes it through
 * data. It reads bitmapImage for the original-size entry, so bitmapImage should be set before the
 * list is requested.
 */
package com.teldetro.photofont.viewmodel

import android.graphics.Bitmap

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.teldetro.ares.base.AresViewModel
import com.teldetro.ares.base.BaseNavigator
import com.teldetro.photofont.BR
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.ActivityCropBinding
import com.teldetro.photofont.helper.GenericActionInterface
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.model.CropRatioModel
import com.teldetro.photofont.view.activity.CropActivityAres

class CropViewModelAres(
    binding: ActivityCropBinding,
    activity: CropActivityAres,
    onActionListener: GenericActionInterface<Any>
) : AresViewModel<BaseNavigator>() {


    /**
     * Generated binding code reads this whenever this property or BR._all is notified, so each
     * read returns the string for the key at that moment.
     */
    @Bindable
    fun getSCALE_IMAGES_TITLE(): String {
        return Utils.getStaticString("SCALE_IMAGES_TITLE")
    }

    @Bindable
    fun getSCALE_IMAGES_ROTATE(): String {
        return Utils.getStaticString("SCALE_IMAGES_ROTATE")
    }

    @Bindable
    fun getSCALE_IMAGES_ROTATE_RIGHT(): String {
        return Utils.getStaticString("SCALE_IMAGES_ROTATE_RIGHT")
    }

    @Bindable
    fun getSCALE_IMAGES_ROTATE_LEFT(): String {
        return Utils.getStaticString("SCALE_IMAGES_ROTATE_LEFT")
    }


    /**
     * Holds the same LiveData that getCropRatioItems returns, and it stays empty until that method
     * runs.
     */
    val data: MutableLiveData<List<CropRatioModel>> = MutableLiveData()
    /**
     * Backing list that getCropRatioItems refills in place and then hands to data.
     */
    private val cropRatioModels = ArrayList<CropRatioModel>()
    /**
     * Read only while the preset list is built, so a bitmap posted later changes the original-size
     * entry only after getCropRatioItems runs again.
     */
    var bitmapImage = MutableLiveData<Bitmap>()

    init {
        // BR._all refreshes every bindable property
        notifyPropertyChanged(BR._all)
    }


    fun getCropRatioItems(): LiveData<List<CropRatioModel>> {
        // The list is fixed here and needs no network, so it is built offline too. Cleared first
        // because every call appends the full set again; without it, repeated calls would
        // duplicate every entry.
        cropRatioModels.clear()

        // The original-size entry takes the current bitmap's width and height, so a 1920x1080
        // image gives a 1920:1080 preset. With no bitmap yet, both fall back to 1, which makes a
        // square 1:1. The last argument is the item_4_dp dimension, already converted to pixels by
        // getDimension.
        cropRatioModels.add(
            CropRatioModel(
                "SCALE_IMAGES_ORIGINAL_SIZE",
                "",
                R.drawable.orijinal_icon,
                bitmapImage.value?.width ?: 1, bitmapImage.value?.height ?: 1,
                BaseApplication.mInstance.applicationContext.resources.getDimension(R.dimen.item_4_dp)
            )
        )
        // Pure ratio presets carry only a label and two sides. The landscape ratios come first and
        // their portrait mirrors follow, for example 16:9 and later 9:16.
        cropRatioModels.add(CropRatioModel("3:2", 3, 2))
        cropRatioModels.add(CropRatioModel("4:3", 4, 3))
        cropRatioModels.add(CropRatioModel("5:3", 5, 3))
        cropRatioModels.add(CropRatioModel("5:4", 5, 4))
        cropRatioModels.add(CropRatioModel("6:4", 6, 4))
        cropRatioModels.add(CropRatioModel("16:9", 16, 9))
        cropRatioModels.add(CropRatioModel("9:16", 9, 16))
        cropRatioModels.add(CropRatioModel("4:6", 4, 6))
        cropRatioModels.add(CropRatioModel("4:5", 4, 5))
        cropRatioModels.add(CropRatioModel("3:5", 3, 5))
        cropRatioModels.add(CropRatioModel("3:4", 3, 4))
        cropRatioModels.add(CropRatioModel("2:3", 2, 3))


        // Fixed-size presets in pixels. The first string is a label key, and the second tells
        // apart platforms that share a key: SCALE_IMAGES_POST appears five times, distinguished
        // only by Facebook, Twitter, Instagram, Linkedin or Tumblr.
        cropRatioModels.add(
            CropRatioModel(
                "SCALE_IMAGES_SOCIAL_MEDIA",
                "",
                R.drawable.ic_person,
                800, 800
            )
        )

        cropRatioModels.add(
            CropRatioModel(
                "SCALE_IMAGES_COVER_IMAGE",
                "Facebook",
                R.drawable.facebook_icon,
                820, 312
            )
        )
        cropRatioModels.add(
            CropRatioModel(
                "SCALE_IMAGES_POST",
                "Facebook",
                R.drawable.facebook_icon,
                1200, 630
            )
        )
        cropRatioModels.add(
            CropRatioModel(
                "SCALE_IMAGES_BACKGROUND",
                "Twitter",
                R.drawable.twitter_icon,
                1500, 500
            )
        )
        cropRatioModels.add(
            CropRatioModel(
                "SCALE_IMAGES_POST",
                "Twitter",
                R.drawable.twitter_icon,
                440, 220
            )
        )
        cropRatioModels.add(
            CropRatioModel(
                "SCALE_IMAGES_INSTAGRAM_STORY",
                "",
                R.drawable.instagram_icon,
                1080, 1920
            )
        )
        cropRatioModels.add(
            CropRatioModel(
                "SCALE_IMAGES_POST",
                "Instagram",
                R.drawable.instagram_icon,
                1080, 1080
            )
        )
        cropRatioModels.add(
            CropRatioModel(
                "SCALE_IMAGES_BACKGROUND",
                "Linkedin",
                R.drawable.linkedin_icon,
                1584, 396
            )
        )
        cropRatioModels.add(
            CropRatioModel(
                "SCALE_IMAGES_POST",
                "Linkedin",
                R.drawable.linkedin_icon,
                1200, 627
            )
        )
        cropRatioModels.add(
            CropRatioModel(
                "SCALE_IMAGES_YOUTUBE_CHANNEL",
                "",
                R.drawable.youtube_icon,
                2560, 1440
            )
        )
        cropRatioModels.add(
            CropRatioModel(
                "SCALE_IMAGES_YOUTUBE_VIDEO",
                "",
                R.drawable.youtube_icon,
                1280, 720
            )
        )

        cropRatioModels.add(
            CropRatioModel(
                "SCALE_IMAGES_POST",
                "Tumblr",
                R.drawable.tumblr_icon,
                500, 750
            )
        )

        // Assigned with setValue, so observers that are already attached receive the list before
        // this method returns, and this call requires the main thread.
        data.value = cropRatioModels


        return data
    }

}
