/*
 * Shows a list of filter thumbnail bitmaps as selectable rows and tells the listener the index of
 * the one clicked. Selection works by storing the clicked index in selectedPosition and rebinding
 * all rows, each of which recomputes its highlight from that index.
 */
package com.teldetro.photofont.view.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.BackgroundFilterItemRowBinding
import com.teldetro.photofont.helper.Utils

/**
 * new_width_height gives width then height for each row's ratio button; when null the layout's own
 * size is kept.
 */
class BackgroundFilterAdapter(private val context: Context,
    private val thumbList: ArrayList<Bitmap>,
                              private val listener: ViewAdapterListener?,
                              private var new_width_height: ArrayList<Int>? = null ): RecyclerView.Adapter<BackgroundFilterAdapter.MyViewHolder>() {
    private var layoutInflater: LayoutInflater? = null
    private var selectedPosition = 0

    interface ViewAdapterListener{
        fun onFilterClicked(position: Int)
    }

    inner class MyViewHolder(internal val binding: BackgroundFilterItemRowBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        if (layoutInflater == null){
            layoutInflater = LayoutInflater.from(parent.context)
        }
        val binding: BackgroundFilterItemRowBinding = DataBindingUtil.inflate(layoutInflater!!, R.layout.background_filter_item_row, parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // selectedPosition starts at 0, so the first thumbnail is highlighted before any click.
        holder.binding.view.isSelected = selectedPosition == holder.adapterPosition
        if (new_width_height!=null) {
            holder.binding.ratioButton.layoutParams.width =
                new_width_height!!.first()
            holder.binding.ratioButton.layoutParams.height =
                new_width_height!!.last()
        }
        holder.binding.thumbnailImage.setImageBitmap(thumbList[position])

        // The label is looked up on every bind of row 0; other rows hide it because a recycled
        // holder may still show it.
        if (position == 0){
            holder.binding.tv.text = Utils.getStaticString("PF_BACKGROUND_FILTER_ORIGINAL")
            holder.binding.tv.visibility = View.VISIBLE
        }
        else{
            holder.binding.tv.visibility = View.GONE
        }

        holder.binding.view.setOnClickListener {
            selectedPosition = holder.adapterPosition
            holder.binding.view.isSelected = true
            // Covers all rows so the previously highlighted one is rebound and cleared.
            notifyItemRangeChanged(0,thumbList.size)
            if (listener!=null){
                // Passes the position captured at bind time, an index into thumbList.
                listener.onFilterClicked(position)
            }

        }
    }

    override fun getItemCount(): Int {
        return thumbList.size
    }
}
