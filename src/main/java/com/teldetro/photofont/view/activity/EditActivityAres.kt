/*
 * Runs a photo editor in which a background image named by the launching intent sits under a
 * sticker canvas, and the user adds text stickers in downloaded fonts and image stickers from art
 * templates. The view model's LiveData streams carry the user's choices: filter, cover, font and
 * art clicks go to dedicated observer classes, and seek bar values set view alphas. The text
 * dialog and the tabs feed the same add-or-replace sticker methods. The share button saves the
 * canvas to a PNG and opens the share screen. onCreate must run start, observeEverything (which
 * assigns stickerView), findViews and then changeCameraDistance in that order. Free users see a
 * flipping watermark that opens a premium landing screen, and subscription and landing results
 * update cached state and the UI.
 */
package com.teldetro.photofont.view.activity

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Layout
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.teldetro.ares.base.BaseNavigator
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.data.model.BackendSubscriptionResult
import com.teldetro.ares.helper.dialog.ProgressDialogModule
import com.teldetro.ares.helper.listener.DialogListener
import com.teldetro.ares.landing.LANDINGSTATUS
import com.teldetro.ares.landing.LandingResult
import com.teldetro.ares.landing.LandingType
import com.teldetro.aresbus.AresBus
import com.teldetro.photofont.BR
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.BaseAresViewModelActivity
import com.teldetro.photofont.R
import com.teldetro.photofont.connection.RetrofitFactory
import com.teldetro.photofont.databinding.ActivityEditBinding
import com.teldetro.photofont.helper.AdManagerModule
import com.teldetro.photofont.helper.Logger
import com.teldetro.photofont.helper.ProgressDialogHelper
import com.teldetro.photofont.helper.RxBus
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.helper.URLIsReachable
import com.teldetro.photofont.helper.callDeclinedPaymentService
import com.teldetro.photofont.helper.copy
import com.teldetro.photofont.helper.runAndUiRun
import com.teldetro.photofont.helper.safelyDispose
import com.teldetro.photofont.helper.safelyRecycle
import com.teldetro.photofont.helper.showNoSkuDialog
import com.teldetro.photofont.helper.toFloatValue
import com.teldetro.photofont.helper.library.DrawableSticker
import com.teldetro.photofont.helper.library.StickerView
import com.teldetro.photofont.helper.library.TextSticker
import com.teldetro.photofont.model.FontTemplateModel
import com.teldetro.photofont.model.GeneralTemplateModel
import com.teldetro.photofont.model.PhotoFontInitResponse
import com.teldetro.photofont.view.fragment.BaseFragment
import com.teldetro.photofont.view.fragment.FontTypeFragment
import com.teldetro.photofont.viewmodel.EditViewModelAres

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import org.jetbrains.anko.doAsync
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Koin supplies the view model, the progress dialog and the ad module. The activity also acts as
 * the DialogListener for the Ares library.
 */
class EditActivityAres :
    BaseAresViewModelActivity<ActivityEditBinding, BaseNavigator, EditViewModelAres>(),
    DialogListener {
    /**
     * Input field of the reusable text dialog. It is assigned in observeEverything and read when
     * Continue is pressed.
     */
    internal var textDialogEditText: EditText? = null

    /**
     * Injected lazily with this activity as its parameter, so it is resolved on first use, which
     * is the binding assignment in onCreate.
     */
    override val vm: EditViewModelAres by inject { parametersOf(this) }
    /**
     * Configured in onCreate with the lifecycle registry. It is shown during font downloads and
     * during the declined-payment call.
     */
    internal val progress: ProgressDialogModule by inject()
    val adManagerModule:
            AdManagerModule by inject()


    override fun getLayoutResId(): Int = R.layout.activity_edit

    /**
     * Assigned in observeEverything through findViewById, so any use before that throws
     * UninitializedPropertyAccessException. start() works on binding.stickerView for this reason.
     */
    lateinit var stickerView: StickerView
    /**
     * Built once in observeEverything and reused, so the edit text keeps its last entry between
     * openings.
     */
    var textDialog: Dialog? = null
    private var textDialogView: View? = null
    var selectedArtModel: GeneralTemplateModel? = null
    var selectedFontModel: FontTemplateModel? = null
    private var mWatermarkFrontLayout: View? = null
    private var mWatermarkBackLayout: View? = null


    /**
     * Both subscriptions are disposed in onDestroy.
     */
    private var rxListenCropSucceded: Disposable? = null
    private var rxListenWatermarkFlip: Disposable? = null
    /**
     * Records which watermark face is showing. flipCard reads it to pick the animator targets and
     * then inverts it.
     */
    private var mIsBackVisible = false
    /**
     * The tab at this index is reselected after a premium subscription is confirmed.
     */
    var currentIndex: Int = 0
    /**
     * The last typeface loaded from a font file. Text-only calls reuse it, so a new text keeps the
     * font chosen last.
     */
    private var selectedTypeFace: Typeface? = null


    /**
     * A snapshot of baseStickerView's constraints, cloned in onCreate before anything else changes
     * them.
     */
    private var baseStickerConstraintSet: ConstraintSet? = null

    private var baseStickerConstraintParams: ConstraintLayout.LayoutParams? = null
    /**
     * Guards the watermark tap so that only one landing screen starts. onResume clears it.
     */
    private var isStartedLanding: Boolean = false

    /**
     * Indexed by tab position in the same order as tabText: text style, art, background.
     */
    internal val tabActiveIcons = arrayListOf(R.drawable.text_style_active_icon,
        R.drawable.art_active_icon,
        R.drawable.background_active_icon)

    internal val tabPassiveIcons = arrayListOf(R.drawable.text_style_passive_icon,
        R.drawable.art_passive_icon,
        R.drawable.background_passive_icon)

    // The first tab starts selected, so only it gets the active icon
    private val tabText = arrayListOf(R.drawable.text_style_active_icon to Utils.getStaticString("FONT_TAB_TITLE"),
        R.drawable.art_passive_icon to Utils.getStaticString("ART_TAB_TITLE"),
        R.drawable.background_passive_icon to Utils.getStaticString("BACKGROUND_TAB_TITLE"))

    /**
     * Both animators are null until loadAnimations runs 1500 ms after onCreate. Until then the
     * safe calls in flipCard start nothing and only the flag toggles.
     */
    private var mSetRightOut: AnimatorSet? = null
    private var mSetLeftIn: AnimatorSet? = null


    /**
     * Holds the result of copy() on the view model's bitmap. onDestroy recycles only this one and
     * leaves the view model's bitmap alone.
     */
    internal var backgroundBitmap: Bitmap? = null

    override fun needToChangeView(reason: String?, result: String?) {
        super.needToChangeView(reason, result)

    }

    private fun uriToBitmap(selectedFileUri: Uri): Bitmap? {
        var image: Bitmap? = null
        try {
            val parcelFileDescriptor =
                contentResolver.openFileDescriptor(selectedFileUri, "r")!!
            val fileDescriptor = parcelFileDescriptor.fileDescriptor
            image = BitmapFactory.decodeFileDescriptor(fileDescriptor)
            parcelFileDescriptor.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return image
    }


    /**
     * Sets up binding, labels, the first fragment, the tabs and the crop listener, then runs the
     * setup helpers in an order they depend on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = vm
        progress.setConfig(lifecycleRegistry, false, progressColor = R.color.colorAccent)
        binding.addText.text = Utils.getStaticString("NAVIGATION_ICON_TITLE_ADD")
        binding.shareText.text = Utils.getStaticString("COMMON_OK_BUTTON")
        binding.refreshText.text = Utils.getStaticString("NAVIGATION_ICON_TITLE_START_OVER")

        // The font fragment opens first, which matches the first tab starting with its active
        // icon.
        initFragment(FontTypeFragment(), binding.fragmentContainer.id)
        // Cloned before any other layout change, so the set keeps the constraints as inflated.
        baseStickerConstraintSet = ConstraintSet().also {
            it.clone(binding.baseStickerView)
        }

        baseStickerConstraintParams =
            binding.baseStickerView.layoutParams as ConstraintLayout.LayoutParams

        // Adds three tabs, one per tabText pair, in list order.
        tabText.forEach {
            binding.navigation.addTab(binding.navigation.newTab().setIcon(it.first).setText(it.second))
        }

        // Swaps each tab's default view for the tab_layout_icon layout, copying that tab's icon
        // and text into it.
        for (i in 0 until binding.navigation.tabCount) {
            val tab = binding.navigation.getTabAt(i)
            val tabView =
                LayoutInflater.from(this@EditActivityAres).inflate(R.layout.tab_layout_icon, null, false)
            val tabImageView = tabView.findViewById<ImageView>(R.id.icon)
            tabImageView.setImageDrawable(tab?.icon)
            val tabTextView = tabView.findViewById<TextView>(R.id.title)
            tabTextView.text = tab?.text
            tab?.customView = tabView
        }

        // A new background cropped for this editor arrives over RxBus as {"uri": uri}.
        rxListenCropSucceded =  RxBus.listen(HashMap::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CroppedBackgroundConsumer(this))

        // start only needs binding, so it can run before observeEverything assigns stickerView.
        start()
        observeEverything()
        findViews()
        // The watermark flip timer in findViews first fires at 1000 ms, before these animators
        // exist.
        Handler().postDelayed({ loadAnimations() }, 1500)
        // Must follow findViews, because the watermark layouts are null until findViews assigns
        // them.
        changeCameraDistance()

        // One listener instance serves both the start-over text and its button.
        val exitListener = ExitConfirmationListener(this)
        binding.refreshText.setOnClickListener(exitListener)
        binding.refreshButton.setOnClickListener(exitListener)

    }
    /**
     * Deletes the file at the path of the intent's "uri" extra, if that file exists, and logs
     * whether the delete worked. It is called after the share image is saved.
     */
    internal fun deleteCreatedImageFile(){
        this.intent.extras?.let {
            (it.get("uri") as Uri?)?.path?.let {
                val file = File(it)
                if(file.exists()){
                    if (file.delete()){
                        Logger.log("file Deleted :")
                    }else{
                        Logger.log("file not Deleted :")

                    }
                }
            }

        }

    }
    /**
     * Decodes the intent's "uri" into the view model's background only when the view model holds
     * none. It then attaches a layout listener that fits the sticker view and passes the export
     * size along. retryOnOutOfMemory limits the retry to one level of recursion.
     */
    fun start(retryOnOutOfMemory: Boolean = true) {
        if (vm.backgroundBitmap.value == null) {
            this.intent.extras?.let {
                (it.get("uri") as Uri?)?.let {
                    try {
                        // The uri's path is opened as a plain File, so this works for uris whose
                        // path is a file on disk.
                        vm.backgroundBitmap.value = Utils.decodeSampledBitmapFromResource(File(it.path))
                        backgroundBitmap = vm.backgroundBitmap.value?.copy()
                    } catch (e: OutOfMemoryError) {
                        // On OutOfMemoryError the memory is released and start() runs again, once;
                        // vm.backgroundBitmap is still null then, so decoding is tried again.
                        Utils.makeRecycle(backgroundBitmap)
                        backgroundBitmap = null
                        Utils.freeMemory()
                        if (retryOnOutOfMemory) start(false)
                    }

                }
            }
        }
        // The same params object goes to the fit listener, which adjusts it once layout has run.
        val lp = binding.stickerView.layoutParams as ConstraintLayout.LayoutParams
        binding.stickerView.viewTreeObserver?.addOnGlobalLayoutListener(
            StickerViewFitListener(
                binding.stickerView,
                this,
                lp
            )
        )
        // Bundle.getInt returns 0 for a missing key. Without extras at all, null is passed.
        binding.stickerView.setExportImageWidth(this.intent.extras?.getInt("width"))
        binding.stickerView.setExportImageHeight(this.intent.extras?.getInt("height"))
    }

    /**
     * Wires the LiveData observers, the tab listener, the share button and the text dialog. It
     * also assigns stickerView, so later code that touches stickerView relies on it having run.
     */
    private fun observeEverything() {

        // Only a true value hides the watermark. False or null leaves it unchanged.
        vm.languageChanged.observe(this, Observer<Boolean> {
            if (it == true) {
                this.binding.watermarkView.visibility = View.GONE
            }
        })
        // The watermark is shown only to free users and hidden for everyone else.
        if (Utils.isFreeUser()) {
            binding.watermarkView.visibility = View.VISIBLE
        } else {
            binding.watermarkView.visibility = View.GONE
        }
        vm.apply {
            filterSeekBar.observe(this@EditActivityAres, Observer<Int> {
                // The !! means a null seek bar value throws here.
                binding.baseImage.alpha = it!!.toFloatValue(100f)
            })
            // Each click stream gets its own observer object that holds this activity.
            filterClicked.observe(this@EditActivityAres, BackgroundFilterObserver(this@EditActivityAres))
            coverClicked.observe(this@EditActivityAres, GeneralTemplateObserver(this@EditActivityAres))
            fontClicked.observe(this@EditActivityAres, FontTemplateObserver(this@EditActivityAres))
            artClicked.observe(this@EditActivityAres, ArtTemplateObserver(this@EditActivityAres))
            coverTransparencySeekBar.observe(this@EditActivityAres, Observer<Int> {
                binding.coverImage.alpha = it!!.toFloatValue(100f)
            })

        }
        binding.navigation.addOnTabSelectedListener(EditActivityTabListener(this@EditActivityAres))

        // Builds an empty working PNG in the app's external files folder, saves the canvas into
        // it, deletes the source image from the intent and opens the share screen with the PNG's
        // path.
        binding.shareButton.setOnClickListener {
            Calendar.getInstance()
            var file = File(applicationContext?.getExternalFilesDir(null).toString(),"Photofont")

            if (!file.exists()){
                file.mkdirs()
            }

            // An earlier working picture is deleted first so the save starts from an empty file.
            var workingPicture = File(file, "Photofont_Working_Picture.png")

            if (workingPicture.exists()){
                workingPicture.delete()
            }

           // This read defaults to false, while onResume reads the same key with default true.
           // When the key is unset, this step is skipped but onResume's branch runs.
           if(BaseApplication.mInstance.cacheManager.read("isBackgroundTransparent",false)){
               binding.baseImage.setImageBitmap(null)
           }

            // The ad is shown only when every link in the cached init response chain is present
            // and the flag is true. A null anywhere means no ad.
            var shouldShowInterstitial = BaseApplication.mInstance.cacheManager.readObject(PhotoFontInitResponse::class.java)?.meta?.ad_events_settings?.edit_page_click_next_to_share_page
            if (shouldShowInterstitial == true) {
                showInterstitialAd("inAppTransition", "", {})
            }
            stickerView.save(workingPicture)
            deleteCreatedImageFile()

            startActivity(Intent(this@EditActivityAres, ShareActivityAres::class.java).putExtra("photoFile", workingPicture.path))
        }

        stickerView = findViewById<StickerView>(R.id.sticker_view)

        // The dialog and its views are built once here. Close only dismisses it.
        textDialogView = layoutInflater.inflate(R.layout.dialog_change_text, null, true)
        textDialog = Dialog(this@EditActivityAres, R.style.AlertDialog_AppCompat_Light)
        textDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        textDialog?.setContentView(textDialogView!!)
        val continueButton = textDialogView?.findViewById(R.id.continue_button) as Button
        val closeButton = textDialogView?.findViewById(R.id.close_button) as Button


        textDialogEditText = textDialogView?.findViewById(R.id.sticker_text) as EditText
        textDialogEditText?.hint = Utils.getStaticString("PF_ENTER_YOUR_TEXT")
        closeButton.setOnClickListener {
            textDialog?.dismiss()
        }

        continueButton.setOnClickListener {
            // Empty or null input only dismisses the dialog. Non-empty text goes in with
            // selected=true, so it replaces a selected text sticker and otherwise adds a new
            // sticker.
            if (!textDialogEditText?.text.isNullOrEmpty()) {
                addOrChangeTextSticker(selected = true, text = textDialogEditText?.text.toString())
            }

            textDialog?.dismiss()
        }

        stickerView.setOnStickerOperationListener(EditStickerOperationListener(this))
    }

    /**
     * Registers an SKU error handler that shows the no-SKU dialog on the main thread, swallowing
     * any launch exception. It then opens the landing with request code 105, which
     * onActivityResult checks for a cancel or close result.
     */
    fun startLanding() {
        aresLanding.setSkuErrorListener { sku, error ->
            try {
                this.lifecycleScope.launch(Dispatchers.Main) {
                    showNoSkuDialog(this@EditActivityAres, error, sku,cacheManager)
                }
            } catch (ex: Exception) {
            }

        }
        aresLanding.showLanding("Premium", LandingType.OTHER, this@EditActivityAres, 105, onError = {
            val toast = Toast.makeText(this@EditActivityAres, it.toString(), Toast.LENGTH_SHORT)
            toast.show()
        })
    }

    /**
     * After calling super, a premium result is stored with its expiry date, every binding is
     * refreshed, "killYourSelf" is published on AresBus, and the current tab is reselected. A
     * non-premium result does nothing further here.
     */
    override fun listenSubscriptionState(isPremium: Boolean, expire: String, data: BackendSubscriptionResult) {
        super.listenSubscriptionState(isPremium, expire, data)
        GlobalScope.launch(Dispatchers.Main) {
            if (isPremium) {
                cacheManager.setUserPremium(isPremium)
                cacheManager.write("current_subscription_expiration_date", expire)
                vm.notifyPropertyChanged(BR._all)
                AresBus.publish("killYourSelf")
                binding.navigation.getTabAt(currentIndex)?.select()

            }
        }

    }


    /**
     * The art URL is the cached base URL followed by the template's URL. Only a string matching
     * WEB_URL is loaded, on a background thread. Back on the UI thread, a selected call with a
     * DrawableSticker current replaces it, and any other call adds a new sticker. A failed load is
     * logged and nothing is shown.
     */
    fun addOrChangeArtSticker(artModel: GeneralTemplateModel, selected: Boolean? = false) {
        val artUrl = BaseApplication.mInstance.cacheManager.readObject(PhotoFontInitResponse::class.java)?.meta?.base_art_style_image_url + artModel.template_url
        if (artUrl != "") {
            var bitmap: Bitmap? = null
            if (Patterns.WEB_URL.matcher(artUrl).matches()) {
                doAsync {
                    try {

                        // The image is fitted into at most 800 by 800 pixels and bypasses both
                        // Glide caches, so each tap downloads it again.
                        val request = Glide
                            .with(this@EditActivityAres)
                            .asBitmap().load(artUrl)
                            .apply(RequestOptions()
                                .fitCenter()
                                .override(800, 800)
                                .priority(Priority.NORMAL))

                        request.skipMemoryCache(true)
                        // submit().get() blocks until the bitmap arrives, which is why this runs
                        // inside doAsync.
                        bitmap = request
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .submit()
                            .get()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    runOnUiThread {
                        bitmap?.let { resource ->
                            val dr = BitmapDrawable(resources, resource)
                            val sticker = DrawableSticker(dr)
                            stickerView.setConstrained(true)
                            if (selected == true && stickerView.currentSticker is DrawableSticker) {
                                stickerView.replace(sticker)
                            } else {
                                // runCatching swallows any exception from addSticker, so a failed
                                // add leaves the canvas unchanged.
                                kotlin.runCatching {
                                    stickerView.addSticker(sticker)
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Takes one of two paths. If the font file is missing and no text is given, the font is
     * downloaded and this method runs again. Otherwise a TextSticker is built and added or swapped
     * in. For example, the text dialog passes text with no model, so it skips the download and
     * uses selectedTypeFace.
     */
    fun addOrChangeTextSticker(fontTemplateModel: FontTemplateModel? = null, selected: Boolean = false, text: String? = null) {
        val fontFile = File("${applicationContext?.getExternalFilesDir(null)}${File.separator}${fontTemplateModel?.template_url}")
        if (!fontFile.exists() && text == null) {
            val fontUrl = BaseApplication.mInstance.cacheManager.readObject(PhotoFontInitResponse::class.java)?.meta?.base_art_style_image_url + fontTemplateModel?.template_url
            // When this returns false, nothing happens and no message is shown.
            if (fontUrl.URLIsReachable()) {
                // Stays visible until onResponse or onFailure dismisses it.
                progress.show(WeakReference(this))
                // enqueue runs the request asynchronously, and Retrofit on Android delivers the
                // callbacks on the main thread.
                val call: Call<ResponseBody> = RetrofitFactory.getInstance().sslService.downloadFileWithDynamicUrlSync(fontUrl)
                call.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        progress.dismiss()
                        if (response.isSuccessful) {
                            val context = WeakReference(this@EditActivityAres)
                            context.run {
                                Logger.log("Font file created")
                                Logger.log(fontTemplateModel!!.template_url!!)

                                // The font is saved under its template_url first, off the main
                                // thread; back on it, downloaded fonts are found by file name, so a
                                // template_url must appear in that file name, ignoring case. With
                                // more than one frame the pair goes to animatedFonts; otherwise this
                                // method runs again, and the file now exists, so it takes the
                                // sticker-building branch.
                                runAndUiRun({
                                    Utils.writeResponseBodyToDisk(this@EditActivityAres, fontTemplateModel.template_url!!, response.body()!!)
                                }) {
                                    Utils.getTypeLists(this!!).find {
                                        it.fileName.contains(fontTemplateModel.template_url, ignoreCase = true)
                                    }?.also { selectedType ->
                                        if (fontTemplateModel.frame_count!! > 1) {
                                            vm.animatedFonts.postValue(Pair(selectedType, fontTemplateModel.frame_count))
                                        } else addOrChangeTextSticker(fontTemplateModel, selected)
                                    }
                                }
                            }
                            Logger.log("server returned the file with response ", response.body())
                            // The return ends the callback here after a success, so the failure
                            // logs below run only for non-successful responses, which get no
                            // toast.
                            return
                        }


                        Logger.log(call.request().url().toString())
                        Logger.log("server contact failed")
                    }

                    // A network failure dismisses the progress dialog and shows a
                    // connection-failure toast.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        progress.dismiss()
                        Toast.makeText(this@EditActivityAres, Utils.getStaticString("COMMON_CONNECTION_FAILURE"), Toast.LENGTH_SHORT).show()
                    }
                })
            }
        } else {
            runOnUiThread {
                val applicationContext = applicationContext
                if (applicationContext != null) {
                    val sticker = TextSticker(applicationContext)
                    sticker.textAlign = Layout.Alignment.ALIGN_CENTER
                    // A font from a file that exists also becomes selectedTypeFace. If
                    // createFromFile throws, the error is logged and the sticker keeps its default
                    // typeface.
                    if (fontTemplateModel != null && fontFile.exists()) {
                        try {
                            selectedTypeFace = Typeface.createFromFile(fontFile)
                            sticker.typeface = selectedTypeFace
                        }catch (ex : Exception){
                            Logger.log(ex.localizedMessage)
                        }

                    } else {
                        sticker.typeface = selectedTypeFace
                    }
                    // For a replace, the text comes from the argument, else from the current
                    // sticker, else is empty. Example: choosing a font while a TextSticker reading
                    // "Hi" is selected gives a new sticker "Hi" in that font.
                    if (selected && stickerView.currentSticker is TextSticker) {
                        stickerTextAddOrReplace(sticker, text ?: if (text == null && stickerView.currentSticker != null) ((stickerView.currentSticker) as TextSticker).text.toString() else "", true)
                    } else {
                        // A new sticker starts white and carries the placeholder prompt text.
                        sticker.textColor = Color.WHITE
                        stickerTextAddOrReplace(sticker, text = Utils.getStaticString("DOUBLE_TAP_SCREEN"))
                    }
                }
            }
        }
    }

    /**
     * A null sticker is ignored. A replace copies the current TextSticker's color onto the new
     * one, so changing the font or text keeps the color. An add is wrapped in runCatching.
     */
    private fun stickerTextAddOrReplace(sticker: TextSticker? = null, text: String, replace: Boolean = false) {
        if (sticker == null) return
        sticker.setText(text)
        sticker.resizeText()
        stickerView.setConstrained(true)
        if (replace) {
            if (stickerView.currentSticker != null) {
                if (stickerView.currentSticker is TextSticker) {
                    sticker.textColor = (stickerView.currentSticker as TextSticker).textColor
                }
            }
            stickerView.replace(sticker)
        } else {

            kotlin.runCatching {
                stickerView.addSticker(sticker)
            }

        }

    }

    /**
     * The distance scales with screen density: at density 3.0 it is 24000 pixels. A larger camera
     * distance keeps a rotated view from looking stretched during the flip.
     */
    private fun changeCameraDistance() {
        val distance = 8000 * resources.displayMetrics.density
        mWatermarkFrontLayout?.cameraDistance = distance
        mWatermarkBackLayout?.cameraDistance = distance
    }

    private fun loadAnimations() {
        mSetRightOut = AnimatorInflater.loadAnimator(this, R.animator.watermark_out_animation) as AnimatorSet
        mSetLeftIn = AnimatorInflater.loadAnimator(this, R.animator.watermark_in_animation) as AnimatorSet
    }

    /**
     * Sets the watermark text, keeps both faces, and starts the flip timer. With a 1000 ms initial
     * delay and a 5000 ms period, flips come at 1 s, 6 s, 11 s and so on.
     */
    private fun findViews() {
        binding.watermarkText.text = Utils.getStaticString("TAP_TO_REMOVE_WATERMARK")
        mWatermarkBackLayout = binding.watermarkBack
        mWatermarkFrontLayout = binding.watermarkFront

        rxListenWatermarkFlip = Observable.interval(1000, 5000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                flipCard(binding.watermarkView)
            }
        // The first tap opens the landing. Further taps are ignored until onResume clears the
        // flag.
        binding.watermarkView.setOnClickListener {
            if (!isStartedLanding) {
                isStartedLanding = true
                startLanding()
            }
        }
    }

    /**
     * Animates the visible face out and the hidden face in at the same time, then records which
     * face is now showing.
     */
    private fun flipCard(view: View) {
        if (!mIsBackVisible) {
            mSetRightOut?.setTarget(mWatermarkFrontLayout)
            mSetLeftIn?.setTarget(mWatermarkBackLayout)
            mSetRightOut?.start()
            mSetLeftIn?.start()
            mIsBackVisible = true
        } else {
            mSetRightOut?.setTarget(mWatermarkBackLayout)
            mSetLeftIn?.setTarget(mWatermarkFrontLayout)
            mSetRightOut?.start()
            mSetLeftIn?.start()
            mIsBackVisible = false
        }
    }

    /**
     * Clears the landing guard so the watermark works again after returning. When the
     * transparent-background flag is true or unset, the base image is hidden and the sticker view
     * gets a copy of the background after its next layout pass.
     */
    override fun onResume() {
        isStartedLanding = false
        if (BaseApplication.mInstance.cacheManager.read("isBackgroundTransparent",true)) {
            binding.stickerView.post(Runnable {
                vm.backgroundBitmap.value?.let {
                    binding.baseImage.alpha = 0f
                    binding.stickerView.setImageBitmapSubSample(it.copy())
                }
            })
        }
        super.onResume()
    }

    /**
     * Stops both subscriptions and recycles the activity's bitmap copy before super.onDestroy.
     */
    override fun onDestroy() {
        rxListenCropSucceded?.safelyDispose()
        rxListenWatermarkFlip?.safelyDispose()
        backgroundBitmap?.safelyRecycle()
        Utils.freeMemory()
        super.onDestroy()
    }

    /**
     * Uses the class name as the tag so addOrReplaceFragment can find the fragment later. No back
     * stack entry is added, and commitAllowingStateLoss still commits after state has been saved.
     */
    fun initFragment(fragment: BaseFragment, bindingFragmentContainerId: Int, dontBack: Boolean? = null) {
        val name = fragment::class.java.name

        supportFragmentManager.beginTransaction()
            .replace(bindingFragmentContainerId, fragment, name)
            .commitAllowingStateLoss()
    }

    /**
     * The !! throws if no fragment has this tag. addOrReplaceFragment calls this only after
     * finding one.
     */
    fun replaceFragment(tag: String, bindingFragmentContainerId: Int) {
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        Logger.log("fragment: " + tag)

        supportFragmentManager
            .beginTransaction()
            .replace(bindingFragmentContainerId, fragment!!, tag)
            .commitAllowingStateLoss()
    }

    /**
     * Creates the fragment by reflection with its no-argument constructor when none with that tag
     * exists, logging reflection errors. Otherwise it reuses the existing fragment.
     */
    fun addOrReplaceFragment(fragment: Class<*>, bindingFragmentContainerId: Int, args: Bundle? = null, dontBack: Boolean? = null) {
        if (supportFragmentManager.findFragmentByTag(fragment.name) == null) {
            try {
                (fragment.newInstance() as BaseFragment).apply {
                    arguments = args
                }.let {
                    initFragment(it, bindingFragmentContainerId, dontBack)
                }
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        } else replaceFragment(fragment.name, bindingFragmentContainerId)
    }

    /**
     * With exactly one back stack entry the whole activity finishes instead of popping. With more
     * it pops one, and with none it falls back to the default behavior.
     */
    override fun onBackPressed() {
        when {
            supportFragmentManager.backStackEntryCount == 1 -> finish()
            supportFragmentManager.backStackEntryCount > 1 -> supportFragmentManager.popBackStack()
            else -> {
                super.onBackPressed()
                runCatching {
                }
            }
        }
    }

    /**
     * Code 105 is the landing opened by startLanding: a canceled or closed result reports the
     * declined payment while progress shows. Code 113 with RESULT_OK refreshes the bindings and
     * reloads the font fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            105 -> if (resultCode == LANDINGSTATUS.CANCELED.resultCode || resultCode == LANDINGSTATUS.CLOSED.resultCode) {
                progress.show(WeakReference(this@EditActivityAres))
                callDeclinedPaymentService(BaseApplication.mInstance.deepLinkResponse?.deepLinkType?.name, progress, callBack = {
                    progress.dismiss()
                })
            }
            113 -> {
                if (resultCode == Activity.RESULT_OK) {
                    vm.notifyPropertyChanged(BR._all)
                    binding.fragmentContainer.removeAllViews()
                    initFragment(FontTypeFragment(), binding.fragmentContainer.id)
                }
            }
        }
    }

    /**
     * Only LandingResult events are handled here: a request shows the circular progress dialog,
     * its response dismisses it, and other statuses are ignored.
     */
    override fun listener(event: Any) {
        super.listener(event)
        if (event is AresModelWrapper) {
            if (event.name == "LandingResult") {
                when ((event.model as LandingResult).status) {
                    LANDINGSTATUS.LANDING_REQUESTED -> {
                        ProgressDialogHelper.showCircularProgressDialog(this)
                    }
                    LANDINGSTATUS.LANDING_REQUESTED_RESPONSE -> {
                        ProgressDialogHelper.dismiss()
                    }
                }
            }
        }
    }


}
