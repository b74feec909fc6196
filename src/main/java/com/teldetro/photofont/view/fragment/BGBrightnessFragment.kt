/*
 * Connects the brightness, contrast and vitality seek bars to values on the host activity's view
 * model. While the user drags a bar, changes are pushed only once some time has passed since the
 * drag started or since the last reset. The exact value is always pushed when the drag ends.
 * Static label keys come from the cached init response, and each resume reports the screen to
 * Firebase.
 */
package com.teldetro.photofont.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.PartBgBrightnessBinding
import com.teldetro.photofont.helper.Communication
import com.teldetro.photofont.helper.FirebaseHelper
import com.teldetro.photofont.helper.Logger
import com.teldetro.photofont.helper.differenceTime
import com.teldetro.photofont.model.PhotoFontInitResponse
import com.teldetro.photofont.view.activity.EditActivityAres
import com.teldetro.photofont.view.adapter.FontShadowTemplateViewAdapter
import com.teldetro.photofont.viewmodel.EditViewModelAres
import org.greenrobot.eventbus.EventBus

class BGBrightnessFragment : BaseFragment() {
    /**
     * The binding is kept when the view is destroyed, so a second onCreateView call returns the
     * same view tree and sets isFragmentCreated.
     */
    private var binding: PartBgBrightnessBinding? = null
    private var recyclerClickListener: FontShadowTemplateViewAdapter.ViewAdapterListener? = null

    lateinit var editViewModel: EditViewModelAres
    private var isFragmentCreated = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.part_bg_brightness, container, false)
        } else {
            isFragmentCreated = true
            EventBus.getDefault().isRegistered(this)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be an EditActivityAres, or this cast throws; the seek bar listeners below
        // all need this view model.
        editViewModel = (activity as EditActivityAres).vm

        recyclerClickListener = object : FontShadowTemplateViewAdapter.ViewAdapterListener {
            override fun onColorClicked(color: Int) {
                // A picked color is written directly to the view model's shadow color.
                editViewModel.selectedShadowColor.value = color
            }
        }

        binding!!.staticKeys = BaseApplication.mInstance.cacheManager.readObject(PhotoFontInitResponse::class.java)?.meta?.updated_static_keys


        // While dragging, values are pushed only after some time has passed; the final value is set on release
        var brightnessFirstStart: Long? = null

        binding!!.brightSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Outside a drag the start time is null, so elapsed falls back to 0 and nothing is
                // pushed; this covers changes made in code before the first touch or after a
                // release.
                val elapsed = brightnessFirstStart?.let { differenceTime(it) }
                Logger.log("bright: time: $elapsed")

                if ((elapsed ?: 0) > 0) {
                    editViewModel.brightnessSeekBar.value = progress
                }
                // Worked case: elapsed 0 pushes nothing, 1 pushes but keeps the start, and 2
                // pushes and resets the start, so the next change usually measures 0 again and is
                // dropped.
                if ((elapsed ?: 0) > 1) {
                    brightnessFirstStart = System.currentTimeMillis()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                brightnessFirstStart = System.currentTimeMillis()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                editViewModel.brightnessSeekBar.value = seekBar.progress
                // Clearing the start stops any later change that comes from outside a drag from
                // being pushed.
                brightnessFirstStart = null
            }
        })

        var contrastFirstStart: Long? = null

        binding!!.constrastSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val elapsed = contrastFirstStart?.let { differenceTime(it) }
                Logger.log("bright: time: $elapsed")
                if ((elapsed ?: 0) > 0) {
                    editViewModel.contrastSeekBar.value = progress

                }
                // The contrast window resets only above 2, so elapsed values of 1 and 2 both push
                // while keeping the same start, one step longer than brightness.
                if ((elapsed ?: 0) > 2) {
                    contrastFirstStart = System.currentTimeMillis()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                contrastFirstStart = System.currentTimeMillis()

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The seekBar parameter is nullable here, so a null bar pushes null instead of a
                // progress value.
                editViewModel.contrastSeekBar.value = seekBar?.progress
                contrastFirstStart = null
            }
        })
        var vitalityFirstStart: Long? = null

        binding!!.vitalitySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val elapsed = vitalityFirstStart?.let { differenceTime(it) }

                // Vitality uses the same rule as contrast: push above 0, restart the timing above
                // 2.
                if ((elapsed ?: 0) > 0) {
                    editViewModel.vitalitySeekBar.value = progress
                }
                if ((elapsed ?: 0) > 2) {
                    vitalityFirstStart = System.currentTimeMillis()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                vitalityFirstStart = System.currentTimeMillis()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                editViewModel.vitalitySeekBar.value = seekBar?.progress
                vitalityFirstStart = null

            }
        })


    }

    override fun exitAnim(listener: Communication.CountDownTimerListener?) {

    }


    override fun onResume() {
        super.onResume()
        // The screen is reported only while the fragment has a context, under the class's simple
        // name.
        context?.let { FirebaseHelper.instance?.setCurrentScreen(this, it, BGBrightnessFragment::class.java.simpleName) }

    }

}
