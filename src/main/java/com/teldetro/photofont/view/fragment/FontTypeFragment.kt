/*
 * Hosts the font panel of the edit screen. A three-tab bar swaps child fragments for styles,
 * colours and shadow, while observers on EditViewModelAres LiveData push transparency, colour and
 * shadow values onto the text sticker selected in the shared StickerView. The binding is kept when
 * the view is created again, and isFragmentCreated makes onViewCreated set up observers, the tab
 * listener and the first child only once. addOrChangeTextSticker loads a font file from external
 * storage, downloading it first when it is absent, then builds a TextSticker on the UI thread and
 * passes it to stickerTextAddOrReplace.
 */
package com.teldetro.photofont.view.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.R
import com.teldetro.photofont.connection.RetrofitFactory
import com.teldetro.photofont.databinding.FragmentFontTypeBinding
import com.teldetro.photofont.helper.Communication
import com.teldetro.photofont.helper.CustomOnClickListener
import com.teldetro.photofont.helper.FirebaseHelper
import com.teldetro.photofont.helper.Logger
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.helper.library.StickerView
import com.teldetro.photofont.helper.library.TextSticker
import com.teldetro.photofont.helper.runAndUiRun
import com.teldetro.photofont.helper.toFloatValue
import com.teldetro.photofont.helper.URLIsReachable
import com.teldetro.photofont.model.FontTemplateModel
import com.teldetro.photofont.model.PhotoFontInitResponse
import com.teldetro.photofont.view.activity.EditActivityAres
import com.teldetro.photofont.viewmodel.EditViewModelAres
import java.io.File
import java.lang.ref.WeakReference
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Must be hosted by EditActivityAres: the view model, selectedFontModel and the sticker entry
 * point are all reached by casting activity, so any other host throws a ClassCastException.
 */
class FontTypeFragment : BaseFragment() {

    /**
     * Becomes true only when onCreateView finds a binding already inflated; onViewCreated then
     * returns at once, so observers and listeners are not added a second time.
     */
    private var isFragmentCreated: Boolean = false

    /**
     * Kept after the first inflate and returned again on later onCreateView calls, so the tabs and
     * child container survive the view being created again.
     */
    private var binding: FragmentFontTypeBinding? = null

    /**
     * The StickerView lives in the activity layout, not in this fragment, so it is found through
     * view.rootView; every observer reads its selectedTextSticker.
     */
    private lateinit var stickerView: StickerView

    lateinit var viewModel: EditViewModelAres

    /**
     * The last typeface built from a downloaded font file; addOrChangeTextSticker reuses it for
     * stickers created without a FontTemplateModel, and it stays null until a font has been loaded
     * once.
     */
    private var selectedTypeFace: Typeface? = null

    private var textDialogEditText: EditText? = null
    private var textDialogView: View? = null
    private var plusBtn: Button? = null
    private var plusText: TextView? = null
    var textDialog: Dialog? = null

    private val TAG = "FontTypeFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Taken from the activity so that this fragment and its child fragments share one view
        // model instance and see the same seek bar and colour values.
        viewModel = (activity as EditActivityAres).vm

        // Inflation and tab creation run only on the first call; on later calls the stored binding
        // is returned as it is.
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_font_type,
                container,
                false
            )

            Utils.isNetworkAvailable()
            // Tab order matters: onTabSelected maps position 0 to styles, 1 to colours and 2 to
            // shadow, so adding or reordering tabs here must match that when block.
            binding!!.navigationView.addTab(
                binding!!.navigationView.newTab()
                    .setText(Utils.getStaticString("FONT_ART_COMMON_PAGE_STYLES"))
            )
            binding!!.navigationView.addTab(
                binding!!.navigationView.newTab()
                    .setText(Utils.getStaticString("FONT_ART_COMMON_PAGE_COLORS"))
            )
            binding!!.navigationView.addTab(
                binding!!.navigationView.newTab()
                    .setText(Utils.getStaticString("FONT_ART_COMMON_PAGE_SHADOW"))
            )

        } else {
            // Marks a reused view, which makes onViewCreated skip all of its setup.
            isFragmentCreated = true
            EventBus.getDefault().isRegistered(this)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isFragmentCreated) {
            return
        }

        // Read from the root view because the sticker canvas belongs to the activity; stickerView
        // must be set before any observer below can fire.
        stickerView = view.rootView.findViewById(R.id.sticker_view)

        // Every observer ignores null values. When offline, it shows a snackbar and drops the
        // change. Otherwise it acts on the sticker selected in stickerView. They are tied to the
        // fragment, not to its first view, so they outlive a view created again.
        viewModel.fontTransparentSeekBar.observe(this, Observer {
            if (it == null) return@Observer
            if (!Utils.isNetworkAvailable()) {
                Snackbar.make(
                    stickerView,
                    Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")!!,
                    Snackbar.LENGTH_SHORT
                ).show()
                return@Observer
            }

            // With a selected sticker, only its alpha changes; otherwise the activity is asked to
            // add or change a sticker for its selectedFontModel, passing true as the selected
            // flag.
            if (stickerView.selectedTextSticker != null) {
                stickerView.selectedTextSticker?.setAlpha(it)
                stickerView.invalidate()
            } else
                (activity as EditActivityAres).addOrChangeTextSticker(
                    (activity as EditActivityAres).selectedFontModel,
                    true
                )

        })

        viewModel.selectedFontColor.observe(this, Observer {
            if (it == null) return@Observer
            if (!Utils.isNetworkAvailable()) {
                Snackbar.make(
                    stickerView,
                    Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")!!,
                    Snackbar.LENGTH_SHORT
                ).show()
                return@Observer
            }

            // Only TextSticker selections are changed; with no selection the is check fails, so
            // nothing happens.
            if (stickerView.selectedTextSticker is TextSticker) {
                if (stickerView.selectedTextSticker != null) {
                    stickerView.selectedTextSticker!!.setTextColor(it)

                    // Setting a new text colour may reset alpha, so the current transparency value
                    // is applied again right after it.
                    val transparent = viewModel.fontTransparentSeekBar.value

                    if (transparent != null) {
                        stickerView.selectedTextSticker!!.setAlpha(transparent)
                    }

                    stickerView.invalidate()
                } else
                    (activity as EditActivityAres).addOrChangeTextSticker(
                        (activity as EditActivityAres).selectedFontModel,
                        stickerView.selectedTextSticker != null
                    )
            }
        })

        viewModel.selectedFontShadowColor.observe(this, Observer {
            if (it == null) return@Observer
            if (!Utils.isNetworkAvailable()) {
                Snackbar.make(
                    stickerView,
                    Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")!!,
                    Snackbar.LENGTH_SHORT
                ).show()
                return@Observer
            }

            if (stickerView.selectedTextSticker is TextSticker) {
                if (stickerView.selectedTextSticker != null) {

                    // All three offsets are read from the view model each time, so the shadow
                    // keeps its blur and position and only the colour changes. When the dx seek
                    // bar has no value yet, 0.15f is used; blur and dy may stay null.
                    val blur = viewModel.fontShadowBlurSeekBar.value?.toFloatValue(10f)

                    val dx =
                        if (viewModel.fontShadowDxSeekBar.value != null) viewModel.fontShadowDxSeekBar.value!!.toFloat() else 0.15f
                    val dy = viewModel.fontShadowDySeekBar.value?.toFloat()
                    // A chosen transparency goes into the alpha of the new shadow colour.
                    val transparent = viewModel.fontShadowTransparentSeekBar.value

                    // When no transparency has been chosen, the picked colour is used unchanged,
                    // without the fallback of 10 that the blur, dx and dy observers use.
                    stickerView.selectedTextSticker!!.setShadow(blur, dx, dy, if (transparent != null) Utils.adjustColorAlpha(it, transparent.toFloatValue(100f)) else it)
                    stickerView.invalidate()
                } else
                    (activity as EditActivityAres).addOrChangeTextSticker(
                        (activity as EditActivityAres).selectedFontModel,
                        stickerView.selectedTextSticker != null
                    )
            }
        })

        viewModel.fontShadowTransparentSeekBar.observe(this, Observer {
            if (it == null) return@Observer
            if (!Utils.isNetworkAvailable()) {
                Snackbar.make(
                    stickerView,
                    Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")!!,
                    Snackbar.LENGTH_SHORT
                ).show()
                return@Observer
            }
            // Rebuilds the whole shadow from the current view model values, so changing
            // transparency keeps blur, colour and offsets.
            if (stickerView.selectedTextSticker is TextSticker) {
                if (stickerView.selectedTextSticker != null) {
                    val blur = viewModel.fontShadowBlurSeekBar.value?.toFloatValue(10f)
                    // With no shadow colour picked yet, the alpha is applied to Color.BLACK; for
                    // example a transparency of 40 then gives a black shadow with its alpha scaled
                    // from 40 on a 100 scale.
                    val tint = viewModel.selectedFontShadowColor.value ?: Color.BLACK
                    val transparent =
                        Utils.adjustColorAlpha(tint, it.toFloatValue(100f))
                    Logger.log("transparent $transparent")
                    val dx =
                        if (viewModel.fontShadowDxSeekBar.value != null) viewModel.fontShadowDxSeekBar.value!!.toFloat() else 0.15f
                    val dy = viewModel.fontShadowDySeekBar.value?.toFloat()

                    stickerView.selectedTextSticker!!.setShadow(blur, dx, dy, transparent)
                    stickerView.invalidate()
                } else
                    (activity as EditActivityAres).addOrChangeTextSticker(
                        (activity as EditActivityAres).selectedFontModel,
                        stickerView.selectedTextSticker != null
                    )
            }
        })

        viewModel.fontShadowBlurSeekBar.observe(this, Observer {
            if (it == null) return@Observer
            if (!Utils.isNetworkAvailable()) {
                Snackbar.make(
                    stickerView,
                    Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")!!,
                    Snackbar.LENGTH_SHORT
                ).show()
                return@Observer
            }

            if (stickerView.selectedTextSticker is TextSticker) {
                if (stickerView.selectedTextSticker != null) {
                    // When no shadow transparency has been set, 10 is used on the 100 scale, so
                    // the first blur change gives a faint shadow rather than an opaque one.
                    val tint = viewModel.selectedFontShadowColor.value ?: Color.BLACK
                    val transparent = Utils.adjustColorAlpha(
                        tint,
                        (viewModel.fontShadowTransparentSeekBar.value ?: 10).toFloatValue(100f)
                    )
                    Logger.log("blur " + it.toFloatValue(10f))
                    val dx =
                        if (viewModel.fontShadowDxSeekBar.value != null) viewModel.fontShadowDxSeekBar.value!!.toFloat() else 0.15f
                    val dy = viewModel.fontShadowDySeekBar.value?.toFloat()

                    // The new blur value goes through the same toFloatValue(10f) scaling that the
                    // other observers use when they read the blur seek bar.
                    stickerView.selectedTextSticker!!.setShadow(it.toFloatValue(10f), dx, dy, transparent)
                    stickerView.invalidate()
                } else
                    (activity as EditActivityAres).addOrChangeTextSticker(
                        (activity as EditActivityAres).selectedFontModel,
                        stickerView.selectedTextSticker != null
                    )
            }
        })

        // Unlike blur and transparency, dx is used as a raw float with no scaling; the logged
        // value is scaled by 100 but is not what gets applied.
        viewModel.fontShadowDxSeekBar.observe(this, Observer {
            if (it == null) return@Observer
            if (!Utils.isNetworkAvailable()) {
                Snackbar.make(
                    stickerView,
                    Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")!!,
                    Snackbar.LENGTH_SHORT
                ).show()
                return@Observer
            }

            if (stickerView.selectedTextSticker is TextSticker) {
                if (stickerView.selectedTextSticker != null) {

                    Logger.log("dx " + it.toFloatValue(100f))

                    val blur = viewModel.fontShadowBlurSeekBar.value?.toFloatValue(10f)
                    val tint = viewModel.selectedFontShadowColor.value ?: Color.BLACK
                    val transparent = Utils.adjustColorAlpha(
                        tint,
                        (viewModel.fontShadowTransparentSeekBar.value ?: 10).toFloatValue(100f)
                    )
                    // The incoming value wins over the stored one, since the LiveData value and it
                    // should agree but it is the value that triggered this call.
                    val dx = it.toFloat()
                    val dy = viewModel.fontShadowDySeekBar.value?.toFloat()

                    stickerView.selectedTextSticker!!.setShadow(blur, dx, dy, transparent)
                    stickerView.invalidate()
                } else
                    (activity as EditActivityAres).addOrChangeTextSticker(
                        (activity as EditActivityAres).selectedFontModel,
                        stickerView.selectedTextSticker != null
                    )
            }
        })
        // Mirrors the dx observer: dy is applied unscaled, dx is read from the view model and may
        // be null, and transparency falls back to 10.
        viewModel.fontShadowDySeekBar.observe(this, Observer {
            if (it == null) return@Observer

            if (!Utils.isNetworkAvailable()) {
                Snackbar.make(
                    stickerView,
                    Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")!!,
                    Snackbar.LENGTH_SHORT
                ).show()
                return@Observer
            }
            if (stickerView.selectedTextSticker is TextSticker) {
                if (stickerView.selectedTextSticker != null) {
                    Logger.log("dy " + it.toFloatValue(100f))
                    val blur = viewModel.fontShadowBlurSeekBar.value?.let { value ->
                        value.toFloatValue(
                            10f
                        )
                    }
                    val tint = viewModel.selectedFontShadowColor.value ?: Color.BLACK
                    val transparent = Utils.adjustColorAlpha(
                        tint,
                        (viewModel.fontShadowTransparentSeekBar.value ?: 10).toFloatValue(100f)
                    )
                    val dx = viewModel.fontShadowDxSeekBar.value?.toFloat()
                    val dy = it.toFloat()

                    stickerView.selectedTextSticker!!.setShadow(blur, dx, dy, transparent)
                    stickerView.invalidate()
                } else
                    (activity as EditActivityAres).addOrChangeTextSticker(
                        (activity as EditActivityAres).selectedFontModel,
                        stickerView.selectedTextSticker != null
                    )
            }
        })

        // Both views belong to the activity layout; onPause and onResume toggle their visibility,
        // so they must be assigned before onResume runs.
        plusBtn = view.rootView.findViewById(R.id.plus_button)
        plusText = view.rootView.findViewById(R.id.add_text)

        // Each selection replaces the content of childFragmentContainer through
        // addOrReplaceChildFragment; positions outside 0 to 2 and a null tab fall through the when
        // block and do nothing.
        binding!!.navigationView.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        addOrReplaceChildFragment(
                            RecyclerViewFragment::class.java,
                            binding!!.childFragmentContainer.id
                        )
                    }

                    1 -> {
                        addOrReplaceChildFragment(
                            RVFontColorFragment::class.java,
                            binding!!.childFragmentContainer.id
                        )
                    }

                    2 -> {
                        addOrReplaceChildFragment(
                            RVFontShadowFragment::class.java,
                            binding!!.childFragmentContainer.id
                        )
                    }

                }
            }
        })

        // Shows the styles list at start, matching tab 0, which the TabLayout selects by default
        // when the first tab is added.
        childInitFragment(RecyclerViewFragment(), binding!!.childFragmentContainer.id)

    }

    /**
     * The font file path is the app external files directory plus the model template_url, so a
     * file already downloaded is reused on disk. A download happens only when that file is missing
     * and no text is given; passing text always goes straight to building the sticker.
     */
    fun addOrChangeTextSticker(
        fontTemplateModel: FontTemplateModel? = null, selected: Boolean = false,
        text: String? = null
    ) {

        val downloadFontFile =
            File("${context?.getExternalFilesDir(null)}${File.separator}${fontTemplateModel?.template_url}")
        if (!downloadFontFile.exists() && text == null) {

            // the font file is not on disk yet, so download it first
            val photoFontInitResponse =
                BaseApplication.mInstance.cacheManager.readObject<PhotoFontInitResponse?>(
                    clazz = PhotoFontInitResponse::class.java
                )
            // The download URL is the base_art_style_image_url from the cached init response plus
            // the same template_url used for the local path, so the saved file lands where the
            // exists check above looks.
            val url = photoFontInitResponse?.meta?.base_art_style_image_url + fontTemplateModel?.template_url
            if (url.URLIsReachable())
                RetrofitFactory.instance.sslService.downloadFileWithDynamicUrlSync(url)
                    .enqueue(object : Callback<ResponseBody> {
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            com.orhanobut.logger.Logger.e("Font Url is incorrect")
                        }

                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            // Writing to disk runs off the UI thread through runAndUiRun; when it
                            // is done, the UI part passes the same model and selected flag on to
                            // the activity addOrChangeTextSticker.
                            if (response.body() != null) {
                                context?.let { con ->
                                    fontTemplateModel?.template_url?.let { path ->
                                        runAndUiRun({
                                            Utils.writeResponseBodyToDisk(
                                                con, path, response.body()!!
                                            )
                                        }, {
                                            (activity as EditActivityAres).addOrChangeTextSticker(
                                                fontTemplateModel,
                                                selected
                                            )
                                        })
                                    }
                                }

                            } else com.orhanobut.logger.Logger.e("Font came null")
                        }
                    })
            else
                com.orhanobut.logger.Logger.e("Font Url is incorrect")
        } else {
            // Views may only be changed on the UI thread, and this branch can be reached from a
            // network callback, so sticker creation is posted there.
            activity?.runOnUiThread {
                val sticker =
                    TextSticker(context!!).apply {
                        setTextAlign(Layout.Alignment.ALIGN_CENTER)
                        // A model means a new font: its typeface is created from the downloaded
                        // file and remembered in selectedTypeFace; without a model the remembered
                        // typeface is reused.
                        if (fontTemplateModel != null) {
                            Typeface.createFromFile(downloadFontFile).let {
                                setTypeface(it)
                                selectedTypeFace = it
                            }
                        } else {
                            setTypeface(selectedTypeFace)
                        }
                    }
                // Not selected adds a new sticker whose text is the DOUBLE_TAP_SCREEN string.
                // Selected replaces the current sticker, keeping the given text or, when text is
                // null, the current sticker text; that path needs a selected sticker, or the !!
                // throws.
                if (!selected)
                    stickerTextAddOrReplace(
                        sticker,
                        Utils.getStaticString("DOUBLE_TAP_SCREEN")
                    )
                else stickerTextAddOrReplace(
                    sticker,
                    text ?: stickerView.selectedTextSticker!!.text,
                    true
                )
            }
        }
    }

    /**
     * Text is set before resizeText, which then runs against the new text. Every sticker added or
     * replaced here gets white text, so any earlier colour must be applied again afterwards.
     */
    private fun stickerTextAddOrReplace(
        sticker: TextSticker,
        text: String?,
        replace: Boolean = false
    ) {
        sticker.text = text
        sticker.resizeText()
        sticker.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.white,
                null
            )
        )

        // The sticker view is switched to constrained mode before the sticker is added or swapped
        // in.
        stickerView.setConstrained(true)

        if (replace) {
            // replace swaps the sticker in for the current selection; addSticker adds it as a new
            // one.
            stickerView.replace(sticker)
        } else stickerView.addSticker(sticker)
    }

    override fun exitAnim(listener: Communication.CountDownTimerListener?) {

    }

    /**
     * The plus button and its label belong to the activity, so they are hidden while this panel is
     * not in front and shown again in onResume.
     */
    override fun onPause() {
        plusBtn?.visibility = View.GONE
        plusText?.visibility = View.GONE
        super.onPause()
    }

    override fun onResume() {
        plusBtn?.visibility = View.VISIBLE
        plusText?.visibility = View.VISIBLE
        // plusBtn is set in onViewCreated, which runs before onResume; the old listener is cleared
        // before the new one is attached.
        plusBtn!!.setOnClickListener(null)

        // Each tap shows progress and disables the button, then after 1000 ms the Handler
        // dismisses progress and enables it again.
        plusBtn!!.setOnClickListener(object : CustomOnClickListener() {
            override fun customClick(v: View) {
                context?.let {
                    progress.show(WeakReference(it))
                }

                Handler().postDelayed({
                    progress.dismiss()
                    plusBtn!!.isEnabled = true
                }, 1000)
                plusBtn?.isEnabled = false

                // With a selected font model, the default selected value of false makes a new
                // sticker in that font. Without one, the null model is passed with selected set to
                // whether a sticker is currently selected.
                if ((activity as EditActivityAres).selectedFontModel != null)
                    (activity as EditActivityAres).addOrChangeTextSticker(
                        (activity as EditActivityAres).selectedFontModel
                    )
                else
                    (activity as EditActivityAres).addOrChangeTextSticker(
                        (activity as EditActivityAres).selectedFontModel,
                        stickerView.selectedTextSticker != null
                    )
            }
        })

        context?.let {
            // Reports this fragment simple class name as the current screen whenever it resumes.
            FirebaseHelper.instance?.setCurrentScreen(this, it, FontTypeFragment::class.java.simpleName)
        }
        super.onResume()
    }

}
