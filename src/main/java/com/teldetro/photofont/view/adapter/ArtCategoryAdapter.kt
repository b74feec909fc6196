/*
 * Shows the art-style categories as a single-selection list of names, each row bound through data
 * binding. A tap while the network is available stores the tapped row's adapter position, rebinds
 * every row so that only that row is drawn as selected, logs a "show_art_categories" analytics
 * event and passes the category to the listener. Offline, a tap only shows a snackbar and changes
 * nothing. An optional width/height list resizes each row's ratio button.
 */
package com.teldetro.photofont.view.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.ArtCategoryItemRowBinding
import com.teldetro.photofont.helper.FirebaseHelper
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.model.ArtStyleDataModel
import com.teldetro.photofont.model.ArtStyleModel

/**
 * widthHeight is read as first element = width, last element = height.
 */
class ArtCategoryAdapter(private val catList: ArtStyleDataModel, private val listener: ViewAdapterListener?, private val bitmap: Bitmap? = null, widthHeight: ArrayList<Int>? = null) :
    RecyclerView.Adapter<ArtCategoryAdapter.MyViewHolder>() {

    private var layoutInflater: LayoutInflater? = null
    /**
     * Starts at 0, so the first row is drawn as selected before any tap.
     */
    private var selectedPosition = 0
    private var newWidthHeight = widthHeight

    inner class MyViewHolder(internal val binding: ArtCategoryItemRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface ViewAdapterListener {
        fun onArtCategoryClicked(category: ArtStyleModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // The inflater is built once, from the first parent's context, and reused for later rows.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        val binding: ArtCategoryItemRowBinding = DataBindingUtil.inflate(layoutInflater!!, R.layout.art_category_item_row, parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.view.isSelected = selectedPosition == holder.adapterPosition
        // Safe to index here only because getItemCount returns 0 when data is null, so no row is
        // bound then.
        holder.binding.tv.text = catList.data!![position].name

        if (newWidthHeight != null) {
            // For [120, 80] the button gets width 120 and height 80; a one-element list gives both
            // sides the same value.
            holder.binding.ratioButton.layoutParams.width = newWidthHeight!!.first()
            holder.binding.ratioButton.layoutParams.height = newWidthHeight!!.last()
        }

        holder.binding.view.setOnClickListener {
            if (Utils.isNetworkAvailable()) {
                selectedPosition = holder.adapterPosition
                holder.binding.view.isSelected = true
                // Rebinding every row makes each one recompute isSelected from selectedPosition,
                // which clears the old highlight.
                notifyItemRangeChanged(0, catList.data?.size ?: 0)
                FirebaseHelper.getInstance()?.firebaseLogEvent(it.context, "show_art_categories", bundleOf(
                    "category_id" to catList.data!![position].id
                    ))
                listener?.onArtCategoryClicked(catList.data!![position])
                holder.binding.tv.setTextColor(ContextCompat.getColor(holder.binding.view.context, R.color.white))
            } else {
                // The snackbar text comes from the static strings, and the call throws if that
                // lookup returns null.
                Snackbar.make(
                    it,
                    Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")!!,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }

        // Sets the colour on every bind, since a recycled holder may still carry the colour of
        // the row it showed before: white on the selected row, dark on the others.
        if (!holder.binding.view.isSelected) {
            holder.binding.tv.setTextColor(ContextCompat.getColor(holder.binding.view.context, R.color.colorPrimaryDark))
        } else {
            holder.binding.tv.setTextColor(ContextCompat.getColor(holder.binding.view.context, R.color.white))
        }
    }

    override fun getItemCount(): Int {
        return catList.data?.size ?: 0
    }
}
