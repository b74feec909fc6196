/*
 * Builds a fixed list of crop presets and publishes it through data. The list holds the image's
 * own size, then plain aspect ratios, then named presets with a platform label, an icon and a
 * width and height. bitmapImage should be set before getCropRatioItems is called, because the
 * first entry reads its size at build time.
 */
package com.teldetro.photofont.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.R
import com.teldetro.photofont.model.CropRatioModel

class CropViewModel : BaseViewModel() {

    /**
     * The one backing list is reused on every call, and it is the same object handed to data.
     */
    private val cropRatioModels: ArrayList<CropRatioModel> = ArrayList()
    val data: MutableLiveData<List<CropRatioModel>> = MutableLiveData()
    var bitmapImage: MutableLiveData<Bitmap> = MutableLiveData()

    /**
     * Rebuilds the list, online or not: it is fixed here and needs no network.
     */
    fun getCropRatioItems(): LiveData<List<CropRatioModel>> {
        // Without clearing, each repeat call would append a second copy of every preset.
        cropRatioModels.clear()

        cropRatioModels.add(
            CropRatioModel(
                "SCALE_IMAGES_ORIGINAL_SIZE", "", R.drawable.orijinal_icon,
                bitmapImage.value?.width ?: 1, bitmapImage.value?.height ?: 1, BaseApplication.mInstance.applicationContext.resources.getDimension(R.dimen.item_4_dp)
            )
        )
        // Each ratio appears in both orientations, for example 3:2 here and 2:3 at the end, so
        // portrait and landscape crops are both offered.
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

        // Named presets pass a label key, a platform string (empty when there is none), an icon
        // and a width and height, for example 820 by 312 for a cover.
        cropRatioModels.add(CropRatioModel("SCALE_IMAGES_SOCIAL_MEDIA", "", R.drawable.ic_person, 800, 800))

        cropRatioModels.add(CropRatioModel("SCALE_IMAGES_COVER_IMAGE", "Facebook", R.drawable.facebook_icon, 820, 312))
        cropRatioModels.add(CropRatioModel("SCALE_IMAGES_POST", "Facebook", R.drawable.facebook_icon, 1200, 630))

        cropRatioModels.add(CropRatioModel("SCALE_IMAGES_BACKGROUND", "Twitter", R.drawable.twitter_icon, 1500, 500))
        cropRatioModels.add(CropRatioModel("SCALE_IMAGES_POST", "Twitter", R.drawable.twitter_icon, 440, 220))

        cropRatioModels.add(CropRatioModel("SCALE_IMAGES_INSTAGRAM_STORY", "", R.drawable.instagram_icon, 1080, 1920))
        cropRatioModels.add(CropRatioModel("SCALE_IMAGES_POST", "Instagram", R.drawable.instagram_icon, 1080, 1080))

        cropRatioModels.add(CropRatioModel("SCALE_IMAGES_BACKGROUND", "Linkedin", R.drawable.linkedin_icon, 1584, 396))
        cropRatioModels.add(CropRatioModel("SCALE_IMAGES_POST", "Linkedin", R.drawable.linkedin_icon, 1200, 627))

        cropRatioModels.add(CropRatioModel("SCALE_IMAGES_YOUTUBE_CHANNEL", "", R.drawable.youtube_icon, 2560, 1440))
        cropRatioModels.add(CropRatioModel("SCALE_IMAGES_YOUTUBE_VIDEO", "", R.drawable.youtube_icon, 1280, 720))

        cropRatioModels.add(CropRatioModel("SCALE_IMAGES_POST", "Tumblr", R.drawable.tumblr_icon, 500, 750))

        // Set with value, so this must run on the main thread; observers get the same list
        // reference after every rebuild.
        data.value = cropRatioModels

        // Handed back as read-only LiveData, so callers can observe the list but not replace it.
        return data
    }

    override fun onLanguageChanged() {

    }
}
