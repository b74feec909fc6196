/*
 * Shows shadow-colour swatches and four seek bars for transparency, blur, horizontal offset and
 * vertical offset, and writes the results into the EditViewModelAres owned by the host
 * EditActivityAres. onCreateView takes that shared view model and returns the binding root;
 * onViewCreated then wires the listeners and the swatch list. An "ART_FRAGMENT" argument equal to
 * "ART_FRAGMENT" routes every value to the shadow* LiveData fields; otherwise they go to the
 * fontShadow* fields. Raw slider progress is converted before it is stored: blur is shifted up by
 * one and both offsets are shifted down by ten. The swatch adapter is rebuilt each time
 * ShadowRecyclerViewModel.data emits.
 */
package com.teldetro.photofont.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.PartRvFontShadowBinding
import com.teldetro.photofont.helper.Communication
import com.teldetro.photofont.model.PhotoFontInitResponse
import com.teldetro.photofont.view.activity.EditActivityAres
import com.teldetro.photofont.view.adapter.FontShadowTemplateViewAdapter
import com.teldetro.photofont.viewmodel.EditViewModelAres
import com.teldetro.photofont.viewmodel.ShadowRecyclerViewModel
import org.greenrobot.eventbus.EventBus

class RVFontShadowFragment : BaseFragment() {
    private var binding: PartRvFontShadowBinding? = null
    private var recyclerClickListener: FontShadowTemplateViewAdapter.ViewAdapterListener? = null
    private var isFragmentCreated = false

    lateinit var editViewModel: EditViewModelAres

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Casting to EditActivityAres means any other host throws here. Both the art and the font
        // branches below write to this one shared view model.
        editViewModel = (activity as EditActivityAres).vm

        // The binding is kept across view recreation and inflated only once
        if (binding == null) binding = DataBindingUtil.inflate(
            inflater,
            R.layout.part_rv_font_shadow,
            container,
            false
        )
        else {
            isFragmentCreated = true
            EventBus.getDefault().isRegistered(this)
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // This is assigned before the data observer is registered, so every
        // FontShadowTemplateViewAdapter built later receives it.
        recyclerClickListener = object : FontShadowTemplateViewAdapter.ViewAdapterListener {
            override fun onColorClicked(color: Int) {
                // Only the exact string "ART_FRAGMENT" picks selectedShadowColor. A missing
                // argument falls back to selectedFontShadowColor.
                if (arguments?.getString("ART_FRAGMENT") == "ART_FRAGMENT") {
                    editViewModel.selectedShadowColor.value = color
                } else {
                    editViewModel.selectedFontShadowColor.value = color
                }
            }
        }


        // The binding gets null when no PhotoFontInitResponse is cached or when its meta is
        // missing.
        binding!!.staticKeys =
            BaseApplication.mInstance.cacheManager.readObject(PhotoFontInitResponse::class.java)?.meta?.updated_static_keys



        binding!!.shadowSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Transparency progress is stored as-is, whether or not the user moved the slider.
                if (arguments?.getString("ART_FRAGMENT") == "ART_FRAGMENT") {
                    editViewModel.shadowTransparentSeekBar.value = progress
                } else {
                    editViewModel.fontShadowTransparentSeekBar.value = progress
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Blur radius starts at 1
        binding!!.blurSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (arguments?.getString("ART_FRAGMENT") == "ART_FRAGMENT") {
                    // Adding one maps progress to a blur radius that is never below 1. For
                    // example, progress 0 stores 1 and progress 9 stores 10.
                    editViewModel.shadowBlurSeekBar.value = progress + 1
                } else {
                    editViewModel.fontShadowBlurSeekBar.value = progress + 1
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Shadow offsets are centred around zero
        binding!!.dxSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (arguments?.getString("ART_FRAGMENT") == "ART_FRAGMENT") {
                    // Subtracting ten turns slider progress into a signed offset. Progress 10
                    // stores 0, progress 0 stores -10 and progress 20 stores +10, so the middle of
                    // the slider means no shift.
                    editViewModel.shadowDxSeekBar.value = progress - 10
                } else {
                    editViewModel.fontShadowDxSeekBar.value = progress - 10
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding!!.dySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (arguments?.getString("ART_FRAGMENT") == "ART_FRAGMENT") {
                    // Uses the same minus-ten mapping as the horizontal offset, so dx and dy share
                    // one zero point at progress 10.
                    editViewModel.shadowDySeekBar.value = progress - 10
                } else {
                    editViewModel.fontShadowDySeekBar.value = progress - 10
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        val viewModel: ShadowRecyclerViewModel = ShadowRecyclerViewModel()
        binding!!.dataRecyclerView.layoutManager = (linearLayoutManager)
        // The observer is bound to the view lifecycle. After the view is recreated, the retained
        // binding gets a new observer and a new adapter.
        viewModel.data.observe(viewLifecycleOwner, object : Observer<ArrayList<String>?> {
            override fun onChanged(colors: ArrayList<String>?) {
                // A null list throws at colors!!. Every emission replaces the adapter, and clicks
                // go through recyclerClickListener.
                viewModel.adapter = (FontShadowTemplateViewAdapter(
                    colorList = colors!!,
                    listener = recyclerClickListener
                ))

                binding!!.dataRecyclerView.adapter = (viewModel.adapter)
                binding!!.dataRecyclerView.adapter?.notifyDataSetChanged()
            }
        })
    }

    override fun exitAnim(listener: Communication.CountDownTimerListener?) {

    }
}
