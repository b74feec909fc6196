/*
 * Small extensions used by ColorSelector for bounds checks, the drawing-cache choice and touch
 * phases.
 */
package com.teldetro.photofont.helper

import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

//region Kotlin Extensions
fun Bitmap.isValidCoordinate(x: Int, y: Int) : Boolean = (0..width-1).contains(x) && (0..height-1).contains(y)

/**
 * ImageViews are read from their drawable, so they never need the cache.
 */
fun View.shouldDrawingCacheBeEnabled() : Boolean = this !is ImageView && !isDrawingCacheEnabled

fun MotionEvent.down() : Boolean = actionMasked == MotionEvent.ACTION_DOWN

fun MotionEvent.up() : Boolean = actionMasked == MotionEvent.ACTION_UP
//endregion
