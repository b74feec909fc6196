package com.teldetro.photofont.helper.library

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.Drawable

/**
 * Base of everything a [StickerView] shows. A sticker draws itself in its own box of
 * [getWidth] x [getHeight]; [matrix] places that box on the view (move, zoom, rotate and flip
 * all live in it).
 */
abstract class Sticker {
    val matrix = Matrix()

    // Flips are part of the matrix; these only remember which sides are mirrored, so the icons
    // keep their places on screen.
    var isFlippedHorizontally = false
    var isFlippedVertically = false

    abstract fun getDrawable(): Drawable?

    abstract fun setDrawable(drawable: Drawable): Sticker

    abstract fun getWidth(): Int

    abstract fun getHeight(): Int

    abstract fun getAlpha(): Int

    abstract fun setAlpha(alpha: Int): Sticker

    abstract fun draw(canvas: Canvas)

    open fun release() {}

    /**
     * The box corners on the view as x, y pairs: top-left, top-right, bottom-left, bottom-right
     * as the user sees them, whatever the flips.
     */
    fun getBoundPoints(): FloatArray {
        val w = getWidth().toFloat()
        val h = getHeight().toFloat()
        val left = if (isFlippedHorizontally) w else 0f
        val right = if (isFlippedHorizontally) 0f else w
        val top = if (isFlippedVertically) h else 0f
        val bottom = if (isFlippedVertically) 0f else h
        val points = floatArrayOf(left, top, right, top, left, bottom, right, bottom)
        matrix.mapPoints(points)
        return points
    }

    fun getMappedCenterPoint(): PointF {
        val center = floatArrayOf(getWidth() / 2f, getHeight() / 2f)
        matrix.mapPoints(center)
        return PointF(center[0], center[1])
    }

    /**
     * True when the view point (x, y) falls inside the sticker's box.
     */
    fun contains(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        if (!matrix.invert(inverse)) return false
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight()
    }

    /**
     * Mirrors the sticker around its own center: 1 = horizontal, 2 = vertical, 3 = both.
     */
    fun flip(direction: Int) {
        val cx = getWidth() / 2f
        val cy = getHeight() / 2f
        if (direction and 1 != 0) {
            matrix.preScale(-1f, 1f, cx, cy)
            isFlippedHorizontally = !isFlippedHorizontally
        }
        if (direction and 2 != 0) {
            matrix.preScale(1f, -1f, cx, cy)
            isFlippedVertically = !isFlippedVertically
        }
    }
}
