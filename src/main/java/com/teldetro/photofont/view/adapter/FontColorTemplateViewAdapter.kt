/*
 * Binds a list of hex colour strings to rows of oval colour swatches and reports the tapped colour
 * to an optional listener as an int from Utils.fromHexColor. onCreateViewHolder inflates each row
 * with one shared inflater. onBindViewHolder tints the swatch and, when a size list is given,
 * resizes the tap target.
 */
package com.teldetro.photofont.view.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.FontColorTemplateItemRowBinding
import com.teldetro.photofont.helper.CustomOnClickListener
import com.teldetro.photofont.helper.Utils

/**
 * The order of colorList is the display order. When newWidthHeight is not null, it holds the width
 * first and the height last.
 */
class FontColorTemplateViewAdapter(
    private val colorList: ArrayList<String>,
    private val listener: ViewAdapterListener?,
    private var newWidthHeight: ArrayList<Int>? = null)
    : RecyclerView.Adapter<FontColorTemplateViewAdapter.MyViewHolder>() {

    companion object {
        private const val TAG = "FontColorTemplateViewAdapter"
    }

    private var layoutInflater: LayoutInflater? = null

    inner class MyViewHolder(internal val binding: FontColorTemplateItemRowBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }

        val binding = DataBindingUtil.inflate<FontColorTemplateItemRowBinding>(layoutInflater!!, R.layout.font_color_template_item_row, parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The cast below assumes this resource yields a GradientDrawable, and tinting that
        // drawable sets the swatch fill.
        holder.binding.colorThumbnail.setBackgroundResource(R.drawable.background_oval_4dp)
        val bg = holder.binding.colorThumbnail.background as GradientDrawable
        bg.setColor(Utils.fromHexColor(colorList[position]))
        // A list [120, 80] gives a width of 120 and a height of 80. A one-element list uses that
        // value for both, and an empty list makes first() throw.
        if (newWidthHeight != null) {
            holder.binding.ratioButton.layoutParams.apply {
                this.width = newWidthHeight!!.first()
                this.height = newWidthHeight!!.last()
            }
        }
        holder.binding.ratioButton.setOnClickListener(object : CustomOnClickListener() {
            override fun customClick(v: View) {
                // The colour is parsed again at click time from colorList, at the position
                // captured when this row was bound.
                listener?.onColorClicked(Utils.fromHexColor(colorList[position]))
            }
        })
    }

    override fun getItemCount(): Int = colorList.size

    interface ViewAdapterListener {
        fun onColorClicked(color: Int)
    }
}
