/*
 * Exercises text and art stickers in EditActivityAres at a fixed 411×891 dp screen: the first
 * font's sticker, premium fonts, the text dialog, styling, art stickers and tinting, art paging
 * and categories, retries after failed lists, and drag, flip and delete on the canvas.
 * launchEditor caches init and opens the editor on a blue PNG, and openEditor also waits until a
 * TextSticker is the current sticker, which most tests then work on. Views are found by walking
 * the decor view's shown descendants and lists by adapter type, so the helpers work whichever tab
 * or panel is on screen.
 */
package com.teldetro.photofont

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Typeface
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.sytafen.design.state.StateView
import com.teldetro.ares.landing.LandingActivity
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.helper.library.DrawableSticker
import com.teldetro.photofont.helper.library.StickerView
import com.teldetro.photofont.helper.library.TextSticker
import com.teldetro.photofont.view.activity.EditActivityAres
import com.teldetro.photofont.view.adapter.ArtCategoryAdapter
import com.teldetro.photofont.view.adapter.ArtTemplateAdapter
import com.teldetro.photofont.view.adapter.FontColorTemplateViewAdapter
import com.teldetro.photofont.view.adapter.FontShadowTemplateViewAdapter
import com.teldetro.photofont.view.adapter.FontTemplateViewAdapter
import manager.zotlo.Zotlo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import photofont.server.StandInServer
import java.io.File

/** Issue 13: text and art stickers in the editor, opened as the crop screen opens it. */
@Config(qualifiers = "w411dp-h891dp")
class EditorTextArtTest : AppTest() {

    /**
     * Colour row 1 is expected to give this colour to both text and art.
     */
    private val black = Color.BLACK

    /**
     * The editor on a blue PNG in the app's files, with the extras CropActivityAres puts on its
     * intent, once init is cached.
     */
    private fun launchEditor(width: Int = 300, height: Int = 400): EditActivityAres {
        cacheInit()
        val png = png("cropped.png", Color.BLUE, width, height)
        val intent = Intent().putExtra("uri", Uri.fromFile(png)).putExtra("width", width)
            .putExtra("height", height).putExtra("transparent", false)
        return launch(EditActivityAres::class.java, intent)
    }

    /** [launchEditor], returning when the first font's text sticker is on the canvas. */
    private fun openEditor(): EditActivityAres {
        val editor = launchEditor()
        // The wait is 30 s instead of the default 10, because the font file is downloaded before
        // the sticker appears.
        waitUntil("the first font's text sticker", 30_000) { editor.stickerView.currentSticker is TextSticker }
        return editor
    }

    /**
     * The walk is depth-first with the view itself first, and it is lazy, so callers that take the
     * first match stop there.
     */
    private fun descendants(view: View): Sequence<View> = sequenceOf(view) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { descendants(group.getChildAt(it)) } }
            ?: emptySequence())

    private inline fun <reified V : View> EditActivityAres.views() =
        descendants(window.decorView).filterIsInstance<V>().filter { it.isShown }

    /** The list whose adapter is of type A, once it shows at least [rows] rows. */
    private inline fun <reified A : RecyclerView.Adapter<*>> EditActivityAres.list(rows: Int = 1): RecyclerView {
        var list: RecyclerView? = null
        waitUntil("a list of ${A::class.simpleName}") {
            // The list may be attached before its rows, so the wait also needs row 0 laid out; the
            // variable is reassigned on each poll and the last list found is returned.
            list = views<RecyclerView>().firstOrNull { it.adapter is A && it.adapter!!.itemCount >= rows }
            list?.findViewHolderForAdapterPosition(0) != null
        }
        return list!!
    }

    private fun RecyclerView.clickRow(position: Int, id: Int? = null) {
        scrollToPosition(position)
        idle()
        // The !! fails the test if the row still has no view holder after scrolling.
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == null) row else row.findViewById(id)).performClick()
        idle()
    }

    /** The style tab (0 styles, 1 colours, 2 shadow) of the text or art panel shown. */
    private fun EditActivityAres.styleTab(position: Int) {
        // Several TabLayouts may be shown at once; the one with id navigationView holds the style
        // tabs.
        views<TabLayout>().first { it.id == R.id.navigationView }.getTabAt(position)!!.select()
        idle()
    }

    /** A touch from one point to another (a tap when they are the same), at the given time. */
    private fun StickerView.gesture(from: PointF, to: PointF = from, time: Long = SystemClock.uptimeMillis()) {
        // The times are explicit so two taps can be placed 100 ms apart as a double tap, and the
        // move is sent only when the end point differs from the start.
        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, from.x, from.y, 0))
        if (to != from) dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, to.x, to.y, 0))
        dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, to.x, to.y, 0))
        idle()
    }

    private fun StickerView.pixels(): IntArray {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // This draws the whole view, stickers included, into an off-screen bitmap so two
        // renderings can be compared pixel by pixel.
        draw(Canvas(bitmap))
        return IntArray(width * height).also { bitmap.getPixels(it, 0, width, 0, 0, width, height) }
    }

    private fun widthIn(typeface: Typeface?) =
        Paint().apply { this.typeface = typeface; textSize = 40f }.measureText("Wide Words iii WWW")

    @Test
    fun firstFontIsAddedAsATextStickerInItsDownloadedTypeface() {
        val editor = openEditor()

        val sticker = editor.stickerView.currentSticker as TextSticker
        val font = File(app.getExternalFilesDir(null), "fonts/classic.ttf")
        // The downloaded font must match the backend's file byte for byte.
        assertEquals(File("stubs/server/data/files/fonts/classic.ttf").readBytes().toList(), font.readBytes().toList())
        assertEquals(Utils.getStaticString("DOUBLE_TAP_SCREEN"), sticker.text)
        // Matching the downloaded font's width and differing from the default typeface's width
        // shows the sticker really uses the download.
        assertEquals(widthIn(Typeface.createFromFile(font)), widthIn(sticker.typeface), 0.01f)
        assertNotEquals(widthIn(Typeface.DEFAULT), widthIn(sticker.typeface), 0.01f)
        assertEquals(1, editor.stickerView.stickerCount)
    }

    @Test
    fun aNearlySquarePortraitBackgroundIsFittedInsideTheStickerArea() {
        // At 300×310 the background is nearly square and slightly taller than wide.
        val editor = launchEditor(300, 310)
        val sticker = editor.stickerView
        // The test waits until the layout params have been given a width and a layout pass has
        // applied it.
        advanceUntil("the sticker view fitted to the background") { sticker.layoutParams.width > 0 && sticker.width == sticker.layoutParams.width }

        val margin = (editor.binding.baseStickerView.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        // The sticker area must fit inside the parent's width less both margins, and inside the
        // height between the constraint layout's bottom and the fragment container's top less both
        // margins.
        assertTrue(sticker.width <= (editor.binding.baseStickerView.parent as View).width - 2 * margin)
        assertTrue(sticker.height <= editor.binding.fragmentContainer.top - editor.binding.constraintLayout.bottom - 2 * margin)
        // The aspect ratio is kept: 310 / 300 ≈ 1.033.
        assertEquals(310f / 300, sticker.height.toFloat() / sticker.width, 0.01f)
    }

    @Test
    fun aPremiumFontOpensTheLandingInsteadOfChangingTheSticker() {
        val editor = openEditor()

        // list waits for at least three font rows before row 2 is tapped.
        editor.list<FontTemplateViewAdapter>(3).clickRow(2)

        val started = shadowOf(editor).nextStartedActivityForResult
        assertEquals(LandingActivity::class.java.name, started.intent.component!!.className)
        assertEquals(105, started.requestCode)
        // No download was requested for that font, and the count shows the one sticker is
        // untouched.
        assertTrue(StandInServer.requests("files/fonts/typewriter.ttf").isEmpty())
        assertEquals(1, editor.stickerView.stickerCount)
    }

    @Test
    fun aDoubleTapOpensTheChangeTextDialogWhoseTextReplacesTheStickers() {
        val editor = openEditor()
        val sticker = editor.stickerView.currentSticker as TextSticker

        // Both taps use a base time 100 ms apart so the second counts as a double tap, and a
        // single tap alone must not open the dialog.
        val time = SystemClock.uptimeMillis()
        editor.stickerView.gesture(sticker.getMappedCenterPoint(), time = time)
        assertFalse(editor.textDialog!!.isShowing)
        editor.stickerView.gesture(sticker.getMappedCenterPoint(), time = time + 100)
        assertTrue(editor.textDialog!!.isShowing)
        editor.textDialog!!.findViewById<EditText>(R.id.sticker_text).setText("Hello there")
        editor.textDialog!!.findViewById<View>(R.id.continue_button).performClick()
        idle()

        val replaced = editor.stickerView.currentSticker as TextSticker
        assertEquals("Hello there", replaced.text)
        // The new sticker keeps the old typeface, and the count of one shows it replaced the old
        // sticker instead of being added.
        assertEquals(sticker.typeface, replaced.typeface)
        assertEquals(1, editor.stickerView.stickerCount)
        assertFalse(editor.textDialog!!.isShowing)
    }

    @Test
    fun aColourOpacityAndShadowRestyleTheSelectedTextSticker() {
        val editor = openEditor()
        val sticker = editor.stickerView.currentSticker as TextSticker

        editor.styleTab(1)
        editor.list<FontColorTemplateViewAdapter>().clickRow(1)
        assertEquals(black, sticker.textColor)
        // The opacity bar's value goes straight to the sticker's alpha.
        editor.views<SeekBar>().first { it.id == R.id.seekBar }.progress = 120
        assertEquals(120, sticker.getAlpha())

        // The shadow is checked by rendering the view before and after and comparing the pixels.
        val plain = editor.stickerView.pixels()
        editor.styleTab(2)
        editor.list<FontShadowTemplateViewAdapter>().clickRow(5)
        editor.views<SeekBar>().first { it.id == R.id.dx_seekBar }.progress = 20
        val shadowed = editor.stickerView.pixels()
        assertFalse(plain.contentEquals(shadowed))
        // Changing the shadow must not reset the opacity set earlier.
        assertEquals(120, sticker.getAlpha())
    }

    @Test
    fun aTappedArtBecomesADrawableStickerThatAColourTintsAndATappedTextStickerShowsTheTextTab() {
        val editor = openEditor()
        val text = editor.stickerView.currentSticker as TextSticker

        // Tab 1 of the bottom navigation opens the art panel.
        editor.binding.navigation.getTabAt(1)!!.select()
        editor.list<ArtTemplateAdapter>().clickRow(0, R.id.view)
        waitUntil("the art sticker") { editor.stickerView.currentSticker is DrawableSticker }
        val art = editor.stickerView.currentSticker as DrawableSticker
        // The art is added beside the text sticker, not in its place.
        assertEquals(2, editor.stickerView.stickerCount)
        // This renders the art's drawable at the sticker's size and reads the middle pixel, so the
        // tint is seen as it is drawn.
        fun centre() = Bitmap.createBitmap(art.getWidth(), art.getHeight(), Bitmap.Config.ARGB_8888).also {
            art.getDrawable()!!.apply { setBounds(0, 0, art.getWidth(), art.getHeight()) }.draw(Canvas(it))
        }.getPixel(art.getWidth() / 2, art.getHeight() / 2)
        // Before the colour is chosen, the art's middle is not black.
        assertNotEquals(black, centre())

        editor.styleTab(1)
        editor.list<FontColorTemplateViewAdapter>().clickRow(1)
        assertEquals(black, centre())
        // A shadow transparency set before a colour goes to the shadow, not to the fill.
        editor.styleTab(2)
        editor.views<SeekBar>().first { it.id == R.id.shadowSeekBar }.progress = 50
        editor.styleTab(1)
        editor.list<FontColorTemplateViewAdapter>().clickRow(1)
        assertEquals(black, centre())

        // Dragged down off the text sticker it covered, the art leaves that one free to tap.
        val artCentre = art.getMappedCenterPoint()
        editor.stickerView.gesture(artCentre, PointF(artCentre.x, artCentre.y + editor.stickerView.width / 2f))
        // Tapping the uncovered text sticker must switch the bottom navigation back to tab 0.
        editor.stickerView.gesture(text.getMappedCenterPoint())
        assertEquals(0, editor.binding.navigation.selectedTabPosition)
    }

    /** The Art tab opened and its list scrolled until the first category's three pages are shown. */
    private fun EditActivityAres.artPages(): RecyclerView {
        binding.navigation.getTabAt(1)!!.select()
        val list = list<ArtTemplateAdapter>()
        // Scrolling to the end loads the next page; position 8 exists once nine arts are in the
        // list.
        waitUntil("all three pages of the first category") {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            list.findViewHolderForAdapterPosition(8) != null
        }
        return list
    }

    @Test
    fun theArtListLoadsTheNextPagesAsItIsScrolled() {
        openEditor().artPages()
        // Only pages 2 and 3 are requested on this route, each once and in that order.
        val pages = StandInServer.requests("template_groups/1/templates").map { it.query }
        assertEquals(listOf("page=2", "page=3"), pages)
    }

    @Test
    fun aCategoryChosenAgainShowsEachOfItsArtsOnce() {
        val editor = openEditor()
        val list = editor.artPages()
        val categories = editor.list<ArtCategoryAdapter>(3)
        // Choosing another category and then the first one again must not duplicate its arts.
        categories.clickRow(1, R.id.view)
        categories.clickRow(0, R.id.view)
        // Kept at the end a while, long enough for a page asked for again to arrive.
        repeat(20) { list.scrollToPosition(list.adapter!!.itemCount - 1); idle(); Thread.sleep(20) }

        // The nine ids 101 to 109 each appear once, in order.
        assertEquals((101..109).map { "$it" }, editor.vm.artCategoryClicked.value!!.templates.map { it.id })
        // No page was fetched a second time.
        assertEquals(listOf("page=2", "page=3"), StandInServer.requests("template_groups/1/templates").map { it.query })
    }

    @Test
    fun aCategoryChosenAfterTheColoursTabShowsItsArts() {
        val editor = openEditor()
        editor.binding.navigation.getTabAt(1)!!.select()
        editor.list<ArtTemplateAdapter>()
        // The category is chosen after a round trip through the colours tab and back to the styles
        // tab.
        editor.styleTab(1)
        editor.styleTab(0)

        editor.list<ArtCategoryAdapter>(3).clickRow(1, R.id.view)
        val list = editor.list<ArtTemplateAdapter>()
        // The second category holds four arts in all, which the test reads as two pages, and
        // reaching the end of the list must load the second one.
        waitUntil("both pages of the second category") {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            list.adapter!!.itemCount == 4
        }
    }

    @Test
    fun aPurchaseReloadsTheArtList() {
        val editor = openEditor()
        editor.binding.navigation.getTabAt(1)!!.select()
        editor.list<ArtTemplateAdapter>()

        Zotlo.completeNextPurchase("2030-01-01")
        editor.binding.watermarkView.performClick()
        val landing = follow() as LandingActivity
        (landing.findViewById<LinearLayout>(R.id.ares_landing_products).getChildAt(0) as Button).performClick()
        // A second template_groups request shows the art list was loaded again after the purchase.
        waitUntil("the art list requested again") { StandInServer.requests("template_groups").size == 2 }
    }

    @Test
    fun aFailedFontListRetriedAfterTheColoursTabShowsTheFontsAndTheFirstOnesSticker() {
        // The font list fails before launch, so the editor opens on the retry page.
        StandInServer.failRoute("font_templates")
        val editor = launchEditor()
        val statePage = editor.findViewById<StateView>(R.id.state_page)
        waitUntil("the retry page") { statePage.visibility == View.VISIBLE }
        // A round trip through the colours tab comes before the retry.
        editor.styleTab(1)
        editor.styleTab(0)

        StandInServer.reset()
        retry(statePage)!!.performClick()
        // Retry must fill the font list and still add the first font's sticker, with the longer
        // wait for its download.
        editor.list<FontTemplateViewAdapter>(3)
        waitUntil("the first font's text sticker", 30_000) { editor.stickerView.currentSticker is TextSticker }
    }

    @Test
    fun aFailedArtListShowsTheStatePageWhoseRetryLoadsTheCategories() {
        val editor = openEditor()
        // The failure is set only after the editor is up, so only the art tab's request fails.
        StandInServer.failRoute("template_groups")
        editor.binding.navigation.getTabAt(1)!!.select()
        val statePage = editor.findViewById<StateView>(R.id.state_page)
        waitUntil("the retry page") { statePage.visibility == View.VISIBLE }

        StandInServer.reset()
        retry(statePage)!!.performClick()
        // Retry loads the categories and the first category's arts.
        editor.list<ArtCategoryAdapter>(3)
        editor.list<ArtTemplateAdapter>(3)
        // The count of one shows that only the retry's request reached the backend on this route.
        assertEquals(1, StandInServer.requests("template_groups").size)
    }

    @Test
    fun aStickerIsDraggedFlippedAndDeletedOnTheCanvas() {
        val editor = openEditor()
        val view = editor.stickerView
        val sticker = view.currentSticker as TextSticker

        val centre = sticker.getMappedCenterPoint()
        // A drag from the centre moves the sticker by the same 40 and 30 px, within half a pixel.
        view.gesture(centre, PointF(centre.x + 40f, centre.y + 30f))
        assertEquals(centre.x + 40f, sticker.getMappedCenterPoint().x, 0.5f)
        assertEquals(centre.y + 30f, sticker.getMappedCenterPoint().y, 0.5f)

        // getBoundPoints gives corners as x, y pairs, and a tap on the pair at indices 2 and 3
        // flips the sticker.
        var corners = sticker.getBoundPoints()
        view.gesture(PointF(corners[2], corners[3]))
        assertTrue(sticker.isFlippedHorizontally)
        // The corners are read again after the flip, and a tap on the first pair deletes the
        // sticker.
        corners = sticker.getBoundPoints()
        view.gesture(PointF(corners[0], corners[1]))
        assertEquals(0, view.stickerCount)
    }
}
