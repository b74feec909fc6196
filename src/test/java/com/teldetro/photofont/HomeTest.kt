/*
 * Drives the home screen under Robolectric through each way of picking a picture: the device grid,
 * the gallery, the camera, the colour palette, the transparent background and the stock search.
 * Each path must end by starting CropActivityAres with the picture as a file in bitmapImagePath.
 * Device pictures come from DeviceImages, registered under the MediaStore authority after its
 * static file list is set. Stock lists, searches and failures come from StandInServer routes.
 * Tests wait on a resumed fragment and on the next started activity, polling with advanceUntil,
 * and do not assume the work finishes synchronously.
 */
package com.teldetro.photofont

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.karumi.dexter.Dexter
import com.sytafen.design.state.StateView
import com.teldetro.photofont.view.activity.CropActivityAres
import com.teldetro.photofont.view.activity.MainActivityAres
import com.teldetro.photofont.view.activity.OthersActivityAres
import com.teldetro.photofont.view.activity.SplashActivity
import com.teldetro.photofont.view.fragment.ColorsFragment
import com.teldetro.photofont.view.fragment.StockImagesViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import photofont.server.StandInServer
import java.io.File
import java.lang.ref.WeakReference

/**
 * The home screen's pickers, each started as a user starts it, each ending on the crop screen
 * with the chosen picture as a file.
 */
class HomeTest : AppTest() {

    /**
     * Runs before every test so each one starts with no pending Dexter request and with the needed
     * permissions already held.
     */
    @Before
    fun initApp() {
        // Dexter allows one request at a time and keeps it in a static field: one left waiting for
        // its (never started) permission screen by an earlier test would swallow every later one.
        Dexter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Both are granted up front, so the pickers' permission checks pass at once instead of
        // waiting on a permission screen that never appears.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        cacheInit()
    }

    @Test
    fun aTapInTheDeviceGridOpensTheCropScreenWithThatPicture() {
        // Row ids follow list order, so old.png is id 1 and new.png is id 2. The test expects
        // adapter position 1 to show new.png, so red is what the crop screen must receive.
        DeviceImages.files = listOf(png("old.png", Color.BLUE, 40, 30), png("new.png", Color.RED, 40, 30))
        // query and openFile read the companion list each time they are called, so the list only
        // has to be in place before the home screen first queries, which happens at launch.
        Robolectric.setupContentProvider(DeviceImages::class.java, MediaStore.AUTHORITY)
        val main = launch(MainActivityAres::class.java)
        val grid = main.findViewById<RecyclerView>(R.id.newPhotosRecyclerView)
        // A holder for position 1 exists only once the second row is bound and laid out.
        advanceUntil("the grid lists the device's pictures") { grid.findViewHolderForAdapterPosition(1) != null }

        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.card).performClick()
        assertCropOpenedWith(Color.RED)
    }

    @Test
    fun aPictureChosenInTheGalleryOpensTheCropScreen() {
        DeviceImages.files = listOf(png("gallery.png", Color.GREEN, 40, 30))
        Robolectric.setupContentProvider(DeviceImages::class.java, MediaStore.AUTHORITY)
        val main = launch(MainActivityAres::class.java)
        main.findViewById<View>(R.id.albumBtn).performClick()
        idle()

        // Robolectric records the ACTION_PICK started for a result instead of opening a gallery,
        // so the test answers the request itself.
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        // Content id 1 reaches DeviceImages.openFile, which reads files[1 - 1], so the picked file
        // is gallery.png, which is green.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
            Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)))
        assertCropOpenedWith(Color.GREEN)
    }

    @Test
    fun aPhotoTakenWithTheCameraOpensTheCropScreen() {
        val main = launch(MainActivityAres::class.java)
        main.findViewById<View>(R.id.cameraBtn).performClick()
        idle()

        val capture = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The camera app writes its photo through the FileProvider uri it was given.
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Writes a solid yellow 40×30 PNG to the uri the app handed out. The result then carries
        // no data intent, so the app can only find the photo at that uri.
        app.contentResolver.openOutputStream(output)!!.use { solid(Color.YELLOW).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null)
        assertCropOpenedWith(Color.YELLOW)
        // A free user's home closes behind the crop screen.
        assertTrue(main.isFinishing)
    }

    @Test
    fun aTappedColourBecomesA1024PictureOfThatColour() {
        // Tab 1 holds the colour palette.
        val main = openTab(1)
        val colours = list(main, ColorsFragment::class.java, R.id.newPhotosRecyclerView)
        // The sixth colour of the palette, #F44336.
        advanceUntil("the palette is shown") { colours.findViewHolderForAdapterPosition(5) != null }
        colours.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<View>(R.id.ratioButton).performClick()

        val crop = assertCropOpenedWith(Color.parseColor("#F44336"))
        // The colour picture is 1024 pixels wide, unlike the 40×30 pictures used by the other
        // pickers. Only its width is checked.
        assertEquals(1024, BitmapFactory.decodeFile(crop.getStringExtra("bitmapImagePath")).width)
    }

    @Test
    fun onlyTheEditorsChangeOfBackgroundReachesTheCropScreenAsSuch() {
        // As ChooseBackgroundFragment opens the home screen for a new background: the transparent one.
        val change = transparentBackgroundFrom(Intent().putExtra("changeOnlyBackground", true).putExtra("selectTabSectionId", 1))
        // The flag given to the home screen is passed on to the crop screen.
        assertTrue(change.getBooleanExtra("changeOnlyBackground", false))
        // Tapping transparent also stores this flag in the cache manager, with false as the
        // default when it is absent.
        assertTrue(BaseApplication.mInstance.cacheManager.read("isBackgroundTransparent", false))
        // The next home screen, opened as the free user's home opens it, starts a new picture.
        val fresh = transparentBackgroundFrom(Intent().putExtra("selectTabSectionId", 1))
        assertFalse(fresh.getBooleanExtra("changeOnlyBackground", false))
    }

    @Test
    fun aStockSearchShowsOnlyMatchingPicturesAndATapDownloadsOne() {
        // Tab 2 holds the stock pictures.
        val main = openTab(2)
        val stock = list(main, StockImagesViewFragment::class.java, R.id.dataRecyclerView)
        // With no search, the server answers with six stock items.
        advanceUntil("the stock list is shown") { stock.adapter?.itemCount == 6 }

        val search = main.findViewById<EditText>(R.id.searchStock)
        search.setText("nature")
        // Runs the search as the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        advanceUntil("the search results are shown") { stock.adapter?.itemCount == 3 }

        // mountain, forest, flowers: the three pictures tagged "nature", in the server's order.
        advanceUntil("the results are laid out") { stock.findViewHolderForAdapterPosition(1) != null }
        stock.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ratioButton).performClick()
        val crop = waitForCrop()
        // On this path bitmapImagePath holds a File, not a String path, so it is read with
        // getSerializableExtra.
        val file = crop.getSerializableExtra("bitmapImagePath") as File
        // The download lands in the app's external files dir, named after the picture.
        assertEquals(File(app.getExternalFilesDir(null), "forest.png"), file)
        // The same byte count as the server's file shows the whole file arrived.
        assertEquals(File("stubs/server/data/files/stock/forest.png").length(), file.length())

        // Clearing the search brings back the six unfiltered items.
        main.findViewById<View>(R.id.clearButton).performClick()
        advanceUntil("the whole list is back") { stock.adapter?.itemCount == 6 }
    }

    @Test
    fun aSearchResultWithoutSourceIsLeftOutAndATapOnOneThatCannotDownloadEndsTheProgress() {
        val main = openTab(2)
        val stock = list(main, StockImagesViewFragment::class.java, R.id.dataRecyclerView)
        advanceUntil("the stock list is shown") { stock.adapter?.itemCount == 6 }
        // This overrides the search answer. The first entry has no source and must be dropped. The
        // second has a source with no scheme.
        StandInServer.answerRoute("search_pictures", """{"data": [{"thumbnail": "stock/city.png"},
            {"thumbnail": "stock/beach.png", "source": "www.example.com/beach.png"}]}""")

        val search = main.findViewById<EditText>(R.id.searchStock)
        search.setText("beach")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        advanceUntil("the result with a source is shown") { stock.adapter?.itemCount == 1 }
        advanceUntil("the result is laid out") { stock.findViewHolderForAdapterPosition(0) != null }
        // Its address has no scheme, so no download starts.
        stock.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ratioButton).performClick()
        idle()
        // The progress dialog shown by the tap must be closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theDevicePhotosTabIsLetGoOnceAnotherTabReplacesIt() {
        val main = launch(MainActivityAres::class.java)
        // The WeakReference lets the test watch for the fragment being collected without itself
        // keeping the fragment alive.
        val photos = WeakReference(main.supportFragmentManager.findFragmentById(R.id.fragmentContainer))
        main.findViewById<TabLayout>(R.id.navigationView).getTabAt(1)!!.select()
        list(main, ColorsFragment::class.java, R.id.newPhotosRecyclerView)
        // The GC runs on every poll, so the condition turns true only once nothing else holds the
        // fragment.
        advanceUntil("the photos tab is collected") { System.gc(); photos.get() == null }
    }

    @Test
    fun aFailedStockRequestShowsTheStatePageWhoseRetryLoadsTheList() {
        // The first load of the stock list fails.
        StandInServer.failRoute("background_templates")
        val main = openTab(2)
        val stock = list(main, StockImagesViewFragment::class.java, R.id.dataRecyclerView)
        val statePage = main.findViewById<StateView>(R.id.state_page)
        // The retry control may appear after the state page becomes visible, so the test waits for
        // both.
        advanceUntil("the state page is shown") { statePage.visibility == View.VISIBLE && retry(statePage) != null }

        // Clears the failure so the retry succeeds.
        StandInServer.reset()
        retry(statePage)!!.performClick()
        // The list must be full and the state page hidden before the test ends.
        advanceUntil("the list is loaded") { stock.adapter?.itemCount == 6 && statePage.visibility == View.GONE }
    }

    @Test
    fun theMenuOpensTheSettingsAndALanguageChangeRestartsTheApp() {
        val main = launch(MainActivityAres::class.java)
        main.findViewById<View>(R.id.menu).performClick()
        val others = shadowOf(main).nextStartedActivityForResult
        assertEquals(OthersActivityAres::class.java.name, others.intent.component!!.className)
        // 111 is the request code the home screen uses for the settings screen.
        assertEquals(111, others.requestCode)

        // A result with didLanguageChanged set makes the home screen restart from SplashActivity
        // and finish itself.
        shadowOf(main).receiveResult(others.intent, Activity.RESULT_OK, Intent().putExtra("didLanguageChanged", true))
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    /** Opens the home screen on tab [index], as the free user's home (FirstNativeAdActivityAres) does. */
    private fun openTab(index: Int) = launch(MainActivityAres::class.java, Intent().putExtra("selectTabSectionId", index))

    /** Waits until the home screen shows [page]; returns its list. */
    private fun list(main: MainActivityAres, page: Class<out Fragment>, list: Int): RecyclerView {
        // Set inside the lambda, so the fragment that passed the check is the one returned.
        var shown: Fragment? = null
        advanceUntil("${page.simpleName} is shown") {
            shown = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
            // The fragment must be both the right class and resumed, so one still partway through
            // its transaction is not returned.
            page.isInstance(shown) && shown!!.isResumed
        }
        return shown!!.requireView().findViewById(list)
    }

    /**
     * Launches home with the given intent, waits for the colour page, taps transparent and returns
     * the crop screen's intent.
     */
    private fun transparentBackgroundFrom(home: Intent): Intent {
        val main = launch(MainActivityAres::class.java, home)
        list(main, ColorsFragment::class.java, R.id.newPhotosRecyclerView)
        main.findViewById<View>(R.id.transparentBtn).performClick()
        return waitForCrop()
    }

    private fun waitForCrop(): Intent {
        var started: Intent? = null
        // nextStartedActivity removes the entry it returns, so each started activity is seen only
        // once. That is why assertions run on the stored intent.
        advanceUntil("the crop screen is started") { started = shadowOf(app).nextStartedActivity; started != null }
        assertEquals(CropActivityAres::class.java.name, started!!.component!!.className)
        return started!!
    }

    /** Checks that the crop screen was started with a picture file of [colour]; returns its intent. */
    private fun assertCropOpenedWith(colour: Int): Intent {
        val crop = waitForCrop()
        // Reading the extra through get(...).toString() accepts both a String path and a File, the
        // two forms the pickers store.
        val path = crop.extras!!.get("bitmapImagePath").toString()
        // Pixel (3, 3) lies inside both the 40×30 pictures and the 1024-wide one, away from the
        // edges.
        assertEquals(colour, BitmapFactory.decodeFile(path).getPixel(3, 3))
        return crop
    }

    private fun solid(colour: Int) = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }

}

/** The device's media store as the grid and the gallery read it: image rows (in the given order) and their files. */
class DeviceImages : ContentProvider() {
    /**
     * Kept static so the test can fill it before Robolectric creates the provider. It stays set
     * across tests until it is replaced.
     */
    companion object {
        var files: List<File> = emptyList()
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
        // With a null projection, only the id and display name columns are returned.
        val columns = projection ?: arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME)
        return MatrixCursor(columns).apply {
            // For files [old.png, new.png] the rows are (1, old.png) and (2, new.png). Every
            // column other than _ID gets the file name.
            files.forEachIndexed { i, file ->
                addRow(columns.map { if (it == MediaStore.Images.Media._ID) i + 1L else file.name })
            }
        }
    }

    /**
     * Ignores the mode and always opens read-only. An id of 0, or one above the list size, falls
     * outside the list and throws.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.MODE_READ_ONLY)

    /**
     * Every uri reports PNG.
     */
    override fun getType(uri: Uri): String = "image/png"
    /**
     * The provider is read-only: inserts return null, and deletes and updates change no rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
