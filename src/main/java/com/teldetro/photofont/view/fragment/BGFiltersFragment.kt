/*
 * Shows a horizontal list of filtered thumbnails of the edit screen's background bitmap and a seek
 * bar, and writes the chosen filter position and the seek progress into the host activity's shared
 * EditViewModelAres. The host activity must be EditActivityAres, because its vm is read on every
 * onCreateView. The layout, listeners and data observer are set up only the first time the view is
 * created. Later calls hand back the same cached root view.
 */
package com.teldetro.photofont.view.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.PartBgFilterBinding
import com.teldetro.photofont.helper.Communication
import com.teldetro.photofont.helper.FirebaseHelper
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.helper.copy
import com.teldetro.photofont.helper.itemAnimationOff
import com.teldetro.photofont.model.PhotoFontInitResponse
import com.teldetro.photofont.view.activity.EditActivityAres
import com.teldetro.photofont.view.adapter.BackgroundFilterAdapter
import com.teldetro.photofont.viewmodel.BackgroundFilterViewModel
import com.teldetro.photofont.viewmodel.EditViewModelAres
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject

class BGFiltersFragment : BaseFragment() {

    /**
     * Built once together with the binding. It forwards each clicked thumbnail position to
     * editViewModel.filterClicked.
     */
    private var recyclerClickListener: BackgroundFilterAdapter.ViewAdapterListener? = null
    private var binding: PartBgFilterBinding? = null
    /**
     * Reassigned on every onCreateView. The listeners read this field, so they always reach the
     * current view model even when the binding is reused.
     */
    lateinit var editViewModel: EditViewModelAres
    private var isFragmentCreated = false
    /**
     * Koin's lazy delegate. The BackgroundFilterViewModel is resolved on the first read of
     * viewModel.
     */
    private val viewModelDelegate = inject<BackgroundFilterViewModel>()

    override fun exitAnim(listener: Communication.CountDownTimerListener?) {
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        editViewModel = (activity as EditActivityAres).vm
        // Only the first call inflates and wires the layout. Later calls skip this branch, so
        // listeners and the observer are never registered twice.
        if(binding==null){
            binding = DataBindingUtil.inflate(inflater, R.layout.part_bg_filter, container, false)
            val layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false)
            recyclerClickListener = object : BackgroundFilterAdapter.ViewAdapterListener {
                override fun onFilterClicked(position: Int) {
                    editViewModel.filterClicked.value = position
                }
            }
            // Safe calls make staticKeys null when nothing is cached or the cached response has no
            // meta.
            binding!!.staticKeys = BaseApplication.mInstance.cacheManager
                    .readObject<PhotoFontInitResponse>(clazz = PhotoFontInitResponse::class.java)?.meta?.updated_static_keys

            binding!!.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Every progress change is written, including programmatic ones, because
                    // fromUser is ignored.
                    editViewModel.filterSeekBar.value = progress
                }
                override fun onStartTrackingTouch(seekBar: SeekBar) {                
                }
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })

            binding!!.dataRecyclerView.layoutManager = layoutManager
            // The fragment is the lifecycle owner, so each emission arrives while the fragment is
            // active. The whole thumbnail list is rebuilt on every emission.
            viewModel?.data?.observe(this, Observer { data ->
                var bitmap: Bitmap? = editViewModel.backgroundBitmap.value
                // With no background bitmap yet, the emission is dropped and the previous adapter
                // stays.
                if (bitmap != null) {
                    // Cropped once with 100 as the argument. Every filter then works on this same
                    // cropped bitmap.
                    bitmap = Utils.cropToSquare(bitmap, 100)
                    val thumbnails: ArrayList<Bitmap> = arrayListOf<Bitmap>()
                    for (filter in data) {
                        var filtered: Bitmap? = filter.processFilter(bitmap?.copy())
                        // A filter that yields no bitmap shows the unfiltered thumbnail, so a
                        // clicked position stays the filter's index in the data list.
                        thumbnails.add(filtered?.copy() ?: bitmap)
                    }
            
                    // Each emission creates a new adapter and stores it in the view model,
                    // replacing the previous one.
                    viewModel?.adapter = BackgroundFilterAdapter(context!!, thumbnails, recyclerClickListener)
                    binding!!.dataRecyclerView.adapter = viewModel?.adapter ?: null
                    binding!!.dataRecyclerView.adapter?.notifyDataSetChanged()
                }
            })
            binding!!.dataRecyclerView.itemAnimationOff()
        }else{
            isFragmentCreated = true
            if (!EventBus.getDefault().isRegistered(this)) {
            }
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }


    override fun onResume() {
        super.onResume()
        // Reports this screen's class name to Firebase on every resume, but only while a context
        // is attached.
        context?.let {
            FirebaseHelper.getInstance()?.setCurrentScreen(this,
                it, BGFiltersFragment::class.java.simpleName)
        }
    }

    /**
     * Every read goes through the injected delegate, so all reads return the same instance.
     */
    private val viewModel: BackgroundFilterViewModel
        get() = viewModelDelegate.value

}
