/*
 * Shows a horizontal row of colour swatches plus a transparency seek bar, and writes every pick
 * into the EditViewModelAres owned by the host EditActivityAres. onCreateView takes that shared
 * view model from the activity and returns the binding root; onViewCreated then wires the swatch
 * listener, the seek bar and the list. A string argument "ART_FRAGMENT" equal to "ART_FRAGMENT"
 * sends values to selectedColor and changedSeekBar; otherwise they go to selectedFontColor and
 * fontTransparentSeekBar. The swatch adapter is rebuilt on each emission of
 * ColorRecyclerViewModel.data.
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
import com.teldetro.photofont.databinding.PartRvFontColorBinding
import com.teldetro.photofont.helper.Communication
import com.teldetro.photofont.model.PhotoFontInitResponse
import com.teldetro.photofont.view.activity.EditActivityAres
import com.teldetro.photofont.view.adapter.FontColorTemplateViewAdapter
import com.teldetro.photofont.viewmodel.ColorRecyclerViewModel
import com.teldetro.photofont.viewmodel.EditViewModelAres
import org.greenrobot.eventbus.EventBus

class RVFontColorFragment : BaseFragment() {
    private var binding: PartRvFontColorBinding? = null
    private var recyclerClickListener: FontColorTemplateViewAdapter.ViewAdapterListener? = null
    private var isFragmentCreated = false

    lateinit var editViewModel: EditViewModelAres

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The host must be EditActivityAres, or this cast throws. The view model is fetched again
        // on every view creation, so it always matches the current host.
        editViewModel = (activity as EditActivityAres).vm

        // The binding is kept across view recreation and inflated only once
        if (binding == null) binding = DataBindingUtil.inflate(
            inflater,
            R.layout.part_rv_font_color,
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

        // This is assigned before the observer below is registered, so every adapter built in
        // onChanged receives this listener rather than null.
        recyclerClickListener = object : FontColorTemplateViewAdapter.ViewAdapterListener {
            override fun onColorClicked(color: Int) {
                // Only an exact "ART_FRAGMENT" string selects the art targets. Missing arguments,
                // a missing key or any other value fall through to the font targets.
                if (arguments?.getString("ART_FRAGMENT") == "ART_FRAGMENT") {
                    editViewModel.selectedColor.value = color
                } else {
                    editViewModel.selectedFontColor.value = color
                }
            }
        }

        // The keys come from the cached init response. If nothing is cached, or meta is absent,
        // the binding receives null.
        binding!!.staticKeys =
            BaseApplication.mInstance.cacheManager.readObject(PhotoFontInitResponse::class.java)?.meta?.updated_static_keys

        binding!!.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Progress is forwarded unchanged. fromUser is ignored, so changes made in code are
            // pushed to the view model too.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (arguments?.getString("ART_FRAGMENT") == "ART_FRAGMENT") {
                    editViewModel.changedSeekBar.value = progress
                } else {
                    editViewModel.fontTransparentSeekBar.value = progress
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        val viewModel: ColorRecyclerViewModel = ColorRecyclerViewModel()
        binding!!.dataRecyclerView.layoutManager = (linearLayoutManager)
        // The observer is scoped to viewLifecycleOwner, so it is removed when the view is
        // destroyed. A recreated view registers a fresh one.
        viewModel.data.observe(viewLifecycleOwner, object : Observer<ArrayList<String>?> {
            override fun onChanged(colors: ArrayList<String>?) {
                // A null emission throws at colors!!. Each emission builds a new adapter instead
                // of updating the previous one.
                viewModel.adapter = (FontColorTemplateViewAdapter(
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
