/*
 * Lists crop ratio options from ratioList and reports the chosen CropRatioModel to the listener
 * when a row's ratio button is tapped, keeping one row highlighted through selectedPosition.
 */
package com.teldetro.photofont.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.RatioItemRowBinding
import com.teldetro.photofont.model.CropRatioModel

class CropRatioViewAdapter(
    private val ratioList: @JvmSuppressWildcards List<CropRatioModel>,
    private val listener: CropRatioViewAdapterListener?
) : RecyclerView.Adapter<CropRatioViewAdapter.MyViewHolder>() {

    companion object {
        private const val TAG = "CropRatioViewAdapter"
    }


    inner class MyViewHolder(internal val binding: RatioItemRowBinding) : RecyclerView.ViewHolder(binding.root) {}


    private var layoutInflater: LayoutInflater? = null
    /**
     * Index of the highlighted row; 0 means the first ratio shows as selected before any tap.
     */
    private var selectedPosition = 0

    interface CropRatioViewAdapterListener {
        fun onRatioClicked(ratioModel: CropRatioModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }

        val binding: RatioItemRowBinding = DataBindingUtil.inflate(
            layoutInflater!!,
            R.layout.ratio_item_row, parent, false
        )
        return MyViewHolder(binding)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.ratioModel = ratioList[position]

        // Recomputed on each bind so that rebinding after a tap clears the old highlight.
        holder.binding.view.isSelected = selectedPosition == holder.adapterPosition
        // Only the ratio button takes taps; the highlight itself is set on the separate view
        // element.
        holder.binding.ratioButton.setOnClickListener {
            selectedPosition = holder.adapterPosition
            holder.binding.view.isSelected = true
            // Rebinds all rows, for example rows 0 to 4 with five ratios, so only the tapped row
            // stays highlighted.
            notifyItemRangeChanged(0,ratioList.size)
            listener?.onRatioClicked(ratioList[position])
        }
    }

    override fun getItemCount(): Int {
        return ratioList.size
    }
}
