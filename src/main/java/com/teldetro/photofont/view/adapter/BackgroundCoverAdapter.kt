/*
 * Shows each entry of coverList.data as a selectable row and hands the picked cover to the
 * listener. Holder creation caches the inflater, the premium flag and two localized labels in
 * adapter fields that every later bind reads. A click stores the row's index in selectedPosition,
 * rebinds every row so each recomputes its highlight, notifies the listener and logs analytics
 * events.
 */
package com.teldetro.photofont.view.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.BackgroundCoverItemRowBinding
import com.teldetro.photofont.helper.FirebaseHelper
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.helper.toBoolean
import com.teldetro.photofont.model.CoverImagesDataModel
import com.teldetro.photofont.model.GeneralTemplateModel
import com.teldetro.photofont.model.PhotoFontInitResponse
import java.util.Locale

/**
 * bitmap, when given and not recycled, is drawn as the base image of every row; new_width_height
 * holds width then height for each row's ratio button.
 */
class BackgroundCoverAdapter(private val coverList: CoverImagesDataModel
                             ,private val listener: ViewAdapterListener?
                             , private val bitmap: Bitmap? = null,
                                private var new_width_height: ArrayList<Int>? = null ): RecyclerView.Adapter<BackgroundCoverAdapter.MyViewHolder>() {
    private var layoutInflater: LayoutInflater? = null
    private var selectedPosition = 0
    /**
     * Stays null until the first holder is created; binds skip setting the premium flag while it
     * is null.
     */
    private var isPremium: Boolean?=null
    private var newText: String?=null
    private var originalText: String?=null

    interface ViewAdapterListener{
        fun onCoverClicked(cover: GeneralTemplateModel)
    }

    inner class MyViewHolder(internal val binding: BackgroundCoverItemRowBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        if (layoutInflater == null){
            layoutInflater = LayoutInflater.from(parent.context)
        }
        val binding: BackgroundCoverItemRowBinding = DataBindingUtil.inflate(layoutInflater!!, R.layout.background_cover_item_row, parent, false)
        /**
         * Read again for each new holder, and the shared field then feeds every later bind.
         */
        isPremium = BaseApplication.mInstance.cacheManager.isUserPremium()
        newText = Utils.getStaticString("COMMON_NEW_PICTURE_WATERMARK_LABEL")!!
            .uppercase(Locale.getDefault())
        originalText = Utils.getStaticString("PF_BACKGROUND_FILTER_ORIGINAL")
        return MyViewHolder(binding)

    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        isPremium?.let {
            holder.binding.userIsPremium = it
        }
        // Recomputed on each bind, which is how the old selection loses its highlight when all
        // rows are rebound after a click.
        holder.binding.view.isSelected = selectedPosition == holder.adapterPosition
        holder.binding.coverModel = coverList.data!![position]

        holder.binding.newTagText.text = newText

        if (bitmap!=null && !bitmap.isRecycled){
            holder.binding.baseImage.setImageBitmap(bitmap)
        }

        holder.binding.coverModel = coverList.data?.get(position)

        // Uses the first and last entries: [120, 160] gives a button 120 wide and 160 high, and a
        // one-item list such as [96] makes it square.
        if (new_width_height!=null) {
            holder.binding.ratioButton.layoutParams.width =
                new_width_height!!.first()
            holder.binding.ratioButton.layoutParams.height =
                new_width_height!!.last()
        }

        // Only the first row shows the label read from PF_BACKGROUND_FILTER_ORIGINAL; other rows
        // hide it explicitly because a recycled holder may still be showing it.
        if (position == 0){
            holder.binding.tv.text = originalText
            holder.binding.tv.visibility = View.VISIBLE
        }
        else{
            holder.binding.tv.visibility = View.GONE
        }

        holder.binding.view.setOnClickListener { view ->
            selectedPosition = holder.adapterPosition
            holder.binding.view.isSelected = true
            // Rebinds every row so the previous selection drops its highlight and the clicked one
            // keeps it.
            notifyItemRangeChanged(0,coverList.data?.size ?: 0)

            if (listener!=null){
                listener.onCoverClicked(coverList.data?.get(position)!!)
            }

            // Premium cover picked by a non-premium user: log that the premium screen is shown
            coverList.data?.get(position)?.let {
                // A null is_free gives null here, which does not equal false, so no premium event
                // is logged for that cover.
                if (it.is_free?.toBoolean() == false) {
                    val dto = BaseApplication.mInstance.cacheManager.readObject(clazz = PhotoFontInitResponse::class.java)
                    dto?.data?.let { userRemoteDTO ->
                        if (!userRemoteDTO.is_premium.toBoolean()) {
                            FirebaseHelper.getInstance()?.firebaseLogEvent(view.context, "show_premium_screen", bundleOf("reference" to "PremiumCover"))
                        }
                    }
                }
            }

            // Logged on every click, free or premium, with the id and template URL of the clicked
            // cover.
            FirebaseHelper.getInstance()?.firebaseLogEvent(view.context,"add_cover", bundleOf("cover_id" to coverList.data?.get(position)?.id, "cover_url" to  coverList.data?.get(position)?.template_url))
        }
    }

    override fun getItemCount(): Int {
        return coverList.data?.size ?: 0
    }

}
