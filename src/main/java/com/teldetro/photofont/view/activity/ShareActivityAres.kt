/*
 * Shows the photo named by the "photoFile" extra and lets the user share it, save it to the public
 * Pictures folder, or open the premium landing to drop the watermark. Share and save both decode
 * the file again on a background thread. For free users a watermarked copy is written as a PNG
 * first; for other users the file is used as passed in. shareOrSave then either hands the file to
 * Utils.fileShare or saves and scans a gallery copy. After a save, or when the share request code
 * returns, a success text fades in; if the cache flag IS_DISPLAYED_RATE_BEFORE is still false, a
 * star rating dialog follows 1.2 s later. That dialog collects feedback for low ratings and opens
 * the store page for high ones.
 */
package com.teldetro.photofont.view.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.orhanobut.logger.Logger
import com.squareup.picasso.Picasso
import com.teldetro.ares.base.BaseNavigator
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.data.model.BackendSubscriptionResult
import com.teldetro.ares.helper.dialog.ProgressDialogModule
import com.teldetro.ares.helper.listener.DialogListener
import com.teldetro.ares.landing.LANDINGSTATUS
import com.teldetro.ares.landing.LandingResult
import com.teldetro.ares.landing.LandingType
import com.teldetro.ares.network.AresNetworkResponseListener
import com.teldetro.ares.network.NetworkFactory
import com.teldetro.photofont.BR
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.BaseAresViewModelActivity
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.ActivityShareBinding
import com.teldetro.photofont.databinding.RateDialogLayoutBinding
import com.teldetro.photofont.helper.Constants
import com.teldetro.photofont.helper.CustomOnClickListener
import com.teldetro.photofont.helper.ProgressDialogHelper
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.helper.callDeclinedPaymentService
import com.teldetro.photofont.helper.library.StickerUtils
import com.teldetro.photofont.helper.openPlayStorePage
import com.teldetro.photofont.helper.safelyDismiss
import com.teldetro.photofont.helper.showNoSkuDialog
import com.teldetro.photofont.model.PhotoFontInitResponse
import com.teldetro.photofont.viewmodel.RatingViewModel
import com.teldetro.photofont.viewmodel.ShareViewModel
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import org.jetbrains.anko.doAsyncResult
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Besides the base screen behaviour, the activity receives Boolean actions through
 * AresGenericInterface and dialog events through DialogListener.
 */
class ShareActivityAres : BaseAresViewModelActivity<ActivityShareBinding, BaseNavigator, ShareViewModel>(),
    com.teldetro.photofont.helper.AresGenericInterface<Boolean>,
    DialogListener {

    /**
     * The value is ignored: watermark and its remove button are re-evaluated from
     * Utils.isFreeUser(), shown for free users and removed from layout (GONE) otherwise.
     */
    override fun onAction(value: Boolean?) {
        binding.removeWatermark.visibility = if (Utils.isFreeUser()) View.VISIBLE else View.GONE
        binding.watermark.visibility = if (Utils.isFreeUser()) View.VISIBLE else View.GONE
    }

    /**
     * Only a premium result triggers a full rebind, so every binding expression that reads the
     * view model is evaluated again.
     */
    override fun listenSubscriptionState(isPremium: Boolean, expire: String, data: BackendSubscriptionResult) {
        super.listenSubscriptionState(isPremium, expire, data)
        if (isPremium) {
            vm.notifyPropertyChanged(BR._all)
        }
    }

    override fun needToChangeView(reason: String?, result: String?) {
        super.needToChangeView(reason, result)

    }


    override fun getLayoutResId() = R.layout.activity_share

    /**
     * The binding is passed as a Koin parameter, and it is read when the view model is first
     * resolved, which happens at the first access of vm.
     */
    override val vm: ShareViewModel by inject<ShareViewModel> { parametersOf(binding) }


    /**
     * Shared progress dialog; the save click shows it and shareOrSave dismisses it, and it is also
     * passed to the declined-payment call.
     */
    internal val progress by inject<ProgressDialogModule>(null, null)

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding.viewmodel = vm


        progress.setConfig(lifecycleRegistry, false, progressColor = R.color.colorAccent)
        val user = cacheManager.isUserPremium()
        // The extra must be present; bitmapFile is lateinit and both share and save read it again
        // later.
        bitmapFile = File(intent.extras?.getString("photoFile"))

        // A null or already recycled bitmap leaves the image view empty instead of failing here.
        bitmap = Utils.decodeSampledBitmapFromResource(bitmapFile)
        if (bitmap != null && bitmap!!.isRecycled == false) {
            binding.baseImage.setImageBitmap(bitmap)
        }

        val listener = object : CustomOnClickListener() {
            override fun customClick(v: View) {
                when (v.id) {
                    R.id.share_button -> {
                        // The share button is disabled at once to block repeated taps;
                        // onActivityResult re-enables it when SHAREANIMATION_REQUEST_CODE comes
                        // back, and no other code here re-enables it.
                        v.isEnabled = false
                        clickedShareOrSave()
                    }
                    R.id.close_button2 -> {
                        onBackPressed()
                    }

                    // The progress is shown before the background work starts and is dismissed on
                    // the UI thread inside shareOrSave once the gallery copy is written.
                    R.id.save_button -> {
                        progress.show(WeakReference(this@ShareActivityAres))
                        clickedShareOrSave(true)
                    }


                    R.id.removeWatermark -> {
                        startLandingWithDeeplinkResponse()

                    }


                }
            }
        }

        binding.closeButton2.setOnClickListener(listener)
        binding.shareButton.setOnClickListener(listener)
        binding.saveButton.setOnClickListener(listener)
        binding.removeWatermark.setOnClickListener(listener)



        val img = binding.baseImage

        // The image size is only known after layout, so sizing the transparent background waits
        // for a global layout pass.
        val vto = img.viewTreeObserver

        if (vto != null) {
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Passes with a zero size are skipped, and the listener stays registered until
                    // a pass with a real size arrives.
                    if (img.measuredWidth > 0 && img.measuredHeight > 0) {

                        val observer = img.viewTreeObserver
                        if (observer != null) {

                            // Removing the listener first makes the resize below run a single
                            // time, even though later layout passes keep firing.
                            observer.removeOnGlobalLayoutListener(this)

                        }

                        try {
                            binding.baseImage.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            binding.baseImage.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            binding.baseImage.invalidate()
                            // fit() makes Picasso wait until the target has been measured and then
                            // scales the checkered background to it with centerCrop.
                            Picasso.get().load(R.drawable.transparent_background).fit().centerCrop()
                                .into(binding.transparentImage)

                            // once the background is measured, give it the same size as the photo
                            val transparentImg = binding.transparentImage
                            val transparentVto = transparentImg.viewTreeObserver
                            if (transparentVto != null) {
                                transparentVto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                    override fun onGlobalLayout() {
                                        if (transparentImg.measuredWidth > 0 && transparentImg.measuredHeight > 0) {

                                            val transparentObserver = transparentImg.viewTreeObserver
                                            if (transparentObserver != null) {

                                                transparentObserver.removeOnGlobalLayoutListener(this)

                                            }

                                            try {
                                                // transparentImage takes the photo's layout params,
                                                // whose width and height were set to WRAP_CONTENT
                                                // above, so the checkered background follows the
                                                // photo's size.
                                                binding.transparentImage.layoutParams = binding.baseImage.layoutParams
                                                binding.transparentImage.layoutParams.width = binding.baseImage.layoutParams.width
                                                binding.transparentImage.layoutParams.height = binding.baseImage.layoutParams.height
                                                binding.transparentImage.invalidate()

                                            } catch (e: Exception) {
                                                Logger.e(e, "global layout crash")
                                            }
                                        }
                                    }
                                })
                            }

                        } catch (e: Exception) {
                            Logger.e(e, "global layout crash")
                        }
                    }
                }
            })
        }
    }

    /**
     * The result comes back in onActivityResult under LANDING_REQUEST_CODE. Progress around the
     * request is driven by the LandingResult events handled in listener.
     */
    private fun startLandingWithDeeplinkResponse() {

        // The SKU error listener is set before showLanding so that a failure to load a product
        // during the landing shows the no-SKU dialog.
        aresLanding.setSkuErrorListener { sku, error ->
            val cacheManager = cacheManager
            showNoSkuDialog(
                activity = this@ShareActivityAres,
                error = error,
                sku = sku,
                cacheManager = cacheManager
            )
        }
        aresLanding.showLanding("Premium", LandingType.OTHER, this, LANDING_REQUEST_CODE) { aresError ->
            Toast.makeText(this, "$aresError", Toast.LENGTH_SHORT).show()
        }
    }

    private fun premiumCheck() {
        val user = cacheManager.isUserPremium()
        if (user) {
            binding.watermark.visibility = View.INVISIBLE
            binding.removeWatermark.visibility = View.INVISIBLE
        }
    }


    fun clickedShareOrSave(clickedSave :Boolean =false){

        // Decoding, watermarking and writing files run off the main thread; anything that touches
        // views afterwards must go back through runOnUiThread, as the save branch does.
        AsyncTask.execute {
            // The file is decoded again on every tap. The !! throws inside the background task if
            // decoding returns null.
            bitmap = Utils.decodeSampledBitmapFromResource(bitmapFile)!!
            if (Utils.isFreeUser()) {
                val icon = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.watermark
                )

                val newBitmap = bitmap
                if (newBitmap != null && !newBitmap.isRecycled()) {

                    // The watermark is drawn onto a new bitmap, so the decoded photo itself is not
                    // changed.
                    val bmOverlay = bitmapOverlayToCenter(newBitmap, icon)

                    val timestamp =
                        SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())

                    // The timestamp in the name, for example photofont_20240101_120000.png, makes
                    // each tap write a new file in the app's external files directory.
                    val file = File(getExternalFilesDir(null), "photofont_$timestamp.png")
                    val out = FileOutputStream(file)
                    bmOverlay.compress(Bitmap.CompressFormat.PNG, 100, out)
                    out.flush()
                    out.close()
                    // The copy is made readable by every app so that the share target can open it.
                    file.setReadable(true, false)
                    if (file.exists()){
                        shareOrSave(bmOverlay, file, clickedSave)
                    }
                }
            }else {
                // Users who are not free share or save the original file without a watermark.
                val newBitmap = bitmap
                if (newBitmap != null && !newBitmap.isRecycled()) {
                    shareOrSave(newBitmap, bitmapFile, clickedSave)
                }
            }
        }
        doAsyncResult { }

    }



    private fun shareOrSave(
        newBitmap: Bitmap,
        file: File,
        clickedSave: Boolean
    ) {
        // Saving writes a second timestamped PNG under the public Pictures directory and asks the
        // media scanner to index it so it shows up in the gallery.
        if (clickedSave) {
            val timestamp =
                SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
            val toSave =
                File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    ),
                    "photofont_$timestamp.png"
                )
            StickerUtils.saveImageToGallery(newBitmap, toSave, this)
            MediaScannerConnection.scanFile(
                this, arrayOf(toSave.path),
                arrayOf("image/*"), null
            )

            // This method runs on the background thread, so the toast animation, the rating delay
            // and the progress dismissal are posted to the UI thread.
            runOnUiThread(Runnable {
                toastAnimationStart("SAVE_SUCCESS_MESSAGE")
                if (!BaseApplication.mInstance.cacheManager.read(
                        "IS_DISPLAYED_RATE_BEFORE",
                        false
                    )
                ) {
                    // The 1200 ms delay lets the success text fade in before the rating dialog
                    // covers the screen.
                    Handler().postDelayed({ openRatingDialog() }, 1200)
                }
                progress.dismiss()
            })


        } else {
            // For sharing, the file is either the watermarked copy or, for users who are not free,
            // the original.
            Utils.fileShare(file, context = this)
        }
    }

    override fun onBackPressed() {
        val response =
            BaseApplication.mInstance.cacheManager.readObject<PhotoFontInitResponse>(
                clazz = PhotoFontInitResponse::class.java
            )
        // Both branches only dismiss an open rating dialog before the activity finishes.
        if (response?.meta?.ad_events_settings?.share_page_click_cross_to_back_edit_page == true) {
            if (rateUsDialog != null)
                safelyDismiss(rateUsDialog!!)
        } else {
            if (rateUsDialog != null)
                safelyDismiss(rateUsDialog!!)
        }

        this.finish()

    }


    /**
     * Set in onCreate from the intent extra and read again on each share or save.
     */
    private lateinit var bitmapFile: File
    /**
     * Replaced with a fresh decode on every share or save, from a background thread.
     */
    private var bitmap: Bitmap? = null
    /**
     * Created again on each openRatingDialog call; back press, onPause and onDestroy dismiss it
     * when set.
     */
    private var rateUsDialog: Dialog? = null
    private var starPosition: Int = 0
    /**
     * Set by the star click listener to the tapped star's tag, 1 to 5; 0 means no star has been
     * tapped yet.
     */
    var starRating: Int = 0


    /**
     * Returns a new bitmap with the size and config of [photo]. [photo] is drawn untransformed at
     * the origin and the overlay is drawn on top, so neither input is modified.
     */
    private fun bitmapOverlayToCenter(photo: Bitmap, overlayBitmap: Bitmap): Bitmap {
        val photoWidth = photo.width
        val photoHeight = photo.height
        val overlayBitmapWidth = overlayBitmap.width
        val overlayBitmapHeight = overlayBitmap.height
        val bitmap = Bitmap.createBitmap(photoWidth, photoHeight, photo.config)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(photo, Matrix(), null)
        // Example: a 1000×800 photo with a 200×100 watermark gives x = 500 − 100 = 400 and y =
        // (400 − 50) × 1.85 = 647.5, so the mark is horizontally centred and placed well below the
        // middle.
        canvas.drawBitmap(
            overlayBitmap,
            (photoWidth * 0.5 - overlayBitmapWidth * 0.5).toFloat(),
            ((photoHeight * 0.5 - overlayBitmapHeight * 0.5) * 1.85).toFloat(),
            null
        )

        return bitmap
    }

    /**
     * The result takes the overlay's width and height and the config of [photo]. [photo] is drawn at
     * the origin and clipped to that size.
     */
    private fun bitmapTransparentBackground(photo: Bitmap, overlayBitmap: Bitmap): Bitmap {

        val overlayBitmapWidth = overlayBitmap.width
        val overlayBitmapHeight = overlayBitmap.height
        // Example: a 1000×800 photo and a 300×200 overlay give a 300×200 result holding the
        // photo's top-left 300×200 pixels.
        val bitmap = Bitmap.createBitmap(
            overlayBitmapWidth,
            overlayBitmapHeight,
            photo.config
        )
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(photo, Matrix(), null)
        canvas.drawBitmap(
            overlayBitmap,
            overlayBitmapWidth.toFloat(),
            overlayBitmapHeight.toFloat(),
            null
        )
        return bitmap
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when (requestCode) {
            // Shows the share success text and makes the share button tappable again. The rating
            // dialog follows under the same rule as after a save.
            Constants.SHAREANIMATION_REQUEST_CODE -> {
                toastAnimationStart("SHARE_SUCCESS_MESSAGE")
                binding.shareButton.isEnabled = true

                if (!BaseApplication.mInstance.cacheManager.read("IS_DISPLAYED_RATE_BEFORE", false)) {
                    Handler().postDelayed({ openRatingDialog() }, 1200)
                }
            }
            // Only a cancelled landing reports a declined payment; other result codes do nothing
            // here.
            LANDING_REQUEST_CODE -> {
                if (resultCode == LANDINGSTATUS.CANCELED.resultCode){
                    callDeclinedPaymentService("facebook", progress)
                }
            }

            // This code matches Constants.RATE_REQUEST_CODE as stated in openRatingDialog. An OK
            // result from the gift screen rebinds the view model so that premium-dependent views
            // update.
            113 ->{
                if (resultCode == RESULT_OK) {
                    vm.notifyPropertyChanged(BR._all)
                }
            }


        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    //HELPER---------------------------------------------------------------------------
    /**
     * @param animationKey : Ares Key for Toast Text
     * Fades the toast text in, then out again.
     */
    internal fun toastAnimationStart(animationKey: String) {

        binding.toastImage.text = Utils.getStaticString(animationKey)
        binding.toastImage.run {
            alpha = 0f
            visibility = View.VISIBLE
            animate()
                .alpha(1f)
                .setDuration(500)
                .setListener(null)
        }
        // Fade-in takes 500 ms, and 1000 ms after the start the fade-out begins and runs for 1000
        // ms. The view stays VISIBLE at alpha 0 afterwards.
        Handler().postDelayed({
            binding.toastImage.run {
                alpha = 1f
                visibility = View.VISIBLE
                animate().alpha(0f)
                    .setDuration(1000)
                    .setListener(null)
            }
        }, 1000)
    }


    internal fun openRatingDialog() {
        // The flag is written before the dialog opens so that later saves or shares do not offer
        // it again; the close button writes it back to false.
        BaseApplication.mInstance.cacheManager.write("IS_DISPLAYED_RATE_BEFORE", true)
        // Where the init response offers premium days for a rating, a free user gets the gift
        // screen instead; it answers under RATE_REQUEST_CODE (113, handled in onActivityResult).
        val meta = cacheManager.readObject<PhotoFontInitResponse>(PhotoFontInitResponse::class.java)?.meta
        // The free-user check and the init-response flag must both hold; otherwise the in-app star
        // dialog below is built.
        if (Utils.isFreeUser() && meta?.show_rate_popup_for_premium_gift == true) {
            val channel = BaseApplication.mInstance.deepLinkResponse?.deepLinkType?.name
            startActivityForResult(Intent(this, RateUsGiftActivity::class.java).putExtra("channel", channel), Constants.RATE_REQUEST_CODE)
            return
        }
        rateUsDialog = Dialog(
            this,
            android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
        )
        val window = rateUsDialog?.window
        if (window != null) {
            window.setBackgroundDrawable(
                ColorDrawable(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.colorPrimaryOverlay,
                        null
                    )
                )
            )
        }

        rateUsDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // The binding is inflated anew on each call and stored in starsLayoutBinding, which the
        // star click listener also uses to show feedback and relabel the OK button.
        starsLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.rate_dialog_layout,
            null,
            false
        )
        starsLayoutBinding?.rateApp?.text = Utils.getStaticString("RATING_SCREEN_MESSAGE_TITLE")
        starsLayoutBinding?.starText?.text = Utils.getStaticString("RATE_US_FOOTER")
        // Closing without rating clears the flag, so the dialog can appear again after the next
        // save or share.
        starsLayoutBinding?.closeButton?.setOnClickListener {
            BaseApplication.mInstance.cacheManager.write("IS_DISPLAYED_RATE_BEFORE", false)
            if (rateUsDialog != null)
                safelyDismiss(rateUsDialog!!)
        }
        starsLayoutBinding?.okButton?.text = Utils.getStaticString("RATE_US_NO_THANKS")
        // With no star tapped the button acts as "no thanks" and only dismisses. Ratings of 4 or 5
        // never reach a send, because the star tap itself dismisses the dialog and opens the
        // store.
        starsLayoutBinding?.okButton?.setOnClickListener {
            if (starRating == 0) {
                if (rateUsDialog != null)
                    safelyDismiss(rateUsDialog!!)
            } else {
                // A low rating is only sent when the feedback text is not empty; an empty field
                // leaves the dialog open.
                if (starRating < 4) {
                    val feedback = starsLayoutBinding?.feedback?.text.toString()
                    if (feedback.isNotEmpty()) {
                        if (rateUsDialog != null)
                            safelyDismiss(rateUsDialog!!)
                        val params = HashMap<String, String>()
                        params["feedback"] = feedback
                        params["star_rating"] = starRating.toString()


                        // Posts the feedback and star rating as body parameters. The listener
                        // passed overrides nothing, so the response is not handled here.
                        this.get<NetworkFactory>().call(
                            "devices/rate/feedback",
                            NetworkFactory.RequestType.POST,
                            bodyParams = params,
                            aresNetworkResponseListener = object : AresNetworkResponseListener {
                            })
                    }
                }
            }
        }
        this.starsLayoutBinding?.feedback?.visibility = View.GONE
        rateUsDialog?.setContentView(this.starsLayoutBinding!!.root)

        // The dialog window is stretched to the full screen so that the translucent overlay colour
        // covers the whole activity.
        val windowParams: WindowManager.LayoutParams? = rateUsDialog?.window?.attributes
        val dialogWindow: Window? = rateUsDialog?.window
        windowParams?.copyFrom(dialogWindow?.attributes)
        windowParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow?.attributes = windowParams
        windowParams?.gravity = Gravity.CENTER


        val starLayout = this.starsLayoutBinding?.starLayout
        // The list is cleared because each call builds a new dialog layout; stale ImageViews would
        // break the index-based fill in the click listener.
        this.starList.clear()
        // Each star's tag holds its rating, 1 to 5, which the shared click listener reads back.
        for (i in 1..5) {
            val starimage = ImageView(this.starsLayoutBinding!!.root.context)
            starimage.setImageResource(R.drawable.star_empty)
            starimage.tag = i
            starimage.setOnClickListener(this.clickListener)
            this.starList.add(starimage)
            val layoutParams = LinearLayout.LayoutParams(
                Utils.dpToPx(40),
                Utils.dpToPx(38)
            )
            layoutParams.rightMargin = Utils.dpToPx(8)
            starimage.layoutParams = layoutParams
            starLayout?.addView(starimage)
        }
        this.starsLayoutBinding?.viewModel = RatingViewModel()

        // A dialog shown for a finishing activity cannot attach to its window, so showing is
        // skipped in that case.
        if (!this.isFinishing) runOnUiThread { rateUsDialog?.show() }
    }

    private val clickListener = View.OnClickListener {

        // Example: tapping the third star sets both starPosition and starRating to 3. Indices 0 to
        // 2 become filled and 3 and 4 empty, and the feedback field appears with the OK button
        // relabelled as send.
        this.starPosition = it.tag as Int
        this.starRating = this.starPosition
        for (e in this.starList.indices) {
            if (e < this.starPosition) this.starList[e].setImageResource(R.drawable.star_fill)
            else this.starList[e].setImageResource(R.drawable.star_empty)
        }

        // Four or five stars close the dialog and go straight to the store page; lower ratings
        // stay in the dialog to collect feedback.
        if (this.starPosition >= 4) {
            if (this.rateUsDialog != null)
                safelyDismiss(this.rateUsDialog!!)
            openPlayStorePage()
            this.starsLayoutBinding?.feedback?.visibility = View.GONE
        } else {
            this.starsLayoutBinding?.feedback?.isVisible = true
            this.starsLayoutBinding?.okButton?.text = Utils.getStaticString("COMMON_SEND_BUTTON")
        }

    }


    /**
     * The rating dialog is dismissed when the activity pauses, so it does not outlive the
     * activity's window; onDestroy repeats this.
     */
    override fun onPause() {
        super.onPause()
        if (rateUsDialog != null)
            safelyDismiss(rateUsDialog!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (rateUsDialog != null)
            safelyDismiss(rateUsDialog!!)
    }



    /**
     * Landing progress is shown while the landing is requested and dismissed when its response
     * arrives; other statuses and event names are passed over.
     */
    override fun listener(event: Any) {
        super.listener(event)
        if (event is AresModelWrapper) {
            when (event.name) {
                "LandingResult" -> {
                    val model = event.model as LandingResult
                    when(model.status){
                        LANDINGSTATUS.LANDING_REQUESTED -> ProgressDialogHelper.showCircularProgressDialog(this@ShareActivityAres)
                        LANDINGSTATUS.LANDING_REQUESTED_RESPONSE -> ProgressDialogHelper.dismiss()
                    }
                }
            }
        }
    }

    private fun getDeeplinkResponse() {
    }

    /**
     * Null until openRatingDialog first inflates the dialog layout; all uses go through safe calls
     * except setContentView and the star creation in that method.
     */
    private var starsLayoutBinding: RateDialogLayoutBinding? = null
    /**
     * Filled in openRatingDialog with the five star views, in rating order.
     */
    private var starList: MutableList<ImageView> = mutableListOf()
    /**
     * The request code given to showLanding and matched in onActivityResult.
     */
    val LANDING_REQUEST_CODE = 105

}
