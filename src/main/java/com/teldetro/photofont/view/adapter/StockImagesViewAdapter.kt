/*
 * Binds each entry of StockImagesDataModel.data to a stock image row through data binding. Every
 * row gets the same upper-cased watermark label, and taps on its ratio button are reported to the
 * optional ClickListener. A null data list gives zero rows.
 */
package com.teldetro.photofont.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.StockImagesItemRowBinding
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.model.GeneralTemplateModel
import com.teldetro.photofont.model.StockImagesDataModel

class StockImagesViewAdapter(
    private val stockList: StockImagesDataModel,
    private val listener: ClickListener?,
    widthHeight: ArrayList<Int>? = null
) :
        RecyclerView.Adapter<StockImagesViewAdapter.MyViewHolder>() {

    /**
     * Lazy, so the string lookup runs once, on the first bind. If the string is missing, !!
     * throws, and toUpperCase uses the default locale.
     */
    private val newText by lazy { Utils.getStaticString("COMMON_NEW_PICTURE_WATERMARK_LABEL")!!.toUpperCase() }
    private var layoutInflater: LayoutInflater? = null
    private var newWidthHeight = widthHeight

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        if (layoutInflater == null)
            // The inflater comes from the first parent's context and is reused for every later
            // row.
            layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<StockImagesItemRowBinding>(layoutInflater!!, R.layout.stock_images_item_row, parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        holder.binding.stockImagesModel = stockList.data?.get(position)

        holder.binding.newTagText.text = newText

        // position is captured at bind time, but data is read at click time. If the list changes
        // without rebinding, the tap may report a different item or throw.
        holder.binding.ratioButton.setOnClickListener {
            listener?.onClicked(stockList.data?.get(position)!!)
        }
    }

    override fun getItemCount(): Int {
        // A null data list counts as empty, so onBindViewHolder is never called with it.
        return stockList.data?.size ?: 0
    }

    inner class MyViewHolder(internal val binding: StockImagesItemRowBinding) : RecyclerView.ViewHolder(binding.root)

    interface ClickListener {
        fun onClicked(stockImage: GeneralTemplateModel)
    }
}
