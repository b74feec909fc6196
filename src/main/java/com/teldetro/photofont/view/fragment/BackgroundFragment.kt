/*
 * Hosts the background editor: a tab strip whose four tabs swap child fragments into one
 * container, and three observers that turn brightness, saturation and contrast slider values into
 * one combined photo filter. Each observer rebuilds its own sub-filter, then adds the latest of
 * the other two, so the three adjustments stay combined. The combined filter is always applied to
 * the view model's backgroundBitmap, not to earlier output, so effects do not build up.
 * outputImage is the hand-off from the filtering block of threadForFilter to the block that shows
 * the result.
 */
package com.teldetro.photofont.view.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.FragmentFontTypeBinding
import com.teldetro.photofont.helper.Communication
import com.teldetro.photofont.helper.FirebaseHelper
import com.teldetro.photofont.helper.Logger
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.helper.copy
import com.teldetro.photofont.helper.runAndUiRun
import com.teldetro.photofont.helper.toFloatValue
import com.teldetro.photofont.view.activity.EditActivityAres
import com.teldetro.photofont.viewmodel.EditViewModelAres
import com.zomato.photofilters.imageprocessors.Filter
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubFilter
import org.greenrobot.eventbus.EventBus

class BackgroundFragment : BaseFragment() {
    /**
     * Kept across view recreation, so a returning fragment reuses the same inflated layout, its
     * tabs and its child container.
     */
    private var binding: FragmentFontTypeBinding? = null
    lateinit var editViewModelAres: EditViewModelAres
    /**
     * Written by the first block of threadForFilter and read by the second; it stays null until a
     * base bitmap has been filtered.
     */
    private var outputImage: Bitmap? = null
    private var customFilter: Filter? = null
    /**
     * The last sub-filter built by each slider; they stay null until their slider first emits, and
     * are then reused by the other two observers.
     */
    private var customBrightnessSubFilter: BrightnessSubFilter? = null
    private var customVitalitySubfilter: SaturationSubFilter? = null
    private var customContrastSubfilter: ContrastSubFilter? = null

    /**
     * Set only when onCreateView finds an existing binding, which lets onViewCreated skip
     * registering observers and listeners a second time.
     */
    private var isFragmentCreated = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_font_type,
                container,
                false
            )
            Utils.isNetworkAvailable()
            // Tab order fixes the positions handled in onTabSelected: 0 choose, 1 filter, 2 light,
            // 3 covering.
            binding!!.navigationView.addTab(
                binding!!.navigationView.newTab().setText(Utils.getStaticString("BACKGROUND_PAGE_CHOOSE")))
            binding!!.navigationView.addTab(
                binding!!.navigationView.newTab().setText(Utils.getStaticString("BACKGROUND_PAGE_FILTER")))
            binding!!.navigationView.addTab(
                binding!!.navigationView.newTab().setText(Utils.getStaticString("BACKGROUND_PAGE_LIGHT")))
            binding!!.navigationView.addTab(
                binding!!.navigationView.newTab().setText(Utils.getStaticString("BACKGROUND_PAGE_COVERING")))
            customFilter = Filter()
        } else {
            isFragmentCreated = true
            EventBus.getDefault().isRegistered(this)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isFragmentCreated)
            return
        // Requires the host activity to be EditActivityAres; any other host throws a
        // ClassCastException here.
        editViewModelAres = (activity as EditActivityAres).vm

        editViewModelAres.brightnessSeekBar.observe(this, Observer {
            val filter: Filter = Filter()
            // The slider value is shifted down by 255, so a value of 300 gives a brightness of 45
            // and 255 gives 0.
            customBrightnessSubFilter = BrightnessSubFilter(it - 255)
            filter.addSubFilter(customBrightnessSubFilter!!)
            customVitalitySubfilter?.let { filter.addSubFilter(it) }
            customContrastSubfilter?.let { filter.addSubFilter(it) }
            // A new Filter is built on each change, so sub-filters from earlier emissions are not
            // stacked twice.
            threadForFilter(filter)
        })

        editViewModelAres.vitalitySeekBar.observe(this, Observer {
            val filter: Filter = Filter()
            Logger.log("canlılık:" + (50 + (it)).toFloatValue(100f))

            customVitalitySubfilter = SaturationSubFilter(it.toFloatValue(25f))
            customContrastSubfilter?.let { filter.addSubFilter(it) }
            customBrightnessSubFilter?.let { filter.addSubFilter(it) }
            filter.addSubFilter(customVitalitySubfilter!!)
            threadForFilter(filter)
        })

        editViewModelAres.contrastSeekBar.observe(this, Observer {
            val filter: Filter = Filter()
            Logger.log("kontrast:" + (it - 50).toFloatValue(100f))
            customContrastSubfilter = ContrastSubFilter(it.toFloatValue(25f))
            filter.addSubFilter(customContrastSubfilter!!)
            customBrightnessSubFilter?.let { filter.addSubFilter(it) }
            customVitalitySubfilter?.let { filter.addSubFilter(it) }
            threadForFilter(filter)
        })
        binding!!.navigationView.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab or a position outside 0 to 3 matches no branch and leaves the
                // container unchanged.
                when (tab?.position) {
                    0 -> addOrReplaceChildFragment(
                        ChooseBackgroundFragment::class.java,
                        binding!!.childFragmentContainer.id
                    )
                    1 -> addOrReplaceChildFragment(
                        BGFiltersFragment::class.java,
                        binding!!.childFragmentContainer.id
                    )
                    2 -> addOrReplaceChildFragment(
                        BGBrightnessFragment::class.java,
                        binding!!.childFragmentContainer.id
                    )
                    3 -> addOrReplaceChildFragment(
                        BGCoversFragment::class.java,
                        binding!!.childFragmentContainer.id
                    )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

        })
        // Shows the choose-background page at first, matching tab 0, and adds it to the child back
        // stack.
        childInitFragment(
            ChooseBackgroundFragment(),
            binding!!.childFragmentContainer.id
        )
    }

    private fun threadForFilter(customFilter: Filter?) {
        runAndUiRun({
            // With no background bitmap yet, nothing is filtered and outputImage keeps its
            // previous value.
            val savedBaseImage = editViewModelAres.backgroundBitmap.value
            if (savedBaseImage != null) {
                val baseImage = savedBaseImage.copy()
                if (baseImage != null && !baseImage.isRecycled) {
                    // If a null filter is passed, outputImage becomes null and the display step
                    // skips the update.
                    outputImage = customFilter?.processFilter(baseImage)
                }
            }
        }, {
            if (outputImage != null && !outputImage!!.isRecycled) {
                // The ImageView is looked up from the root of the whole view hierarchy, so it may
                // lie outside this fragment's own layout.
                binding?.root?.rootView?.findViewById<ImageView>(R.id.baseImage)
                    ?.setImageBitmap(outputImage)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        context?.let { _context ->
            FirebaseHelper.getInstance()
                ?.setCurrentScreen(this, _context, BackgroundFragment::class.java.simpleName)
        }
    }

    override fun exitAnim(listener: Communication.CountDownTimerListener?) {
    }

}
