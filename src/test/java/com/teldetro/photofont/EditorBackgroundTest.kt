/*
 * Launches EditActivityAres with a 300×400 blue PNG and 600×800 size extras, then works the
 * background tab's inner tabs, the watermark and the landing result, the start-over dialog and
 * share. openEditor caches init, writes a false transparency flag and waits until the base image's
 * centre is blue, so every test starts with the picture shown. The input field keeps that file for
 * the tests that expect the editor to delete it. Because loads and backend requests finish on
 * other threads, the helpers poll with waitUntil instead of asserting straight after a click.
 */
package com.teldetro.photofont

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.sytafen.design.state.StateView
import com.teldetro.ares.landing.LANDINGSTATUS
import com.teldetro.ares.landing.LandingActivity
import com.teldetro.photofont.helper.RxBus
import com.teldetro.photofont.view.activity.EditActivityAres
import com.teldetro.photofont.view.activity.MainActivityAres
import com.teldetro.photofont.view.activity.ShareActivityAres
import com.teldetro.photofont.view.fragment.BackgroundFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import photofont.server.StandInServer
import java.io.File
import java.time.Duration

/**
 * The editor's background tab, watermark, exit and export (issue 14), from the editor opened with
 * the Intent the crop screen builds for it.
 */
class EditorBackgroundTest : AppTest() {

    /**
     * openEditor sets this, so only tests that opened the editor may read it.
     */
    private lateinit var input: File

    /** The editor as CropActivityAres starts it after a 600x800 crop of a blue picture. */
    private fun openEditor(): EditActivityAres {
        cacheInit()
        // As the home screen leaves it on its way to the crop screen.
        BaseApplication.mInstance.cacheManager.write("isBackgroundTransparent", false)
        input = png("cropped.png", Color.BLUE, 300, 400)
        // These are typed Int? so putExtra resolves to its Serializable overload, and the editor
        // is exercised with boxed Integer extras.
        val width: Int? = 600
        val height: Int? = 800
        val intent = Intent().putExtra("uri", Uri.fromFile(input)).putExtra("width", width)
            .putExtra("height", height).putExtra("transparent", false)
        val editor = launch(EditActivityAres::class.java, intent)
        // The file is 300×400 while the extras say 600×800; the share test later expects the
        // export at the extras' size.
        waitUntil("the picture shown") { centre(editor) == Color.BLUE }
        return editor
    }

    private fun centre(editor: EditActivityAres): Int? =
        (editor.binding.baseImage.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }

    private fun cover(editor: EditActivityAres) = (editor.binding.coverImage.drawable as? BitmapDrawable)?.bitmap

    /** Opens the editor's background tab and, inside it, the tab at [position]; gives its fragment. */
    private fun backgroundTab(editor: EditActivityAres, position: Int): Fragment {
        // Tab 2 of the editor's bottom navigation adds BackgroundFragment, and since it does not
        // appear at once, the test waits for it.
        editor.binding.navigation.getTabAt(2)!!.select()
        waitUntil("the background tab") { editor.supportFragmentManager.fragments.any { it is BackgroundFragment } }
        val background = editor.supportFragmentManager.fragments.first { it is BackgroundFragment }
        background.requireView().findViewById<TabLayout>(R.id.navigationView).getTabAt(position)!!.select()
        idle()
        // The inner tab's fragment is taken as the last child fragment after the selection has
        // been idled.
        return background.childFragmentManager.fragments.last()
    }

    private fun tapRow(list: RecyclerView, position: Int) {
        waitUntil("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        // The click goes to the row's R.id.view child, not to the row itself.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.view).performClick()
        idle()
    }

    /** A finger put down on the seek bar at [fraction] of its track and lifted there. */
    private fun slide(bar: SeekBar, fraction: Float) {
        // The x position is inside the track: for a 200 px bar with 10 px of padding on each side,
        // a fraction of 0.5 gives 10 + 180 × 0.5 = 100.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * fraction
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same x, 50 ms apart, set the bar to that point without a drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, bar.height / 2f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, bar.height / 2f, 0))
        idle()
    }

    /**
     * This drains every queued start, so calling it also clears earlier ones, as the cover and
     * share tests do before they act.
     */
    private fun startedActivities() = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    @Test
    fun aBackgroundPickedThroughTheBackgroundTabReplacesThePicture() {
        val editor = openEditor()
        // The colours button leaves the editor for the home screen instead of picking a colour
        // here.
        backgroundTab(editor, 0).requireView().findViewById<View>(R.id.colors_button).performClick()
        val home = startedActivities().single()
        assertEquals(MainActivityAres::class.java.name, home.component!!.className)
        assertTrue(home.getBooleanExtra("changeOnlyBackground", false))
        assertEquals(1, home.getIntExtra("selectTabSectionId", -1))

        // What the crop screen publishes for a background-only crop.
        RxBus.publish(hashMapOf("uri" to Uri.fromFile(png("new.png", Color.RED, 400, 400))))
        waitUntil("the new picture shown") { centre(editor) == Color.RED }
        // The view model now holds the 400-wide new picture, not the 300×400 input.
        assertEquals(400, editor.vm.backgroundBitmap.value!!.width)
        // The picture area takes the new picture's square shape.
        assertEquals(editor.stickerView.width.toFloat(), editor.stickerView.height.toFloat(), 1f)
    }

    @Test
    fun aFilterTapRecoloursThePictureAndItsSeekBarSetsTheStrength() {
        val editor = openEditor()
        val filters = backgroundTab(editor, 1).requireView()
        val list = filters.findViewById<RecyclerView>(R.id.dataRecyclerView)
        // The first tap below shows row 1 is a filter and row 0 is the original.
        assertEquals(8, list.adapter!!.itemCount)

        tapRow(list, 1) // FilterPack 1: brightness +30
        // Blue (0, 0, 255) plus 30 on each channel, capped at 255, gives red 30, green 30 and blue
        // 255.
        waitUntil("the filtered picture") { centre(editor) == Color.rgb(30, 30, 255) }
        tapRow(list, 0) // the original
        waitUntil("the original picture") { centre(editor) == Color.BLUE }

        // Setting progress from code still reaches the bar's listener, and 40 becomes an alpha of
        // 0.4 on the base image.
        filters.findViewById<SeekBar>(R.id.seekBar).progress = 40
        assertEquals(0.4f, editor.binding.baseImage.alpha, 0.001f)
    }

    @Test
    fun theVitalityAndBrightnessSlidersChangeThePicture() {
        val editor = openEditor()
        val light = backgroundTab(editor, 2).requireView()
        slide(light.findViewById(R.id.vitality_seekBar), 0f)
        // Vitality at zero turns the centre grey, with red equal to blue and no longer pure blue.
        waitUntil("the grey picture") { centre(editor)!!.let { it != Color.BLUE && Color.red(it) == Color.blue(it) } }
        slide(light.findViewById(R.id.bright_seekBar), 1f)
        // Full brightness on the grey picture drives every channel to the top, which gives white.
        waitUntil("the brightened picture") { centre(editor) == Color.WHITE }
    }

    @Test
    fun aCoverIsLaidOverThePictureAndItsSeekBarSetsItsAlpha() {
        val editor = openEditor()
        val covers = backgroundTab(editor, 3).requireView()
        val list = covers.findViewById<RecyclerView>(R.id.dataRecyclerView)
        // The rows come from the backend's cover list, so the test waits for all four.
        waitUntil("the covers") { (list.adapter?.itemCount ?: 0) == 4 }

        tapRow(list, 1)
        // Picasso hands finished loads to the main thread in batches 200 ms apart on the clock.
        waitUntil("the cover shown") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            cover(editor) != null
        }
        covers.findViewById<SeekBar>(R.id.coverSeekBar).progress = 30
        // A progress of 30 becomes a cover alpha of 0.3.
        assertEquals(0.3f, editor.binding.coverImage.alpha, 0.001f)

        // The premium cover opens the landing for a free user and leaves the cover as it is.
        startedActivities()
        tapRow(list, 3)
        assertEquals(LandingActivity::class.java.name, startedActivities().single().component!!.className)
        // The premium tap must leave the cover that was already laid over the picture.
        assertTrue(cover(editor) != null)

        tapRow(list, 0) // the first row removes the cover
        // Null means the cover image no longer holds a bitmap.
        assertNull(cover(editor))
    }

    @Test
    fun aFailedCoverListShowsTheRetryPageWhoseButtonLoadsTheCovers() {
        val editor = openEditor()
        // The route fails before the tab opens, so the list's first load fails.
        StandInServer.failRoute("cover_templates")
        val list = backgroundTab(editor, 3).requireView().findViewById<RecyclerView>(R.id.dataRecyclerView)
        val statePage = editor.findViewById<StateView>(R.id.state_page)
        waitUntil("the retry page") { statePage.visibility == View.VISIBLE }
        // No adapter is set while the list has failed.
        assertNull(list.adapter)

        StandInServer.reset()
        // With the route answering again, retry fills the list and the state page hides.
        retry(statePage)!!.performClick()
        waitUntil("the covers") { list.adapter?.itemCount == 4 }
        assertEquals(View.GONE, statePage.visibility)
    }

    @Test
    fun aCoverListCutOffMidwayShowsTheRetryPageWhoseCoversShowAfterTheTabWasLeft() {
        val editor = openEditor()
        // cutRoute is used here instead of failRoute, so this covers a different kind of broken
        // response.
        StandInServer.cutRoute("cover_templates")
        val list = backgroundTab(editor, 3).requireView().findViewById<RecyclerView>(R.id.dataRecyclerView)
        val statePage = editor.findViewById<StateView>(R.id.state_page)
        waitUntil("the retry page") { statePage.visibility == View.VISIBLE }

        // Back to the covers from the filters: the covers tab shows its kept layout again.
        backgroundTab(editor, 1)
        backgroundTab(editor, 3)
        StandInServer.reset()
        // The retry pressed after coming back must fill the same list object taken before leaving,
        // so the covers tab has to reuse its view.
        retry(statePage)!!.performClick()
        waitUntil("the covers") { list.adapter?.itemCount == 4 }
    }

    @Test
    fun theWatermarkOpensTheLandingAndAClosedLandingReportsTheDecline() {
        val editor = openEditor()
        assertEquals(View.VISIBLE, editor.binding.watermarkView.visibility)
        editor.binding.watermarkView.performClick()
        val landing = startedActivities().single()
        assertEquals(LandingActivity::class.java.name, landing.component!!.className)

        // This hands the landing's CLOSED result code back to the editor as if the landing had
        // finished with it.
        shadowOf(editor).receiveResult(landing, LANDINGSTATUS.CLOSED.resultCode, null)
        // The test polls until the backend has recorded a request on devices/declinepayment.
        waitUntil("the decline reported") { StandInServer.requests("devices/declinepayment").isNotEmpty() }
    }

    @Test
    fun startOverAsksFirstAndYesClosesTheEditorAndDeletesTheInput() {
        val editor = openEditor()
        editor.binding.refreshButton.performClick()
        // The refresh button opens a confirmation dialog, and No leaves the editor open.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.noButton).performClick()
        assertFalse(editor.isFinishing)

        // The refresh text opens the same question, so both views are checked.
        editor.binding.refreshText.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.yesButton).performClick()
        assertTrue(editor.isFinishing)
        // Yes also deletes the input file and clears the stickers.
        assertFalse(input.exists())
        assertEquals(0, editor.stickerView.stickerCount)
    }

    @Test
    fun shareWritesThePictureWithItsStickersAtTheExportSizeAndOpensTheShareScreen() {
        val editor = openEditor()
        // Typing into the text dialog and confirming adds a text sticker the way a user would.
        editor.textDialogEditText!!.setText("Hello")
        editor.textDialog!!.findViewById<View>(R.id.continue_button).performClick()
        waitUntil("a text sticker") { editor.stickerView.stickerCount > 0 }
        // Any earlier starts are drained so that the share screen is looked for only among starts
        // caused by the click.
        startedActivities()

        editor.binding.shareButton.performClick()
        // Other activities may start with it, so the share screen is picked out by class.
        val share = startedActivities().single { it.component?.className == ShareActivityAres::class.java.name }
        val picture = BitmapFactory.decodeFile(share.getStringExtra("photoFile"))
        // The export takes the extras' size of 600×800, twice the 300×400 input in each direction.
        assertEquals(600, picture.width)
        assertEquals(800, picture.height)
        assertEquals(Color.BLUE, picture.getPixel(2, 2))
        // The white sticker text lies over the picture's middle.
        assertTrue((0 until 600).any { x -> (300..500).any { y -> picture.getPixel(x, y) != Color.BLUE } })
        // The input file is deleted once the picture has been exported.
        assertFalse(input.exists())
    }
}
