/*
 * Opens CropActivityAres through AppTest with the extras the pickers send, applies turns,
 * mirroring and ratio choices, and checks what continue hands on. That is either the editor
 * intent's size, transparency flag and saved file, or the map published on RxBus when only the
 * background changes. The helpers keep a fixed order. open writes the transparency flag to the
 * cache before launch and waits for the overlay to fit the picture, tapRatio waits for the new
 * ratio, and continueCrop waits for continue to be enabled, clicks it, then waits for the screen
 * to finish. Corner colours are sampled two pixels in from each edge.
 */
package com.teldetro.photofont

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.steelkiwi.cropiwa.image.CropIwaResultReceiver
import com.teldetro.photofont.view.activity.CropActivityAres
import com.teldetro.photofont.view.activity.EditActivityAres
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.R
import com.teldetro.photofont.helper.RxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The crop screen as the pickers open it: a 200×100 picture whose quarters are red, green (top)
 * and blue, yellow (bottom), so a rotation or a mirror shows in the corners of the saved crop.
 */
class CropTest : AppTest() {

    @Test
    fun rotatedAndCroppedSquareOpensTheEditor() {
        // The picture goes in here as a File, which is Serializable, while the transparent test
        // passes its path as a String, so the two tests between them cover both forms of the
        // extra.
        val crop = open(Intent().putExtra("bitmapImagePath", picture()))
        crop.findViewById<View>(R.id.rotate_right_button).performClick()
        // The social-media preset, 800×800, after the original and the twelve fixed ratios.
        tapRatio(crop, 13, 800)
        continueCrop(crop)

        val editor = shadowOf(app).nextStartedActivity
        assertEquals(EditActivityAres::class.java.name, editor.component!!.className)
        // The extras carry the preset's export size of 800×800, while the saved file checked below
        // keeps the crop's own 100×100 pixels.
        assertEquals(800, editor.getIntExtra("width", 0))
        assertEquals(800, editor.getIntExtra("height", 0))
        // The default is true, so this fails if the extra is missing as well as if it is set.
        assertFalse(editor.getBooleanExtra("transparent", true))
        // Turned right: the left column (red over blue) became the top row (blue, red); the
        // square is the middle of the 100×200 picture.
        assertCorners(BitmapFactory.decodeFile(editor.getParcelableExtra<Uri>("uri")!!.path), 100, 100, Color.BLUE, Color.RED, Color.YELLOW, Color.GREEN)
        assertTrue(crop.isFinishing)
    }

    @Test
    fun aTransparentBackgroundCannotBeTurnedAndReachesTheEditorAsTransparent() {
        // ColorsFragment's transparent button sets the flag and sends the path as a String.
        val crop = open(Intent().putExtra("bitmapImagePath", picture().path), transparent = true)
        // All three turning buttons must be disabled while the transparency flag written by open
        // is set.
        for (id in listOf(R.id.rotate_left_button, R.id.rotate_right_button, R.id.reverse_button)) {
            assertFalse(crop.findViewById<View>(id).isEnabled)
        }
        continueCrop(crop)
        // The default is false, so only an explicit true passes.
        assertTrue(shadowOf(app).nextStartedActivity.getBooleanExtra("transparent", false))
    }

    @Test
    fun mirroredNewBackgroundGoesBackToTheOpenEditor() {
        // This collects every HashMap published on RxBus during the test, and the finally block
        // disposes it even when an assertion fails.
        val published = mutableListOf<HashMap<*, *>>()
        val subscription = RxBus.listen(HashMap::class.java).subscribe { published += it }
        try {
            // With changeOnlyBackground set, continue publishes the crop on the bus instead of
            // starting the editor, which the next assertions check.
            val crop = open(Intent().putExtra("bitmapImagePath", picture()).putExtra("changeOnlyBackground", true))
            crop.findViewById<View>(R.id.reverse_button).performClick()
            continueCrop(crop)

            assertNull(shadowOf(app).nextStartedActivity)
            // The original ratio keeps the whole picture, mirrored.
            assertCorners(BitmapFactory.decodeFile((published.single()["uri"] as Uri).path), 200, 100, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE)
            assertTrue(crop.isFinishing)
        } finally {
            subscription.dispose()
        }
    }

    @Test
    fun aPlainRatioIsExportedAtTheSizeOfTheCrop() {
        // open waits for the overlay ratio's width to equal five times its width argument, so the
        // 1024-wide picture needs 1024 passed here.
        val crop = open(Intent().putExtra("bitmapImagePath", png("red.png", Color.RED, 1024, 1024).path), 1024)
        tapRatio(crop, 11, 3) // 3:4
        continueCrop(crop)
        // A 3:4 crop of the 1024×1024 picture keeps the full height, so the width is 1024 × 3 / 4
        // = 768.
        assertCorners(export(follow() as EditActivityAres, Color.RED), 768, 1024, Color.RED, Color.RED, Color.RED, Color.RED)
    }

    @Test
    fun aTurnedPictureIsCroppedAndExportedWhole() {
        val crop = open(Intent().putExtra("bitmapImagePath", picture()))
        crop.findViewById<View>(R.id.rotate_right_button).performClick()
        continueCrop(crop)
        // With no ratio chosen, the whole turned 100×200 picture is kept. export waits until the
        // editor shows blue at the top left, the turned picture's first quarter, before it shares.
        assertCorners(export(follow() as EditActivityAres, Color.BLUE), 100, 200, Color.BLUE, Color.RED, Color.YELLOW, Color.GREEN)
    }

    @Test
    fun aNewBackgroundOfAnotherShapeIsExportedAtItsOwnSize() {
        // The first crop of a red square opens the editor, and the second crop below then changes
        // that editor's background.
        continueCrop(open(Intent().putExtra("bitmapImagePath", png("red.png", Color.RED, 1024, 1024).path), 1024))
        val editor = follow() as EditActivityAres
        val green = png("green.png", Color.GREEN, 1024, 1024).path
        val crop = open(Intent().putExtra("bitmapImagePath", green).putExtra("changeOnlyBackground", true), 1024)
        // tapRatio waits until the overlay ratio's width is 16.
        tapRatio(crop, 6, 16) // 16:9
        continueCrop(crop)
        // The export takes the new background's shape: 16:9 at 1024 wide is 1024 × 9 / 16 = 576
        // high.
        assertCorners(export(editor, Color.GREEN), 1024, 576, Color.GREEN, Color.GREEN, Color.GREEN, Color.GREEN)
    }

    @Test
    fun closeReturnsWithoutAnEditor() {
        val crop = open(Intent().putExtra("bitmapImagePath", picture()))
        crop.findViewById<View>(R.id.close_button).performClick()
        // advanceUntil lets the clock run as well as the looper, so a finish posted with a delay
        // is still reached.
        advanceUntil("the screen closes") { crop.isFinishing }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aScreenOpenedOfflineOffersTheRatios() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The current network is kept so that it can be restored once the screen has opened
        // offline.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val crop = open(Intent().putExtra("bitmapImagePath", picture()))
        tapRatio(crop, 13, 800)
        // Continue waits for the network.
        shadowOf(connectivity).setActiveNetworkInfo(network)
        continueCrop(crop)
        // The 800 width shows that the preset chosen while offline was kept through the wait for
        // the network.
        assertEquals(800, shadowOf(app).nextStartedActivity.getIntExtra("width", 0))
    }

    @Test
    fun aPictureHandedOverWithoutAFileIsCroppedWhole() {
        // The picture in the screen's shared bitmap, and no file named.
        CropActivityAres.bitmap = BitmapFactory.decodeFile(picture().path)
        // This launches directly, skipping open's cache write and its overlay wait, because open
        // expects a file-backed picture width; continueCrop still waits for continue to be
        // enabled.
        val crop = launch(CropActivityAres::class.java, Intent())
        continueCrop(crop)
        val editor = shadowOf(app).nextStartedActivity
        // With no ratio chosen, the whole 200×100 picture goes on unturned, so its corners are the
        // picture's own quarters.
        assertEquals(200, editor.getIntExtra("width", 0))
        assertEquals(100, editor.getIntExtra("height", 0))
        assertCorners(BitmapFactory.decodeFile(editor.getParcelableExtra<Uri>("uri")!!.path), 200, 100, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW)
    }

    @Test
    fun aCropFailureWithoutAMessageLeavesTheScreen() {
        val crop = open(Intent().putExtra("bitmapImagePath", picture()))
        // A failed crop as the crop view reports it, with an exception that has no message.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("com.steelkiwi.cropiwa.CROP_RESULT").putExtra("error", RuntimeException()))
        // The screen must finish even with a null message; if it waits instead, advanceUntil fails
        // at its timeout.
        advanceUntil("the screen closes") { crop.isFinishing }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aScreenPausedAndResumedWaitsForItsCropOnceAndNoLongerOnceClosed() {
        // The crop results' receivers registered in the app, each holding its screen.
        val receivers = { (LocalBroadcastManager::class.java.getDeclaredField("mReceivers").apply { isAccessible = true }
            .get(LocalBroadcastManager.getInstance(app)) as Map<*, *>).keys.count { it is CropIwaResultReceiver } }
        // The count is taken before launch because receivers from other screens may already be
        // registered.
        val before = receivers()
        // This is built here instead of through launch, which returns only the activity, because
        // the test needs the controller to pause, resume and destroy the screen itself.
        val crop = Robolectric.buildActivity(CropActivityAres::class.java, Intent(app, CropActivityAres::class.java).putExtra("bitmapImagePath", picture())).setup()
        repeat(2) { crop.pause().resume() }
        // Two pause and resume cycles must not register the receiver again, so the count stays
        // exactly one above the start.
        assertEquals(before + 1, receivers())
        crop.pause().stop().destroy()
        // Destroying the screen must unregister its receiver and bring the count back to where it
        // began.
        assertEquals(before, receivers())
    }

    private fun picture(): File {
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        for (x in 0 until 200) for (y in 0 until 100) {
            bitmap.setPixel(x, y, if (y < 50) (if (x < 100) Color.RED else Color.GREEN)
                else (if (x < 100) Color.BLUE else Color.YELLOW))
        }
        val file = File(app.getExternalFilesDir(null), "picture.png")
        // PNG is lossless, so the quarter colours read back exactly; each call overwrites the same
        // picture.png in the external files folder.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Opens the crop screen with the transparency flag as the pickers' screen leaves it. */
    private fun open(intent: Intent, width: Int = 200, transparent: Boolean = false): CropActivityAres {
        // The flag is written before launch, so the transparent test finds the turning buttons
        // already disabled once the screen is up.
        BaseApplication.mInstance.cacheManager.write("isBackgroundTransparent", transparent)
        val crop = launch(CropActivityAres::class.java, intent)
        // The crop area is fitted to the picture once the view is measured.
        advanceUntil("the crop area fits the picture") {
            // For the default 200-wide picture this waits for an overlay ratio width of 200 × 5 =
            // 1000, and the continue check means the screen is ready to crop.
            crop.binding.cropView.configureOverlay().aspectRatio.width == width * 5 &&
                    crop.findViewById<View>(R.id.continue_button).isEnabled
        }
        return crop
    }

    private fun tapRatio(crop: CropActivityAres, position: Int, width: Int) {
        val ratios = crop.findViewById<RecyclerView>(R.id.bottomBarRecyclerView)
        // The ratio row may be off screen, so scrolling and idling lay it out and give it a view
        // holder; the !! fails the test if it still has none.
        ratios.scrollToPosition(position)
        idle()
        ratios.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // width is the ratio's first term, for example 3 for 3:4 or 800 for the 800×800 preset.
        advanceUntil("the ratio is applied") { crop.binding.cropView.configureOverlay().aspectRatio.width == width }
    }

    private fun continueCrop(crop: CropActivityAres) {
        // Continue can still be disabled right after a turn or a ratio change, so the click waits
        // for it.
        advanceUntil("continue is enabled") { crop.findViewById<View>(R.id.continue_button).isEnabled }
        crop.findViewById<View>(R.id.continue_button).performClick()
        // The screen finishing is the sign that the crop was handed on, whether to the editor or
        // to the bus.
        advanceUntil("the crop is handed on") { crop.isFinishing }
    }

    /** The picture the editor writes through its share button, once it shows [topLeft] there. */
    private fun export(editor: EditActivityAres, topLeft: Int): Bitmap {
        // The editor loads the picture asynchronously; in the new-background test it still shows
        // red until the green crop arrives, so sharing earlier would export the wrong picture.
        advanceUntil("the picture shown") { (editor.binding.baseImage.drawable as? BitmapDrawable)?.bitmap?.getPixel(2, 2) == topLeft }
        editor.binding.shareButton.performClick()
        // Share starts the share screen with the written file's path in photoFile.
        return BitmapFactory.decodeFile(shadowOf(app).nextStartedActivity.getStringExtra("photoFile"))
    }

    private fun assertCorners(saved: Bitmap, width: Int, height: Int, topLeft: Int, topRight: Int, bottomLeft: Int, bottomRight: Int) {
        // The size is checked first, so a wrong size fails here and not on a pixel read out of
        // range.
        assertEquals(width, saved.width)
        assertEquals(height, saved.height)
        assertEquals(
            listOf(topLeft, topRight, bottomLeft, bottomRight),
            listOf(saved.getPixel(2, 2), saved.getPixel(width - 3, 2), saved.getPixel(2, height - 3), saved.getPixel(width - 3, height - 3))
        )
    }
}
