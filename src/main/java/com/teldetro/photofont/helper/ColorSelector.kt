/*
 * Reports the color under the user's finger on a view. The constructor stores the view and
 * listener, turns on the drawing cache for non-ImageViews and attaches a touch listener. Each
 * touch event then goes through notifyColorSelection to getColorAtPoint, which reads either the
 * ImageView's bitmap through its inverted image matrix or the view's drawing cache.
 */
package com.teldetro.photofont.helper

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

/**
 * ColorSelector class for selecting point's color
 */
class ColorSelector(val view: View?, val listener: ColorSelectionListener? = null) {
    /**
     * These hold the current view and listener; invoke replaces them, while the constructor
     * properties keep the first values.
     */
    private var global_view: View? = null
    private var global_listener: ColorSelectionListener? = null

    interface ColorSelectionListener {
        fun onColorSelected(color: Int)
    }

    /**
     * Optional; it is told on ACTION_DOWN before that event's color is reported and on ACTION_UP
     * after it.
     */
    var selectionListener: SelectionListener? = null

    interface SelectionListener {
        fun onSelectionStart(event: MotionEvent)
        fun onSelectionEnd(event: MotionEvent)
    }

    //region global variables
    private val INVERT_MATRIX = Matrix()
    private var TRANSPARENT_COLOR = Color.TRANSPARENT
    //endregion

    init {
        global_view = view
        global_listener = listener
        global_view?.run {
            // getColorAtPoint reads non-ImageViews from drawingCache, so the cache must be on
            // before the first touch.
            if (shouldDrawingCacheBeEnabled()) {
                //Enable the drawing cache if required
                isDrawingCacheEnabled = true
                drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            }
        }

        setTouchListener()
    }

    fun setTouchListener() {
        //Attach the touch listener
        val listener = View.OnTouchListener { view, motionEvent ->
            if (motionEvent.down()) selectionListener?.onSelectionStart(motionEvent)
            notifyColorSelection(motionEvent.x.toInt(), motionEvent.y.toInt())
            if (motionEvent.up()) selectionListener?.onSelectionEnd(motionEvent)
            // Returning true consumes each event, so the view's own touch handling doesn't run.
            true
        }

        global_view?.setOnTouchListener(listener)
    }

    fun getColorAtPoint(x: Int, y: Int): Int {
        // Non-ImageViews need a drawing cache, because the !! throws if it is null.
        return when (global_view) {
            is ImageView -> handleIfImageView(global_view as ImageView, x, y)
            else -> getPixelAtPoint(global_view?.drawingCache!!, x, y)
        }
    }

    fun handleIfImageView(view: ImageView, x: Int, y: Int): Int {
        view.drawable.run {
            return when (this) {
                is BitmapDrawable -> {
                        //use the imageMatrix to get the coordinate points (x and y)
                        view.imageMatrix.invert(INVERT_MATRIX)

                        //map touched point to the drawable
                        val mappedPoints = floatArrayOf(x.toFloat(), y.toFloat())
                        // For example, an image matrix that scales by 2 and shifts 10 px right
                        // maps touch (100, 40) to bitmap pixel (45, 20).
                        INVERT_MATRIX.mapPoints(mappedPoints)

                        //get the pixel from the bitmap
                        getPixelAtPoint(bitmap, mappedPoints[0].toInt(), mappedPoints[1].toInt())

                    }
                else -> null
            } ?: TRANSPARENT_COLOR
        }
    }

    /**
     * A transparent pixel and an out-of-range point both give Color.TRANSPARENT, so listeners
     * can't tell them apart.
     */
    fun getPixelAtPoint(bitmap: Bitmap, x: Int, y: Int): Int {
        //check if the coordinates lie within the bitmap boundaries
        return if (bitmap.isValidCoordinate(x, y)) bitmap.getPixel(x, y) else TRANSPARENT_COLOR
    }

    //notify listeners about color selection
    fun notifyColorSelection(x: Int, y: Int) {
        global_view?.run {
            val color = getColorAtPoint(x, y)
            global_listener?.onColorSelected(color)
        }
    }

    //call to reset listeners if required
    operator fun invoke(view: View? = null, listener: ColorSelectionListener? = null) {
        // This only detaches the old view, so setTouchListener must be called again, and no cache
        // is enabled on the new view.
        global_view?.setOnTouchListener(null)
        global_listener = listener
        global_view = view
    }
}
