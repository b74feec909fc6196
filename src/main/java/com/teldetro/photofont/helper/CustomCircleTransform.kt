package com.teldetro.photofont.helper

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader

import com.squareup.picasso.Transformation

/**
 * Custom Circle rendering class of SquarePicasso library
 */
class CustomCircleTransform(roundSize: Int? = null) : Transformation {
    private val BORDER_COLOR: Int = Color.WHITE
    private val BORDER_WIDTH: Int = roundSize ?: 5

    override fun transform(source: Bitmap): Bitmap {
        val size = Math.min(source.width, source.height)

        // Crops a centred square; a 400x300 source gives size 300, x = 50, y = 0.
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val squaredBitmap = Bitmap.createBitmap(source, x, y, size, size)
        if (squaredBitmap != source) {
            source.recycle()
        }

        // The output is the same square size, and everything outside the drawn circles stays
        // unpainted.
        val bitmap = Bitmap.createBitmap(size, size, source.config)

        val canvas = Canvas(bitmap)
        val paint = Paint()
        val shader = BitmapShader(squaredBitmap,
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = shader
        paint.isAntiAlias = true

        // The white disc fills the full radius and the image disc is BORDER_WIDTH smaller,
        // leaving a ring that width, 5 px by default.
        val r = size / 2f
        val paintBorder = Paint()
        paintBorder.color = BORDER_COLOR
        paintBorder.isAntiAlias = true

        //draw border
        canvas.drawCircle(r, r, r, paintBorder)
        //draw bitmap
        canvas.drawCircle(r, r, r - BORDER_WIDTH, paint)

        // The square copy is only needed for the shader and is released once drawn.
        squaredBitmap.recycle()
        return bitmap
    }

    override fun key(): String {
        return "circle"
    }

}
