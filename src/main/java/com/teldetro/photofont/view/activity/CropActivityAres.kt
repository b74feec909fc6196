/*
 * Lets the user frame a picture with an aspect ratio, rotate or mirror it, and then crop it,
 * passing the result either to the editor or back over RxBus. The picture comes from the
 * "bitmapImagePath" extra or, when that extra is absent, from the companion bitmap. The current
 * picture is kept in bitmapForReverse. RotateTask transforms that picture off the UI thread and
 * shows it, and ratioViewModel.bitmapImage carries its size into ratioWidth and ratioHeight.
 * Continue runs SaveAndCropTask, which writes the picture to a fixed file, points the crop view at
 * it and starts the crop; the result comes back through the receiver registered in onResume as
 * onCropSuccess or onCropFailed. isButtonsEnabled acts as a short lock that closing waits on.
 */
package com.teldetro.photofont.view.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.steelkiwi.cropiwa.AspectRatio
import com.steelkiwi.cropiwa.CropIwaView
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig
import com.steelkiwi.cropiwa.config.InitialPosition
import com.steelkiwi.cropiwa.image.CropIwaResultReceiver
import com.steelkiwi.cropiwa.shape.CropIwaOvalShape
import com.steelkiwi.cropiwa.shape.CropIwaRectShape
import com.teldetro.ares.base.BaseNavigator
import com.teldetro.ares.helper.dialog.ProgressDialogModule
import com.teldetro.ares.helper.listener.DialogListener
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.BaseAresViewModelActivity
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.ActivityCropBinding
import com.teldetro.photofont.helper.AdManagerModule
import com.teldetro.photofont.helper.AresGenericInterface
import com.teldetro.photofont.helper.BaseLayout
import com.teldetro.photofont.helper.CustomOnClickListener
import com.teldetro.photofont.helper.GenericActionInterface
import com.teldetro.photofont.helper.Logger
import com.teldetro.photofont.helper.RxBus
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.helper.copy
import com.teldetro.photofont.model.CropRatioModel
import com.teldetro.photofont.model.PhotoFontInitResponse
import com.teldetro.photofont.view.adapter.CropRatioViewAdapter
import com.teldetro.photofont.viewmodel.CropViewModel
import com.teldetro.photofont.viewmodel.CropViewModelAres
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Implements the crop receiver's listener, so this activity gets the success and failure callbacks
 * for every crop the receiver reports.
 */
class CropActivityAres : BaseAresViewModelActivity<ActivityCropBinding, BaseNavigator, CropViewModelAres>(),
    CropIwaResultReceiver.Listener, GenericActionInterface<Any?>,
    DialogListener {
    override fun getLayoutResId(): Int
        = R.layout.activity_crop
    /**
     * Koin resolves this lazily with binding and this activity, passed twice, as parameters; the
     * first read is in onCreate after super.onCreate, so whatever binding holds at that moment is
     * what the view model gets.
     */
    override val vm: CropViewModelAres by inject {
        parametersOf(binding, this, this)
    }
    /**
     * Along with ratioHeight, this is the size sent to the editor. Null means SaveAndCropTask
     * starts no crop, and 0 means onCropSuccess takes the size from the cropped file instead.
     */
    private var ratioWidth: Int? = null
    private var ratioHeight: Int? = null
    private var uri: Uri? = null
    /**
     * Set only by continueWithGrant and cleared once a successful crop has been handed on.
     */
    private var isCropRequested: Boolean = false
    private var cropRatioViewAdapter: CropRatioViewAdapter? = null
    private var ratioClickListener: CropRatioViewAdapter.CropRatioViewAdapterListener? = null
    val adManagerModule: AdManagerModule by inject()
    private val TAG: String = CropActivityAres::class.java.name

    private var resultReceiver: CropIwaResultReceiver? = null
    private val progress: ProgressDialogModule by inject()
    /**
     * Holds -90 or 90, matching the last rotate button pressed.
     */
    private var rotateValue = 0f
    /**
     * Counts retries after a negative-coordinates failure. With counts 0, 1 and 2 the crop is
     * retried, and when the count has reached 3 the next such failure leaves the screen.
     */
    private var cropFailedCount = 0
    /**
     * False acts as a temporary lock: the observer in onCreate turns every false back to true a
     * second later, and closeButtonAction waits for true before it closes.
     */
    private var isButtonsEnabled: MutableLiveData<Boolean>? = MutableLiveData()
    /**
     * Supplies the ratio items and holds the current picture; changes to that picture rebuild the
     * adapter and reset ratioWidth and ratioHeight.
     */
    private val ratioViewModel = CropViewModel()

    /**
     * Only the message "Coordinates must not negative" is retried, at most three times. For each
     * retry the progress is shown again, the current overlay and image settings are applied again,
     * and Continue runs after 500 ms. Any other message, a null exception, or a fourth such
     * failure goes through onBackPressed, which waits for the button lock and then finishes.
     */
    override fun onCropFailed(e: Throwable?) {
        Logger.log(e?.localizedMessage)
        progress.dismiss()
        when (e?.localizedMessage) {
            "Coordinates must not negative" -> {
                if (cropFailedCount < 3) {
                    progress.show(WeakReference(this))
                    cropFailedCount++
                    binding!!.cropView.configureOverlay().apply()
                    binding!!.cropView.configureImage().apply()
                    // The retry calls clickContinue without a view, so a refused permission shows
                    // no snackbar during a retry.
                    Handler().postDelayed({
                        clickContinue()
                    }, 500)
                } else {
                    onBackPressed()
                }
            }
            else -> {
                onBackPressed()
            }
        }
    }

    /**
     * Results are acted on only while isCropRequested is true, which continueWithGrant sets.
     * Broadcasts that arrive outside a save request are ignored.
     */
    override fun onCropSuccess(croppedUri: Uri?) {
        // Every crop result re-enables the buttons, including results that are otherwise ignored,
        // so close and back keep working.
        isButtonsEnabled?.value = true
        if (isCropRequested) {
            if (croppedUri != null) {
                uri = croppedUri
                binding!!.cropView.setImageUri(croppedUri)
                // A plain ratio (0) hands on the size of the crop itself.
                if (ratioWidth == 0) BitmapFactory.Options().apply { inJustDecodeBounds = true }.let {
                    // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight
                    // and builds no bitmap; for example, a 1200x800 crop hands on 1200 and 800.
                    BitmapFactory.decodeFile(croppedUri.path, it)
                    ratioWidth = it.outWidth
                    ratioHeight = it.outHeight
                }
                // With changeOnlyBackground the cropped uri and size are handed back over RxBus
                // and no editor is opened. Either way the activity then finishes.
                if (intent.getBooleanExtra("changeOnlyBackground", false)) {
                    // uri!! cannot fail here because uri was set to the non-null croppedUri just
                    // above.
                    val cropResult = hashMapOf<String, Any?>("uri" to uri!!, "width" to ratioWidth, "height" to ratioHeight)
                    RxBus.publish(cropResult)
                } else {
                    // The editor is opened with request code 3. Here the stored transparency flag
                    // defaults to false when unset, whereas onCreate reads it with a default of
                    // true.
                    startActivityForResult(
                        Intent(this, EditActivityAres::class.java)
                            .putExtra("uri", uri)
                            .putExtra("width", ratioWidth)
                            .putExtra("height", ratioHeight)
                            .putExtra(
                                "transparent", BaseApplication.mInstance.cacheManager.read("isBackgroundTransparent", false)
                            ), 3
                    )
                }
                // Clearing the flag first means any later broadcast for this screen is ignored.
                isCropRequested = false
                // The editor receives a file uri, not the bitmap, so recycling the bitmaps 400 ms
                // later leaves it unaffected.
                exitAndClean()
                progress.dismiss()
                // An interstitial is shown before finishing only when the cached init response has
                // this flag set to true. A missing response or a false flag finishes at once.
                val initResponse = BaseApplication.mInstance.cacheManager
                    .readObject(clazz = PhotoFontInitResponse::class.java)
                if (initResponse?.meta?.ad_events_settings?.crop_page_click_next_to_edit_page == true) {
                    showInterstitialAd("inAppTransition") {
                        finish()
                    }
                } else {
                    finish()
                }
            } else {
                // A null uri while a request is pending repeats the whole save-and-crop after 500
                // ms, and isCropRequested stays true across the retry.
                Handler().postDelayed({
                    clickContinue()
                }, 500)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The receiver of the last resume is dropped, so one is registered at a time.
        resultReceiver?.unregister(this)
        // A fresh receiver is made on each resume, and onDestroy unregisters the last one.
        resultReceiver = CropIwaResultReceiver()
        resultReceiver?.setListener(this)
        resultReceiver?.register(this)
    }

    /**
     * Builds the ratio bar and the edit buttons, loads the picture from the path extra or the
     * companion bitmap, and finally wires Close and Continue.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding!!.cropViewModel = vm
        // Ties the progress dialog to this activity's lifecycle.
        progress.setConfig(lifecycleRegistry, false, progressColor = R.color.colorAccent)
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Null when no init response is cached; the layout binds whatever is found.
        val updated_static_keys = BaseApplication.mInstance.cacheManager
            .readObject(clazz = PhotoFontInitResponse::class.java)?.meta?.updated_static_keys
        binding!!.staticKeys = updated_static_keys
        binding!!.bottomBarRecyclerView.layoutManager = linearLayoutManager
        // Every false is reset to true after 1000 ms. LiveData delivers the false set just below
        // once the activity is started, so closing is locked for about a second after start.
        isButtonsEnabled?.observe(this, Observer {
            if (!it)
                Handler().postDelayed({
                    isButtonsEnabled?.value = true
                }, 1000)
        })
        isButtonsEnabled?.value = false
        // The freeMemory call is subscribed on the io scheduler but observed on the main thread,
        // so it runs on the main thread some time after the click returns.
        ratioClickListener = object : CropRatioViewAdapter.CropRatioViewAdapterListener {
            override fun onRatioClicked(ratioModel: CropRatioModel) {
                configureCropView(ratioModel)
                Observable.just(Unit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { Utils.freeMemory() })
            }
        }
        // The adapter is only built when the ratio items have a value. Turning off change
        // animations stops item updates from cross-fading.
        ratioViewModel.getCropRatioItems().value?.let {
            cropRatioViewAdapter = CropRatioViewAdapter(
                it,
                ratioClickListener
            )
            binding!!.bottomBarRecyclerView.adapter = cropRatioViewAdapter
            (binding!!.bottomBarRecyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
                false
        }

        // Icons and their labels share one handler by id, and each edit runs only from
        // showInterstitialAd's callback.
        val onClickListener = object : CustomOnClickListener() {
            override fun customClick(view: View) {
                when (view.id) {
                    R.id.reverse_button, R.id.reverse_text -> {
                        showInterstitialAd("inAppTransition") {
                            reverseImage()
                        }
                    }
                    R.id.rotate_left_button, R.id.rotate_left_text -> {
                        showInterstitialAd("inAppTransition") {
                            rotateImageLeft()
                        }
                    }
                    R.id.rotate_right_button, R.id.rotate_right_text -> {
                        showInterstitialAd("inAppTransition") {
                            rotateImageRight()
                        }
                    }
                }
            }
        }
        binding?.reverseButton?.setOnClickListener(onClickListener)
        binding?.reverseText?.setOnClickListener(onClickListener)
        binding?.rotateLeftButton?.setOnClickListener(onClickListener)
        binding?.rotateLeftText?.setOnClickListener(onClickListener)
        binding?.rotateRightText?.setOnClickListener(onClickListener)
        binding?.rotateRightButton?.setOnClickListener(onClickListener)
        if (intent.extras?.get("bitmapImagePath") != null) {

            val pathBitmap = intent.extras?.get("bitmapImagePath")?.toString()
            val file = File(pathBitmap)
            // If the file is missing, no picture and no ratio size are set, so Continue saves and
            // crops nothing.
            if (file.exists()) {
                uri = Uri.fromFile(file)
                val absoluteFile = file.absoluteFile
                // bitmapForReverse is the working image that rotate, mirror, SaveAndCropTask and
                // exitAndClean all operate on.
                bitmapForReverse = Utils.getImageRightOrientation(absoluteFile)
                if (bitmapForReverse != null) {
                    // The observer added further down is registered after this value is set;
                    // LiveData still hands it this picture once the activity is active.
                    ratioViewModel.bitmapImage.value = bitmapForReverse
                    // Here the flag defaults to true when unset. When it is true, the rotate and
                    // mirror icons are disabled and the crop view shows the transparent background
                    // drawable instead of the photo.
                    val isTransparent = BaseApplication.mInstance.cacheManager.read("isBackgroundTransparent", true)!!
                    if (isTransparent) {
                        binding!!.rotateLeftButton.isEnabled = false
                        binding!!.rotateRightButton.isEnabled = false
                        binding!!.reverseButton.isEnabled = false
                        binding!!.reverseText.setTextColor(Color.GRAY)
                        binding!!.cropView.setImage(
                            (ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.transparent_background, theme
                            ) as BitmapDrawable).bitmap
                        )
                    } else {
                        try {
                            // Without a matrix, RotateTask redraws the picture through an identity
                            // matrix off the UI thread and sets it in the crop view. Its pre and
                            // post steps show progress and lock Continue and Close until 1.5 s
                            // after it finishes.
                            RotateTask(binding!!.cropView).execute(bitmapForReverse)
                        } catch (e: Exception) {
                            Logger.log(e.localizedMessage)
                        }
                    }
                    // Zoom is limited to between 0.2 and 3.0.
                    binding!!.cropView.configureImage().setScale(Float.MIN_VALUE).setMinScale(0.2f).setMaxScale(3.0f)
                        .apply()
                    // Runs on every change of the current picture: the initial load and each
                    // rotation. For example, after a right turn of a 4000x3000 picture, ratioWidth
                    // becomes 3000 and ratioHeight 4000.
                    ratioViewModel.bitmapImage.observe(this, Observer<Bitmap> {
                        ratioViewModel.getCropRatioItems().value?.let { ratioItems ->
                            cropRatioViewAdapter = CropRatioViewAdapter(
                                ratioItems,
                                ratioClickListener
                            )
                            cropRatioViewAdapter?.notifyDataSetChanged()
                            if (it != null) {
                                // This fixed 312:213 frame is replaced by the picture-shaped frame
                                // from the layout callback below or from rotateBitmap.
                                binding!!.cropView.configureOverlay().setAspectRatio(AspectRatio(312, 213))
                                    .setOverlayColor(Color.argb(180, 0, 0, 0)).apply()
                                isButtonsEnabled?.value = false
                            }
                            binding!!.cropView.configureImage().apply()
                            // These dimensions become the width and height extras for the editor.
                            // SaveAndCropTask starts no crop while either one is null.
                            ratioHeight = it?.height
                            ratioWidth = it?.width
                        }
                    })

                    val cropView = binding!!.cropView
                    // Fit the overlay to the image once the crop view has been measured
                    cropView.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Waits until the view has a real size, then removes itself so the
                            // fitting runs only once.
                            if (cropView.measuredWidth > 0 && cropView.measuredHeight > 0) {
                                cropView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                                try {

                                    // After a 200 ms delay, doAsync goes straight back to
                                    // uiThread, so the fitting runs on the UI thread. Multiplying
                                    // by 5 keeps the shape: 1000x750 gives 5000:3750, and a null
                                    // picture gives a 5:5 square.
                                    Handler().postDelayed({
                                        cropView.doAsync {
                                            uiThread {
                                                binding!!.cropView.configureOverlay()
                                                    .setAspectRatio(
                                                        AspectRatio(
                                                            (ratioViewModel.bitmapImage.value?.width
                                                                ?: 1) * 5,
                                                            (ratioViewModel.bitmapImage.value?.height
                                                                ?: 1) * 5
                                                        )
                                                    ).apply()
                                                binding!!.cropView.configureImage().setImageInitialPosition(
                                                    InitialPosition.CENTER_INSIDE
                                                ).apply()
                                                binding!!.cropView.invalidate()
                                                Handler().postDelayed({
                                                    progress.dismiss()
                                                }, 1000)
                                                isButtonsEnabled?.value = false
                                            }
                                        }

                                    }, 200)
                                } catch (crash: Exception) {
                                    // Only an exception thrown while posting is caught here;
                                    // failures inside the posted block are not.
                                    com.orhanobut.logger.Logger.e(crash, "global layout crash")
                                }
                            }
                        }
                    })
                }
            }
        } else {
            // Used only when there is no path extra. Nothing is loaded if the companion bitmap is
            // null.
            if (bitmap != null) {
                // The companion bitmap is then the working picture: the Original item, the ratio
                // and the frame follow it as they follow a picture read from a file.
                bitmapForReverse = bitmap
                ratioViewModel.bitmapImage.value = bitmap
                ratioViewModel.getCropRatioItems()
                ratioWidth = bitmap!!.width
                ratioHeight = bitmap!!.height
                // The frame takes the picture's shape, scaled by 5, for example 800x600 to
                // 4000:3000.
                binding!!.cropView.configureOverlay().setAspectRatio(AspectRatio(bitmap!!.width * 5, bitmap!!.height * 5)).apply()
                RotateTask(binding!!.cropView).execute(bitmap)
            }
        }

        // Continue disables itself on click. It comes back on after a refused permission or at the
        // end of a RotateTask.
        val onGlobalClickListener = object : CustomOnClickListener() {
            override fun customClick(view: View) {
                when (view.id) {
                    R.id.close_button -> closeButtonAction()
                    R.id.continue_button -> {
                        clickContinue(view)
                        binding!!.continueButton.isEnabled = false
                    }
                }
            }

        }
        binding!!.closeButton.setOnClickListener(onGlobalClickListener)
        binding!!.continueButton.setOnClickListener(onGlobalClickListener)
        binding!!.cropView.configureOverlay()
    }

    /**
     * Back follows the same locked path as the close button.
     */
    override fun onBackPressed() {
        closeButtonAction()
    }

    /**
     * While the lock is on, this re-checks itself every second. Because the observer clears each
     * lock after a second, closing normally happens within about two seconds.
     */
    private fun closeButtonAction() {
        if (isButtonsEnabled?.value == true) {
            exitAndClean()
            val adEventsSettings = BaseApplication.mInstance.cacheManager
                .readObject(clazz = PhotoFontInitResponse::class.java)?.meta?.ad_events_settings
            if (adEventsSettings?.crop_page_click_cross_to_back_photo_selection == true) {
                showInterstitialAd("inAppTransition") {
                    finish()
                }
            } else
                finish()
        } else Handler().postDelayed({
            closeButtonAction()
        }, 1000)
    }

    /**
     * The sizes are set on a separate high-priority thread, and the crop view changes are posted
     * back through a Handler created on the calling main thread. An icon-less ratio gives 0 and 0;
     * any other ratio gives the width and height parts of its AspectRatio.
     */
    private fun configureCropView(ratioModel: CropRatioModel) {
        val handler = Handler()
        Thread(Runnable {
            // A plain ratio (no icon) has no size of its own: 0 hands on the crop's size.
            ratioHeight = if (ratioModel.icon == null) 0 else ratioModel.getAspectRatio().height
            ratioWidth = if (ratioModel.icon == null) 0 else ratioModel.getAspectRatio().width
            handler.post {
                binding!!.cropView.configureOverlay()
                    .setAspectRatio(ratioModel.getAspectRatio()).apply()
                binding!!.cropView.configureImage().setImageInitialPosition(InitialPosition.CENTER_INSIDE)
                    .apply()
                // Locks closing for a second while the new frame settles.
                isButtonsEnabled?.value = false
            }
        }).apply { priority = Thread.MAX_PRIORITY }.start()
    }

    /**
     * On API 28 and lower, Dexter checks WRITE_EXTERNAL_STORAGE before continuing, and newer
     * versions go straight on. A refusal shows a snackbar only when a view was given and
     * re-enables Continue. A rationale request simply continues the request without showing an
     * explanation.
     */
    private fun clickContinue(view: View? = null) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            Dexter.withActivity(this).withPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        continueWithGrant()
                    }
                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        if (view != null) {
                            Snackbar.make(
                                view,
                                Utils.getStaticString("ACCESS_PHOTO_LIBRARY_TITLE")!!,
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                        binding!!.continueButton.isEnabled = true
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permission: PermissionRequest,
                        token: PermissionToken
                    ) {
                        token.continuePermissionRequest()
                    }
                }).check()
        } else {
            continueWithGrant()
        }
    }

    /**
     * The flag is raised before the task starts, so the broadcast that results is acted on in
     * onCropSuccess.
     */
    fun continueWithGrant() {
        isCropRequested = true
        SaveAndCropTask().execute()
    }

    /**
     * Returns a uri for a not-yet-written .png in the app's internal files dir, named by the
     * current milliseconds; the crop writes its output there.
     */
    private fun createNewEmptyFile(): Uri {
        return (Uri.fromFile(
            File(
                application.filesDir,
                System.currentTimeMillis().toString() + ".png"
            )
        ))
    }

    /**
     * Switches a rectangle to an oval and any other shape to a rectangle.
     */
    fun changeCropShape() {
        if (binding!!.cropView.configureOverlay().cropShape !is CropIwaRectShape) {
            binding!!.cropView.configureOverlay().setCropShape(
                CropIwaRectShape(
                    binding!!.cropView.configureOverlay()
                )
            )
                .apply()
        } else {
            binding!!.cropView.configureOverlay().setCropShape(
                CropIwaOvalShape(
                    binding!!.cropView.configureOverlay()
                )
            )
                .apply()
        }
    }

    /**
     * Mirror the image.
     *
     */
    private var isImageReversed: Boolean? = false
    /**
     * The matrix becomes a horizontal flip (x scaled by -1). The task runs inside a post to the
     * crop view, and get() waits on that thread for the flipped picture, which is stored as a
     * copy; onPostExecute still runs afterwards to show it. The mirror keeps the size, so
     * bitmapImage is left unchanged.
     */
    private fun reverseImage() {
        rotatedMatrix.setScale(-1F, 1F)
        isImageReversed = !isImageReversed!!
        bitmapForReverse?.let {
            binding!!.cropView.post {
                bitmapForReverse =
                    RotateTask(binding!!.cropView).execute(it, rotatedMatrix).get()?.copy()
            }
        }
        Utils.freeMemory()
    }

    /**
     * Rotate image -90 degree.
     */
    fun rotateImageLeft() {
        rotateValue = -90f
        rotateBitmap(-90f)
    }

    /**
     * Rotate image 90 degree.
     */
    fun rotateImageRight() {
        rotateValue = 90f
        rotateBitmap(90f)
    }

    /**
     * Rotate image by the given degrees.
     */
    private fun rotateBitmap(degrees: Float) {
        // setRotate replaces any earlier flip or turn in the matrix, and each call applies to the
        // picture already stored. Two right turns therefore give 180 degrees, and an earlier
        // mirror stays in place.
        rotatedMatrix.setRotate(degrees)
        bitmapForReverse?.let {
            // get() blocks the calling thread until the background redraw finishes.
            bitmapForReverse = RotateTask(binding!!.cropView).execute(it, rotatedMatrix).get()?.copy()
            // As for the first picture, the Original item, the ratio and the frame follow the
            // turned picture, whose sides are the old ones swapped.
            ratioViewModel.bitmapImage.value = bitmapForReverse
            // Uses the sides of the picture from before the turn: 4000x3000 becomes
            // AspectRatio(15000, 20000).
            binding!!.cropView.configureOverlay().setAspectRatio(AspectRatio(it.height * 5, it.width * 5)).apply()
        }
        Utils.freeMemory()
    }

    /**
     * The current picture: loaded in onCreate, replaced by each rotate or mirror, saved by
     * SaveAndCropTask, and recycled by exitAndClean.
     */
    var bitmapForReverse: Bitmap? = null
    private val rotatedMatrix = Matrix()

    /**
     * RotateTask calls this with false before a redraw and with true 1.5 s after it.
     */
    private var cropListener: AresGenericInterface<Boolean> = object : AresGenericInterface<Boolean> {
        override fun onAction(obj: Boolean?) {
            if (obj == true) {

            } else {

            }
        }
    }

    /**
     * Create new image file.
     *
     * @return a file created.
     */
    fun createTempFile(): File? {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File = getDir("my_images", Context.MODE_PRIVATE)
        val myDir = File("${storageDir.absolutePath}/Crop")
        if (!myDir.exists())
            myDir.mkdirs()
        var image: File? = null
        try {
            // createTempFile adds a generated part between the prefix and the ".png" suffix, so
            // each call gets a new name. On IOException the method returns null.
            image = File.createTempFile(
                imageFileName,  // prefix
                ".png",  // suffix
                myDir.absoluteFile // directory
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return image
    }

    /**
     * params[0] must be the Bitmap, and params[1] is an optional Matrix. A second argument that is
     * not a Matrix fails the cast in the background.
     */
    inner class RotateTask(private val imgInputView: CropIwaView) : AsyncTask<Any, Float, Bitmap>() {

        private var rootView: BaseLayout? = null

        override fun onPreExecute() {
            cropListener.onAction(false)
            // The root layout lookup only decides whether the progress dialog is shown.
            rootView = imgInputView.rootView?.findViewById<BaseLayout>(R.id.baseLayout)
            if (rootView?.context != null)
                progress.show(WeakReference(this@CropActivityAres))
            // Continue and Close stay disabled from here until 1.5 s after onPostExecute.
            binding!!.continueButton.isEnabled = false
            binding!!.closeButton.isEnabled = false
        }

        override fun doInBackground(vararg params: Any): Bitmap? {

            if (params[0] != null && params[0] is Bitmap) {
                val image = params[0] as Bitmap
                val width = image.width
                val height = image.height

                val matrix = if (params.size > 1) params[1] as Matrix else
                    Matrix()

                // Draws the whole picture through the matrix with filtering on, so rotated and
                // mirrored output is smoothed.
                return Bitmap.createBitmap(image, 0, 0, width, height, matrix, true)
            }
            return null
        }

        override fun onPostExecute(result: Bitmap?) {
            // A null or recycled result leaves the crop view showing what it had.
            if (result != null && !result.isRecycled) {
                imgInputView.setImage(result)
            }
            Handler().postDelayed({
                cropListener.onAction(true)
                binding!!.continueButton.isEnabled = true
                binding!!.closeButton.isEnabled = true
                progress.dismiss()
            }, 1500)
        }
    }

    override fun onAction(response: Any?) {
    }

    /**
     * Holds the activity through a WeakReference and reaches every field through it, so a
     * destroyed activity makes each step do nothing.
     */
    private inner class SaveAndCropTask : AsyncTask<Any?, Float?, CropIwaSaveConfig?>() {
        private val activityReference: WeakReference<CropActivityAres> =
            WeakReference(this@CropActivityAres)
        var firstUri: Uri? = null
        override fun onPreExecute() {
            super.onPreExecute()
            if (activityReference.get() != null) progress.show(WeakReference(this@CropActivityAres))
        }

        override fun doInBackground(vararg params: Any?): CropIwaSaveConfig? {
            activityReference.get()?.bitmapForReverse?.let { bitmapForReverse ->
                firstUri = saveImage(bitmapForReverse)
                // With no ratio size the task returns null, so no crop starts even though the file
                // was written.
                if (activityReference.get()?.ratioWidth != null && activityReference.get()?.ratioHeight != null) {
                    val croppedFileUri = activityReference.get()?.createNewEmptyFile()
                    val saveFormat = CropIwaSaveConfig.Builder(croppedFileUri).setQuality(100)
                    // Whenever a path extra is present, the output format is PNG.
                    activityReference.get()?.intent?.extras?.get("bitmapImagePath")?.let {
                        if (!it.toString().contains(".png") && !it.toString().contains(".PNG")) {
                            saveFormat.setCompressFormat(Bitmap.CompressFormat.PNG)
                        } else {
                            saveFormat.setCompressFormat(Bitmap.CompressFormat.PNG)
                        }
                    }
                    // Returns a PNG save config at quality 100 that targets a new file in the
                    // internal files dir.
                    return saveFormat.build()
                }
            }
            return null
        }

        override fun onPostExecute(result: CropIwaSaveConfig?) {
            super.onPostExecute(result)
            // The crop view is pointed at the saved working file first, so the crop reads the
            // rotated or mirrored image rather than the original. A file that could not be
            // written leaves the view with the working image it shows.
            firstUri?.let {
                activityReference.get()?.binding?.cropView?.setImageUri(it)
            }
            result?.let {
                // The crop's outcome reaches onCropSuccess or onCropFailed through the receiver
                // registered in onResume.
                activityReference.get()?.binding?.cropView?.crop(result)
            }

        }
    }

    /**
     * Always writes to the same name under the app's external files dir, replacing the previous
     * picture. Null is returned when writing failed.
     */
    private fun saveImage(finalBitmap: Bitmap): Uri? {
        val file = File(getExternalFilesDir(null), "Photofont")
        file.mkdirs()
        val myFile = File(file, "Photofont_Working_Picture.png")
        // Deleting first means a stale file is never left in place if compression fails partway.
        if (myFile.exists()) myFile.delete()
        Log.i("LOAD", myFile.name)

        try {
            FileOutputStream(myFile).use { out ->
                if (!finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) return null
                out.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return Uri.fromFile(myFile)
    }

    /**
     * Save the edited image from the main image view.
     *
     * @param inImage new Bitmap.
     * @return Uri for the new Bitmap.
     */
    private fun getImageUri(inContext: Context, inImage: Bitmap, isPNG: Boolean? = null): Uri {
        val bytes = ByteArrayOutputStream()
        isPNG?.let {
            inImage.setHasAlpha(true)
            if (it) {
                inImage.compress(Bitmap.CompressFormat.PNG, 100, bytes)
            } else {
                inImage.compress(Bitmap.CompressFormat.PNG, 100, bytes)
            }
        }
        val path =
            MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    /**
     * The 400 ms delay lets the running finish and handoff go first. Because the companion bitmap
     * is shared by all instances, clearing it here also empties it for the next launch.
     */
    private fun exitAndClean() {
        Handler().postDelayed({
            Utils.makeRecycle(bitmap)
            bitmap = null
            Utils.makeRecycle(bitmapForReverse)
            bitmapForReverse = null
            Utils.freeMemory()
        }, 400)
    }

    override fun onPause() {
        // Closes the progress dialog before the activity leaves the foreground.
        progress.dismiss()
        super.onPause()
    }

    override fun onDestroy() {
        // Drops the receiver registered by the last onResume.
        resultReceiver?.unregister(this)
        resultReceiver = null
        super.onDestroy()
    }

    companion object {
        /**
         * Read in onCreate when there is no path extra. Being static, it outlives each activity
         * until exitAndClean recycles and clears it.
         */
        var bitmap: Bitmap? = null
    }
}
