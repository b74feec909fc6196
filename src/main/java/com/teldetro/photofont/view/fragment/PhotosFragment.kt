/*
 * Shows the device's images in a three-column grid and sends a photo picked from that grid, the
 * system gallery or the camera on to CropActivityAres. Each source is gated by a Dexter permission
 * check: read storage for the grid and the gallery, and camera (plus write storage up to API 28)
 * for capture. The gallery and camera answer through onActivityResult, keyed by TAKE_PICTURE and
 * RESULT_LOAD_IMAGE. The change-only-background flag comes from the host intent and RxBus events,
 * and it decides both the crop extra and whether the host activity finishes. photoFile and
 * capturedImageUri sit in the companion object, so every instance shares them.
 */
package com.teldetro.photofont.view.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.FragmentPhotosBinding
import com.teldetro.photofont.helper.AresGenericInterface
import com.teldetro.photofont.helper.Communication
import com.teldetro.photofont.helper.CustomOnClickListener
import com.teldetro.photofont.helper.FirebaseHelper
import com.teldetro.photofont.helper.Logger
import com.teldetro.photofont.helper.RxBus
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.helper.safelyDispose
import com.teldetro.photofont.view.activity.CropActivityAres
import com.teldetro.photofont.view.adapter.ImageStorageAdapter
import com.teldetro.photofont.viewmodel.PhotosViewModelAres
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Passed to ImageStorageAdapter as its AresGenericInterface<File> callback, so a grid pick comes
 * back through onAction.
 */
class PhotosFragment : BaseFragment(), AresGenericInterface<File> {
    /**
     * Kept across view recreation; onCreateView inflates it only while it is null and otherwise
     * returns the same root view.
     */
    private var binding: FragmentPhotosBinding? = null
    private val photosViewModel: PhotosViewModelAres by inject { parametersOf() }
    private var adapter: ImageStorageAdapter? = null
    /**
     * Set only when onCreateView reuses the binding, so that onViewCreated skips its one-time
     * setup (flag reading, RxBus subscription, layout manager, permission check) on later view
     * creations.
     */
    private var isFragmentCreated: Boolean = false
    /**
     * Read by onActivityResult, while onAction reads photosViewModel.changedOnlyBackground
     * instead; the two flags can differ after an RxBus event.
     */
    private var changeOnlyBackground: Boolean = false
    private var listenChangeOnlyBackground: Disposable? = null

    override fun onAction(data: File?) {
        // Undoes the disable that the album click applies.
        binding!!.albumBtn.isEnabled = true
        val intent = Intent(context, CropActivityAres::class.java)
        // File travels as a Serializable extra under the same key that onActivityResult fills with
        // a String path.
        intent.putExtra("bitmapImagePath", data?.absoluteFile)

        // In background-only mode the host activity finishes after launching the crop screen, so
        // back does not return here.
        if (photosViewModel.changedOnlyBackground) {
            context?.startActivity(intent.putExtra("changeOnlyBackground", true))
            activity?.finish()
        } else
            context?.startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The first call inflates and wires the click listeners; later calls reuse the existing
        // views.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photos, container, false)
            Utils.isNetworkAvailable()
            binding?.photosViewModel = photosViewModel

            binding!!.albumBtn.setOnClickListener(onClickListener)
            binding!!.cameraBtn.setOnClickListener(onClickListener)
            binding!!.permissionButton.setOnClickListener(onClickListener)
        } else {
            isFragmentCreated = true
            EventBus.getDefault().isRegistered(this)
        }

        return binding!!.root

    }

    /**
     * Asks for read storage before opening the gallery. On grant it hides the permission overlay,
     * launches ACTION_PICK and reloads the grid. On denial it undoes the album click: it dismisses
     * the progress dialog, re-enables the button and shows the overlay again.
     */
    private fun getImageGallery() {
        Dexter.withActivity(activity)
            .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    binding?.permissionBackground?.visibility = View.GONE
                    binding?.permissionButton?.visibility = View.GONE
                    val galleryIntent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    // If no app handles ACTION_PICK, the error is only logged and the grid is
                    // still refreshed.
                    try {
                        startActivityForResult(galleryIntent, RESULT_LOAD_IMAGE)
                    } catch (ex: Exception) {
                        Logger.log(ex.localizedMessage)
                    }
                    getImageDetail()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    progress.dismiss()
                    // The view is null once the view is destroyed, and Snackbar needs one to
                    // anchor to.
                    if (view != null)
                        Snackbar.make(
                            view!!,
                            Utils.getStaticString("ACCESS_PHOTO_LIBRARY_TITLE")!!,
                            Snackbar.LENGTH_LONG
                        ).show()
                    binding!!.albumBtn.isEnabled = true
                    binding?.permissionBackground?.visibility = View.VISIBLE
                    binding?.permissionButton?.visibility = View.VISIBLE
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest,
                    token: PermissionToken
                ) {
                    // Continues without a custom rationale, so the system dialog is shown.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isFragmentCreated)
            return
        // Only a true extra changes the flags; a missing or false extra leaves the earlier values.
        activity?.intent?.apply {
            if (getBooleanExtra("changeOnlyBackground", false)) {
                changeOnlyBackground = true
                photosViewModel.changedOnlyBackground = true
            }
        }
        activity?.intent?.apply {
            // Lets the host open straight into the camera flow.
            if (getBooleanExtra("openCamera", false)) {
                permissionCamera()
            }
        }


        // Only the local flag is updated from HashMap events that contain "changeOnlyBackground";
        // photosViewModel.changedOnlyBackground keeps its value. Disposed in onDestroy.
        listenChangeOnlyBackground = RxBus.listen(HashMap::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.containsKey("changeOnlyBackground")) {
                    changeOnlyBackground = it["changeOnlyBackground"] as Boolean
                }
            }
        val layoutManager = GridLayoutManager(activity, 3)
        binding!!.newPhotosRecyclerView.layoutManager = layoutManager

        checkPermission()


    }

    /**
     * Runs on first view creation and from the permission button. Grant loads the grid and hides
     * the overlay; denial only shows the overlay and, unlike getImageGallery, leaves the progress
     * dialog and album button untouched.
     */
    private fun checkPermission() {
        Dexter.withActivity(activity)
            .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    getImageDetail()
                    binding?.permissionBackground?.visibility = View.GONE
                    binding?.permissionButton?.visibility = View.GONE

                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    binding?.permissionBackground?.visibility = View.VISIBLE
                    binding?.permissionButton?.visibility = View.VISIBLE
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest,
                    token: PermissionToken
                ) {
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Capture starts only when every requested permission is granted; if any is denied, nothing
     * happens and the overlay keeps its state.
     */
    private fun permissionCamera() {
        // Up to API 28 the camera output file also needs write access to external storage
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
            Dexter.withActivity(activity)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(object : MultiplePermissionsListener {

                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        if (report.areAllPermissionsGranted()) {
                            binding?.permissionBackground?.visibility = View.GONE
                            binding?.permissionButton?.visibility = View.GONE
                            dispatchTakePictureIntent()
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: List<PermissionRequest>,
                        token: PermissionToken
                    ) {
                        token.continuePermissionRequest()

                    }
                }).check()
        } else {
            Dexter.withActivity(activity)
                .withPermissions(Manifest.permission.CAMERA)
                .withListener(object : MultiplePermissionsListener {

                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        if (report.areAllPermissionsGranted()) {
                            binding?.permissionBackground?.visibility = View.GONE
                            binding?.permissionButton?.visibility = View.GONE
                            dispatchTakePictureIntent()
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: List<PermissionRequest>,
                        token: PermissionToken
                    ) {
                        token.continuePermissionRequest()

                    }
                }).check()
        }
    }

    /**
     * Creates an empty target file under the app's external files dir, wraps it in a Uri the
     * camera app can write to, and starts capture with TAKE_PICTURE.
     */
    private fun dispatchTakePictureIntent() {
        val calendar = Calendar.getInstance()
        val path = "${context?.getExternalFilesDir(null)}"
        // Create the File where the photo should go
        val folder = File(path, "Photofont")
        if (!folder.exists()) {
            folder.mkdirs()
        }
        // Named by the current millisecond count, so captures normally get distinct files.
        photoFile = File(folder, "${calendar.timeInMillis}.png")

        // An existing file of that name is deleted and recreated so the camera writes into an
        // empty file; IOExceptions are only printed.
        if (!photoFile!!.exists()) {
            try {
                photoFile!!.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        } else {
            photoFile!!.delete()
            try {
                photoFile!!.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        photoFile?.run {
            activity?.apply {
                // FileProvider uses the package name as its authority. Any failure, such as a path
                // outside the provider's configured roots, falls back to a plain file Uri.
                capturedImageUri = try {
                    FileProvider.getUriForFile(
                        this,
                        BaseApplication.mInstance.applicationContext.packageName,
                        photoFile!!
                    )
                } catch (e: Exception) {
                    Uri.fromFile(photoFile)
                }
            }

        }
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With EXTRA_OUTPUT set, the camera writes the image to the Uri, and the result is then
        // read from photoFile rather than from the returned intent.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
        startActivityForResult(takePictureIntent, TAKE_PICTURE)


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Re-enabled for every request code and result.
        binding?.albumBtn?.isEnabled = true

        when (requestCode) {
            TAKE_PICTURE -> {
                // A new photo is in storage, so the grid is reloaded before the crop screen opens.
                // The host finishes in background-only mode or for free users.
                if (resultCode == Activity.RESULT_OK) {
                    getImageDetail()
                    val intent = Intent(activity, CropActivityAres::class.java)
                    intent.putExtra("bitmapImagePath", photoFile?.path)
                    intent.putExtra("changeOnlyBackground", changeOnlyBackground)
                    startActivity(intent)
                    if (changeOnlyBackground || Utils.isFreeUser())
                        activity?.finish()
                } else {
                    // On cancel, the empty file created before capture is removed and the grid
                    // reloaded so it disappears from the list.
                    photoFile.apply {
                        this?.let {
                            if (it.exists()) {
                                it.delete()
                                getImageDetail()
                            }
                        }
                    }
                    if (changeOnlyBackground || Utils.isFreeUser())
                        activity?.onBackPressed()

                }
            }
            RESULT_LOAD_IMAGE -> {
                // A cancelled pick or missing data falls to the else branch, which undoes the
                // album click's progress dialog and disable.
                if (resultCode == Activity.RESULT_OK && null != data) {
                    val selectedImage = data.data

                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P) {
                        // Copy the picked image into app storage, since its file path is not accessible
                        val copiedFile = File(context?.getExternalFilesDir(null), "file")
                        val inputStream = context?.contentResolver?.openInputStream(Uri.parse("${selectedImage}"))
                        inputStream.use { input ->
                            FileOutputStream(copiedFile).use { fileOut -> input?.copyTo(fileOut) }
                        }

                        onAction(copiedFile)
                    } else {
                        // Older releases expose a direct file path through the DATA column, so no
                        // copy is needed.
                        val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                        val cursor =
                            activity?.contentResolver?.query(selectedImage!!, filePathColumn, null, null, null)
                        cursor!!.moveToFirst()
                        val columnIndex = cursor.getColumnIndex(filePathColumn[0])

                        var picturePath: String? = ""

                        // If reading fails, the path stays empty and the early return below is
                        // taken.
                        try {
                            picturePath = cursor.getString(columnIndex)
                        } catch (ex: Exception) {

                        }

                        cursor.close()
                        // Without the DATA column there is no path to crop; the album can be
                        // tried again.
                        if (picturePath.isNullOrEmpty()) {
                            binding!!.albumBtn.isEnabled = true
                            return
                        }
                        val intent = Intent(activity, CropActivityAres::class.java)
                        intent.putExtra("bitmapImagePath", picturePath)
                        intent.putExtra("changeOnlyBackground", changeOnlyBackground)
                        startActivity(intent)


                        if (changeOnlyBackground || Utils.isFreeUser())
                            activity?.finish()
                    }
                } else {
                    progress.dismiss()
                    binding!!.albumBtn.isEnabled = true
                }
            }
        }
    }

    /**
     * Rebuilds the adapter from a full image scan on each call; a null list leaves the current
     * adapter in place.
     */
    private fun getImageDetail() {
        activity?.let {
            val list = Utils.getAllImages(it)
            if (list != null) {
                adapter = ImageStorageAdapter(list, this)
                binding?.newPhotosRecyclerView?.setHasFixedSize(true)
                // The cache holds one view per 20 images: 100 images give 5, and fewer than 20
                // give 0.
                binding?.newPhotosRecyclerView?.setItemViewCacheSize(list.size / 20)
                binding?.newPhotosRecyclerView?.adapter = adapter
            }
        }

    }



    /**
     * Album: shows progress through a weak reference to the context and disables the button until
     * a result or a denial re-enables it. Permission button: re-runs the storage check. Camera:
     * starts the camera permission flow.
     */
    private val onClickListener = object : CustomOnClickListener() {
        override fun customClick(v: View) {
            when (v.id) {
                R.id.albumBtn -> {
                    context?.let {
                        progress.show(WeakReference(it))
                    }
                    v.isEnabled = false
                    getImageGallery()
                }
                R.id.permission_button -> checkPermission()
                R.id.cameraBtn -> permissionCamera()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        context?.let {
            // Reports this fragment's class name as the current screen through FirebaseHelper.
            FirebaseHelper.instance?.setCurrentScreen(
                this,
                it,
                PhotosFragment::class.java.simpleName
            )
        }
    }

    override fun onPause() {
        // Leaving the fragment, for example when the gallery opens, should not leave the progress
        // dialog showing.
        progress.dismiss()
        super.onPause()
    }

    override fun onDestroy() {
        listenChangeOnlyBackground?.safelyDispose()
        super.onDestroy()
    }

    /**
     * No exit animation here; the listener is not invoked.
     */
    override fun exitAnim(listener: Communication.CountDownTimerListener?) {}

    companion object {
        /**
         * Request codes that tell the camera and gallery results apart in onActivityResult.
         */
        const val TAKE_PICTURE = 1
        const val RESULT_LOAD_IMAGE = 2
        /**
         * Stored statically so it is still set when the camera result arrives, even in a new
         * fragment instance.
         */
        private var photoFile: File? = null
        /**
         * The output Uri passed to the camera, visible across the module.
         */
        internal var capturedImageUri: Uri? = null
    }
}
