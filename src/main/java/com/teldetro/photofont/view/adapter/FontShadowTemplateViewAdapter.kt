/*
 * Binds hex colour strings to the same oval swatch rows used for font colours and reports the
 * tapped colour to an optional listener as an int. Rows are inflated with a cached inflater and
 * tinted on bind. Each tap target keeps the size set by the layout.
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
import com.teldetro.photofont.helper.Utils

class FontShadowTemplateViewAdapter(
    private val colorList: ArrayList<String>,
    private val listener: ViewAdapterListener?)
    : RecyclerView.Adapter<FontShadowTemplateViewAdapter.MyViewHolder>() {

    companion object {
        private const val TAG = "FontShadowTemplateViewAdapter"
    }

    /**
     * Created from the first parent's context and reused for every later row.
     */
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
        holder.binding.colorThumbnail.setBackgroundResource(R.drawable.background_oval_4dp)
        // The cast assumes the oval resource set just above yields a GradientDrawable, and its
        // fill becomes the parsed colour.
        val bg = holder.binding.colorThumbnail.background as GradientDrawable
        bg.setColor(Utils.fromHexColor(colorList[position]))
        holder.binding.ratioButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The colour is parsed again from colorList at the position captured when this row
                // was bound.
                listener?.onColorClicked(Utils.fromHexColor(colorList[position]))
            }
        })
    }


    override fun getItemCount(): Int = colorList.size

    interface ViewAdapterListener {
        fun onColorClicked(color: Int)
    }
}
