/*
 * Hosts the art-editing panel of the edit screen. A three-tab strip swaps child fragments for
 * styles, colours and shadow, and observers on the activity's shared view model apply each slider
 * or colour change to the art sticker selected in the sticker view. Every observer first checks
 * the network; when offline it shows a short Snackbar and changes nothing. Each colour and shadow
 * observer rebuilds blur, offsets, shadow colour with transparency and fill colour from the view
 * model and passes them together to setColorAndShadow, then redraws. While resumed, the activity's
 * plus button and label are shown and wired to add a new art sticker; pausing hides them.
 */
package com.teldetro.photofont.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.FragmentFontTypeBinding
import com.teldetro.photofont.helper.Communication
import com.teldetro.photofont.helper.CustomOnClickListener
import com.teldetro.photofont.helper.FirebaseHelper
import com.teldetro.photofont.helper.Logger
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.helper.library.DrawableSticker
import com.teldetro.photofont.helper.library.StickerView
import com.teldetro.photofont.helper.toFloatValue
import com.teldetro.photofont.view.activity.EditActivityAres
import com.teldetro.photofont.viewmodel.EditViewModelAres
import java.lang.ref.WeakReference

class ArtFragment : BaseFragment() {


    /**
     * Kept for the fragment's whole life, so a later onCreateView returns the same inflated root
     * instead of inflating again, and the tabs are added only on the first inflation.
     */
    private var binding: FragmentFontTypeBinding? = null
    private val TAG: String = "ArtFragment"
    /**
     * Set once the binding is found already inflated and never cleared, so onViewCreated skips all
     * setup from then on and the observers and tab listener are not registered twice.
     */
    private var isFragmentCreated = false
    /**
     * Taken from the hosting activity in every onCreateView, so fragment and activity share one
     * view model; the cast throws if the host is not EditActivityAres.
     */
    lateinit var editViewModel: EditViewModelAres
    private var plusText: TextView? = null
    internal var plusBtn: Button? = null
    /**
     * Looked up from the activity's root view rather than this fragment's layout, so it is the
     * shared sticker canvas; it is assigned before the observers are registered, since each of
     * them reads it.
     */
    private lateinit var stickerView: StickerView


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        editViewModel = (activity as EditActivityAres).vm

        // On the first call the layout is inflated and the tabs are added in the order styles,
        // colours, shadow, which gives the positions 0, 1 and 2 that the tab listener switches on.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_font_type, container, false)

            Utils.isNetworkAvailable()

            binding!!.navigationView.addTab(binding!!.navigationView.newTab().setText(Utils.getStaticString("FONT_ART_COMMON_PAGE_STYLES")))
            binding!!.navigationView.addTab(binding!!.navigationView.newTab().setText(Utils.getStaticString("FONT_ART_COMMON_PAGE_COLORS")))
            binding!!.navigationView.addTab(binding!!.navigationView.newTab().setText(Utils.getStaticString("FONT_ART_COMMON_PAGE_SHADOW")))
        } else
            isFragmentCreated = true

        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)


        // On a recreated view nothing below runs, including the plus-button lookups, so plusBtn
        // and plusText keep the references found the first time.
        if (isFragmentCreated)
            return

        stickerView = view.rootView.findViewById(R.id.sticker_view)

        // Each observer is tied to the fragment itself rather than viewLifecycleOwner, so it stays
        // registered until the fragment is destroyed, not just its first view.
        editViewModel.changedSeekBar.observe(this, object : Observer<Int?> {
            // The value becomes the selected art sticker's alpha, and a null value throws at
            // newValue!!. With no sticker selected, the activity's selected art model, if any, is
            // added through addOrChangeArtSticker with true, whereas the plus button passes false.
            override fun onChanged(newValue: Int?) {
                // The same offline check opens every observer here. Without a network the Snackbar
                // is anchored to the sticker view and the change is dropped, not queued, so the
                // sticker keeps its old look until the value changes again while online.
                if (!Utils.isNetworkAvailable()) {
                    Snackbar.make(
                            stickerView,
                            Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")!!,
                            Snackbar.LENGTH_SHORT
                    ).show()
                    return
                }

                if (stickerView.selectedArtSticker != null) {

                    stickerView.selectedArtSticker?.setAlpha(newValue!!)
                    // Setting the alpha does not redraw the sticker by itself, so the view is
                    // invalidated after each update.
                    stickerView.invalidate()

                } else {
                    val selectedArtModel = (activity as EditActivityAres).selectedArtModel
                    if (selectedArtModel != null) {
                        (activity as EditActivityAres).addOrChangeArtSticker(selectedArtModel, true)
                    }
                }
            }
        })



        // Every colour and shadow observer reads the other values back from the view model at the
        // moment it fires. The order in which the sliders change therefore does not matter: the
        // last delivered value of each one wins.
        editViewModel.selectedColor.observe(this, object : Observer<Int?> {
            override fun onChanged(newValue: Int?) {
                if (!Utils.isNetworkAvailable()) {
                    Snackbar.make(
                            stickerView,
                            Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")!!,
                            Snackbar.LENGTH_SHORT
                    ).show()
                    return
                }

                // Only drawable art stickers take colour and shadow; when the selected sticker is
                // of another type or absent, nothing happens.
                if (stickerView.selectedArtSticker is DrawableSticker) {


                    if (stickerView.selectedArtSticker != null) {

                        // Update DrawableSticker properties
                        val currentBlurRadius = editViewModel.shadowBlurSeekBar.value?.let { v -> toFloatValue(v, 5.0f) }
                        // Offsets fall back to 1 when their sliders have no value. The blur radius
                        // stays null when its slider has none and is passed on as null.
                        val shadowDx = editViewModel.shadowDxSeekBar.value ?: 1
                        val shadowDy = editViewModel.shadowDySeekBar.value ?: 1
                        // The new value is the fill colour. When a transparency value exists, the
                        // shadow colour takes its alpha from it, with black used for a null colour.
                        // Otherwise the raw shadow colour is passed, which may be null.
                        var currentShadowColor = editViewModel.selectedShadowColor.value
                        if (editViewModel.shadowTransparentSeekBar.value != null) {
                            // For example, with no shadow colour stored and a transparency of 40,
                            // the shadow becomes Color.BLACK with its alpha set from
                            // toFloatValue(40, 100.0f).
                            currentShadowColor = Utils.adjustColorAlpha(currentShadowColor ?: Color.BLACK,toFloatValue(editViewModel.shadowTransparentSeekBar.value!!, 100.0f))
                        }

                        (stickerView.selectedArtSticker as DrawableSticker).setColorAndShadow(
                                currentBlurRadius,
                                shadowDx,
                                shadowDy,
                                currentShadowColor,
                                newValue
                        )

                        stickerView.invalidate()

                    } else {
                        val selectedArtModel = (activity as EditActivityAres).selectedArtModel
                        if (selectedArtModel != null) {
                            (activity as EditActivityAres).addOrChangeArtSticker(selectedArtModel, stickerView.selectedArtSticker != null)
                        }
                    }
                }
            }
        })


        // Mirrors the fill-colour observer, with the incoming shadow colour taking the transparency
        // in place of the stored one. The stored fill colour is passed unchanged.
        editViewModel.selectedShadowColor.observe(this, object : Observer<Int?> {
            override fun onChanged(newValue: Int?) {
                if (!Utils.isNetworkAvailable()) {
                    Snackbar.make(
                            stickerView,
                            Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")!!,
                            Snackbar.LENGTH_SHORT
                    ).show()
                    return
                }

                if (stickerView.selectedArtSticker is DrawableSticker) {

                    if (stickerView.selectedArtSticker != null) {
                        // Update DrawableSticker properties
                        val currentBlurRadius = editViewModel.shadowBlurSeekBar.value?.let { v -> toFloatValue(v, 5.0f) }
                        val shadowDx = editViewModel.shadowDxSeekBar.value ?: 1
                        val shadowDy = editViewModel.shadowDySeekBar.value ?: 1
                        // Unlike the transparency, blur and offset observers, a null incoming
                        // colour stays null here when no transparency is stored, instead of
                        // falling back to black.
                        var currentShadowColor = newValue
                        if (editViewModel.shadowTransparentSeekBar.value != null) {
                            currentShadowColor = Utils.adjustColorAlpha(
                                newValue ?: Color.BLACK,
                                toFloatValue(editViewModel.shadowTransparentSeekBar.value!!, 100.0f)
                            )
                        }

                        (stickerView.selectedArtSticker as DrawableSticker).setColorAndShadow(
                                currentBlurRadius,
                                shadowDx,
                                shadowDy,
                                currentShadowColor,
                                editViewModel.selectedColor.value
                        )

                        stickerView.invalidate()
                    } else {
                        val selectedArtModel = (activity as EditActivityAres).selectedArtModel
                        if (selectedArtModel != null) {
                            (activity as EditActivityAres).addOrChangeArtSticker(selectedArtModel, stickerView.selectedArtSticker != null)
                        }
                    }
                }
            }
        })

        editViewModel.shadowTransparentSeekBar.observe(this, object : Observer<Int?> {
            // The incoming transparency replaces the stored one and must not be null, because
            // newValue!! throws before the sticker is touched. The stored shadow colour, or black
            // when none is stored, takes its alpha from it.
            override fun onChanged(newValue: Int?) {
                if (!Utils.isNetworkAvailable()) {
                    Snackbar.make(
                            stickerView,
                            Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")!!,
                            Snackbar.LENGTH_SHORT
                    ).show()
                    return
                }

                if (stickerView.selectedArtSticker is DrawableSticker) {

                    if (stickerView.selectedArtSticker != null) {


                        // Update DrawableSticker properties
                        val currentBlurRadius = editViewModel.shadowBlurSeekBar.value?.let { v -> toFloatValue(v, 5.0f) }
                        val shadowDxValue = editViewModel.shadowDxSeekBar.value ?: 1
                        val shadowDyValue = editViewModel.shadowDySeekBar.value ?: 1

                        val currentShadowColor = editViewModel.selectedShadowColor.value ?: Color.BLACK

                        // For example, a transparency of 50 reaches adjustColorAlpha as
                        // toFloatValue(50, 100.0f), together with the stored shadow colour or
                        // black.
                        val transparent = toFloatValue(newValue!!, 100.0f)
                        // Update the shadow color based on the new transparency value
                        val transparentShadowColor = Utils.adjustColorAlpha(currentShadowColor, transparent)

                        // Logs the resulting colour as an int for debugging only; the log has no
                        // effect on the sticker.
                        Logger.log("transparent $transparentShadowColor")

                        (stickerView.selectedArtSticker as DrawableSticker).setColorAndShadow(
                                currentBlurRadius,
                                shadowDxValue,
                                shadowDyValue,
                                transparentShadowColor,
                                editViewModel.selectedColor.value
                        )

                        stickerView.invalidate()

                    } else {
                        val selectedArtModel = (activity as EditActivityAres).selectedArtModel
                        if (selectedArtModel != null) {
                            (activity as EditActivityAres).addOrChangeArtSticker(selectedArtModel, stickerView.selectedArtSticker != null)
                        }
                    }
                }
            }
        })

        editViewModel.shadowBlurSeekBar.observe(this, object : Observer<Int?> {
            // The incoming blur value replaces the stored blur radius. Here the transparency falls
            // back to 1 when unset, so the shadow colour always gets an adjusted alpha, while the
            // colour observers leave it as stored when no transparency is set.
            override fun onChanged(newValue: Int?) {

                if (!Utils.isNetworkAvailable()) {
                    Snackbar.make(
                            stickerView,
                            Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")!!,
                            Snackbar.LENGTH_SHORT
                    ).show()
                    return
                }

                if (stickerView.selectedArtSticker is DrawableSticker) {

                    if (stickerView.selectedArtSticker != null) {


                        // Update DrawableSticker properties
                        val currentShadowColor = editViewModel.selectedShadowColor.value ?: Color.BLACK
                        // Worked case: with no transparency stored, the value 1 goes through
                        // toFloatValue(1, 100.0f) before adjustColorAlpha, so an unset slider
                        // still sets the shadow colour's alpha.
                        val currentTransparentShadowValue = editViewModel.shadowTransparentSeekBar.value ?: 1

                        val transparentShadowColor = Utils.adjustColorAlpha(currentShadowColor, toFloatValue(currentTransparentShadowValue, 100.0f))

                        // newValue!! throws on a null blur value. After it, newValue is smart-cast
                        // to Int, so the later toFloatValue call needs no second assertion.
                        Logger.log("blur " + toFloatValue(newValue!!, 5.0f))
                        val shadowDxValue = editViewModel.shadowDxSeekBar.value ?: 1
                        val shadowDyValue = editViewModel.shadowDySeekBar.value

                        (stickerView.selectedArtSticker as DrawableSticker).setColorAndShadow(
                                toFloatValue(newValue, 5.0f),
                                shadowDxValue,
                                shadowDyValue ?: 1,
                                transparentShadowColor,
                                editViewModel.selectedColor.value
                        )

                        stickerView.invalidate()

                    } else {
                        val selectedArtModel = (activity as EditActivityAres).selectedArtModel
                        if (selectedArtModel != null) {
                            (activity as EditActivityAres).addOrChangeArtSticker(selectedArtModel, stickerView.selectedArtSticker != null)
                        }
                    }
                }
            }
        })

        editViewModel.shadowDxSeekBar.observe(this, object : Observer<Int?> {
            // The incoming value is the horizontal offset and is passed on as is. Blur, shadow
            // colour, transparency, vertical offset and fill colour are rebuilt from the view
            // model the same way as in the blur observer.
            override fun onChanged(newValue: Int?) {

                if (!Utils.isNetworkAvailable()) {
                    Snackbar.make(
                            stickerView,
                            Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")!!,
                            Snackbar.LENGTH_SHORT
                    ).show()
                    return
                }

                if (stickerView.selectedArtSticker is DrawableSticker) {

                    if (stickerView.selectedArtSticker != null) {

                        // Besides logging, the assertion makes a null offset throw here and
                        // smart-casts newValue to Int for setColorAndShadow below.
                        Logger.log("dx " + toFloatValue(newValue!!, 100.0f))

                        // Update DrawableSticker properties
                        val currentBlurRadius = editViewModel.shadowBlurSeekBar.value?.let { v -> toFloatValue(v, 5.0f) }
                        val currentShadowColor = editViewModel.selectedShadowColor.value ?: Color.BLACK
                        val currentTransparentShadowValue = editViewModel.shadowTransparentSeekBar.value ?: 1
                        val transparentShadowColor = Utils.adjustColorAlpha(currentShadowColor, toFloatValue(currentTransparentShadowValue, 100.0f))




                        val shadowDyValue = editViewModel.shadowDySeekBar.value ?: 1
                        (stickerView.selectedArtSticker as DrawableSticker).setColorAndShadow(
                                currentBlurRadius,
                                newValue,
                                shadowDyValue,
                                transparentShadowColor,
                                editViewModel.selectedColor.value
                        )

                        stickerView.invalidate()

                    } else {
                        val selectedArtModel = (activity as EditActivityAres).selectedArtModel
                        if (selectedArtModel != null) {
                            (activity as EditActivityAres).addOrChangeArtSticker(selectedArtModel, stickerView.selectedArtSticker != null)
                        }
                    }
                }
            }
        })

        editViewModel.shadowDySeekBar.observe(this, object : Observer<Int?> {
            // Mirrors the horizontal-offset observer with the roles swapped: the incoming value is
            // the vertical offset, and the stored horizontal offset falls back to 1 when unset.
            override fun onChanged(newValue: Int?) {

                if (!Utils.isNetworkAvailable()) {
                    Snackbar.make(
                            stickerView,
                            Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")!!,
                            Snackbar.LENGTH_SHORT
                    ).show()
                    return
                }

                if (stickerView.selectedArtSticker is DrawableSticker) {

                    if (stickerView.selectedArtSticker != null) {
                        Logger.log("dy " + toFloatValue(newValue!!, 100.0f))

                        // Update DrawableSticker properties
                        val currentBlurRadius = editViewModel.shadowBlurSeekBar.value?.let { v -> toFloatValue(v, 5.0f) }
                        val currentShadowColor = editViewModel.selectedShadowColor.value ?: Color.BLACK
                        val currentTransparentShadowValue = editViewModel.shadowTransparentSeekBar.value ?: 1
                        val transparentShadowColor = Utils.adjustColorAlpha(currentShadowColor, toFloatValue(currentTransparentShadowValue, 100.0f))


                        val shadowDxValue = editViewModel.shadowDxSeekBar.value
                        (stickerView.selectedArtSticker as DrawableSticker).setColorAndShadow(
                                currentBlurRadius,
                                shadowDxValue ?: 1,
                                newValue,
                                transparentShadowColor,
                                editViewModel.selectedColor.value
                        )

                        stickerView.invalidate()
                    } else {
                        val selectedArtModel = (activity as EditActivityAres).selectedArtModel
                        if (selectedArtModel != null) {
                            (activity as EditActivityAres).addOrChangeArtSticker(selectedArtModel, stickerView.selectedArtSticker != null)
                        }
                    }
                }
            }
        })

        // The plus button and its label belong to the activity's layout. They are kept here so
        // onPause and onResume can hide and show them while this panel is active.
        plusBtn = view.rootView.findViewById(R.id.plus_button)
        plusText = view.rootView.findViewById(R.id.add_text)

        // A single bundle holding the ART_FRAGMENT key is built once and passed unchanged to every
        // child fragment the tabs open.
        val bundle = Bundle()
        bundle.putString("ART_FRAGMENT", "ART_FRAGMENT")


        binding!!.navigationView.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                val tabPosition = tab?.position
                // Positions follow the order in which the tabs were added in onCreateView. A null
                // tab gives a null position, which matches no branch and changes nothing.
                when (tabPosition) {
                    0 -> {
                        addOrReplaceChildFragment(
                            ARTemplateFragment::class.java,
                            binding!!.childFragmentContainer.id,
                            bundle
                        )
                    }

                    1 -> {
                        addOrReplaceChildFragment(
                            RVFontColorFragment::class.java, binding!!.childFragmentContainer.id,
                            bundle
                        )
                    }

                    2 -> {
                        addOrReplaceChildFragment(
                            RVFontShadowFragment::class.java, binding!!.childFragmentContainer.id,
                            bundle
                        )
                    }
                }
            }

            // Leaving a tab needs no cleanup here; the next onTabSelected replaces the child
            // fragment.
            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // Reselecting the current tab does nothing, so it does not reload the child fragment.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        // The first added tab is already selected when the listener is attached, so onTabSelected
        // never fires for it; the styles child is loaded here directly to match tab 0.
        childInitFragment(ARTemplateFragment(), binding!!.childFragmentContainer.id)
    }



    /**
     * Hides the activity's plus button and label whenever this panel pauses. Both stay null, and
     * the safe calls do nothing, if onViewCreated never looked them up.
     */
    override fun onPause() {
        plusBtn?.visibility = View.GONE
        plusText?.visibility = View.GONE
        super.onPause()
    }

    /**
     * Shows them again and replaces the click handler on each resume, so only this handler stays
     * attached. plusBtn!! throws if the button was never looked up in onViewCreated.
     */
    override fun onResume() {
        plusBtn?.visibility = View.VISIBLE
        plusText?.visibility = View.VISIBLE

        plusBtn!!.setOnClickListener(null)

        plusBtn!!.setOnClickListener(object : CustomOnClickListener() {
            override fun customClick(v: View) {

                context?.let {
                    // The progress indicator gets a weak reference to the context and is shown
                    // only while the fragment still has one.
                    progress.show(WeakReference(it))
                }
                // Handler() binds to the calling thread's looper, which is the main thread for a
                // click. After 1000 ms it dismisses the progress and enables the button again, but
                // the sticker itself is added at once, not after the delay.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        progress.dismiss()
                        plusBtn!!.isEnabled = true
                    }
                }, 1000)
                val selectedArtModel = (activity as EditActivityAres).selectedArtModel
                // Passes false here, while the observers pass true or whether a sticker is
                // currently selected.
                if (selectedArtModel != null) {
                    (activity as EditActivityAres).addOrChangeArtSticker(selectedArtModel, false)

                }
            }
        })

        context?.let {
            // Reports this fragment's simple class name as the current screen through
            // FirebaseHelper, only while a context is available.
            FirebaseHelper.instance?.setCurrentScreen(
                this,
                it,
                ArtFragment::class.java.simpleName
            )
        }

        super.onResume()
    }

    /**
     * No exit animation runs for this panel, and the listener passed in is never called.
     */
    override fun exitAnim(listener: Communication.CountDownTimerListener?) {}

}
