/*
 * Shows the templates of one art style as selectable cover tiles. The data-binding layout receives
 * the template model, the user's premium flag and an uppercased "new" label. The label and the
 * premium flag are read when a holder is created, then copied into each holder when it is bound. A
 * tap stores the tapped tile's adapter position and rebinds every tile so only that one is drawn
 * as selected. It then hands the template to the listener and logs analytics: always "add_art",
 * plus "show_premium_screen" for paid art when the cached init response marks the user as
 * non-premium.
 */
package com.teldetro.photofont.view.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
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
import com.teldetro.photofont.model.ArtStyleModel
import com.teldetro.photofont.model.GeneralTemplateModel
import com.teldetro.photofont.model.PhotoFontInitResponse
import java.util.Locale

class ArtTemplateAdapter(private val artStyle: ArtStyleModel, private val listener: ViewAdapterListener?, private val bitmap: Bitmap? = null, widthHeight: ArrayList<Int>? = null) :
    RecyclerView.Adapter<ArtTemplateAdapter.MyViewHolder>() {

    private var layoutInflater: LayoutInflater? = null
    private var selectedPosition = 0
    private var isPremium: Boolean? = false
    private var newText: String? = null
    private var newWidthHeight = widthHeight

    inner class MyViewHolder(internal val binding: BackgroundCoverItemRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface ViewAdapterListener {
        fun onArtClicked(art: GeneralTemplateModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        // Both values are read again each time a holder is created, so a bind uses whatever the
        // latest creation read. The label is uppercased with the device's default locale.
        newText = Utils.getStaticString("COMMON_NEW_PICTURE_WATERMARK_LABEL")!!.uppercase(Locale.getDefault())
        isPremium = BaseApplication.mInstance.cacheManager.isUserPremium()
        val binding: BackgroundCoverItemRowBinding = DataBindingUtil.inflate(layoutInflater!!, R.layout.background_cover_item_row, parent, false)
        return MyViewHolder(binding)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        if (isPremium != null) {
            // When isPremium is null the binding is left as is, so a recycled holder keeps the
            // value it had from its earlier bind.
            holder.binding.userIsPremium = isPremium!!
        }

        holder.binding.view.isSelected = selectedPosition == holder.adapterPosition

        // Indexing by position is bounded by getItemCount, which returns the same list's size.
        holder.binding.coverModel = artStyle.templates[position]

        holder.binding.newTagText.text = newText

        if (newWidthHeight != null) {
            // Same convention as the width/height list: first element is the width, last is the
            // height.
            holder.binding.ratioButton.layoutParams.width = newWidthHeight!!.first()
            holder.binding.ratioButton.layoutParams.height = newWidthHeight!!.last()
        }

        holder.binding.view.setOnClickListener {
            selectedPosition = holder.adapterPosition
            holder.binding.view.isSelected = true
            // Redraws all tiles so the previous selection loses its highlight.
            notifyItemRangeChanged(0, artStyle.templates.size)
            listener?.onArtClicked(artStyle.templates[position])
            // Premium-only art picked by a non-premium user
            if (artStyle.templates[position].is_free?.toBoolean() == false) {
                // If no init response is cached, or it has no data, no premium-screen event is
                // logged. A template whose is_free is null also skips this branch, because null is
                // not equal to false.
                val response = BaseApplication.mInstance.cacheManager.readObject(clazz = PhotoFontInitResponse::class.java)
                val data = response?.data
                if (data != null && !data.is_premium.toBoolean()) {
                    FirebaseHelper.getInstance()?.firebaseLogEvent(it.context, "show_premium_screen", bundleOf(
                        "reference" to "PremiumArt"
                    ))
                }
            }
            // Logged on every tap, paid or free, after the listener has already been called.
            FirebaseHelper.getInstance()?.firebaseLogEvent(it.context, "add_art", bundleOf(
                "art_id" to artStyle.templates[position].id,
                "art_url" to artStyle.templates[position].template_url,
                "art_category_id" to artStyle.id
            ))
        }
    }


    override fun getItemCount(): Int {
        return artStyle.templates.size
    }
}
