/*
 * A sticker that draws a Drawable through the sticker's matrix, sized by realBounds, which is
 * taken from the drawable's intrinsic size. Tinting uses color filters. setColorAndShadow puts a
 * recolored, optionally blurred shadow under the foreground in a LayerDrawable, and keeps a clean
 * copy in previousDrawable so that each call rebuilds from the unshadowed image.
 */
package com.teldetro.photofont.helper.library

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.helper.BlurIt
import com.teldetro.photofont.helper.Utils

open class DrawableSticker : Sticker {
    private var drawable: Drawable? = null
    private var realBounds: Rect? = null
    private var previousDrawable: Drawable? = null
    private var shadowBitmap: Bitmap? = null
    /**
     * When true, addDrawable and setColor tint with MULTIPLY instead of SRC_IN.
     */
    private var filter = false

    final override fun getDrawable(): Drawable? {
        return drawable
    }

    override fun getAlpha(): Int {
        // Throws if drawable is null, as it is after release or after the no-arg constructor until
        // a drawable is set.
        return drawable!!.alpha
    }

    override fun getWidth(): Int {
        return drawable!!.intrinsicWidth
    }

    override fun getHeight(): Int {
        return drawable!!.intrinsicHeight
    }


    constructor(drawable: Drawable) : super() {
        this.drawable = drawable
        // realBounds is the intrinsic size; setDrawable sets it again for the new drawable.
        realBounds = Rect(0, 0, getWidth(), getHeight())
    }

    /**
     * Leaves drawable and realBounds null, so setDrawable or addDrawable must run before draw or
     * any size query.
     */
    constructor() : super()


    override fun setDrawable(drawable: Drawable): DrawableSticker {
        this.drawable = drawable
        realBounds = Rect(0, 0, getWidth(), getHeight())
        return this
    }

    /**
     * Add any drawable into sticker
     */
    fun addDrawable(drawable: Drawable, color: Int): DrawableSticker {
        this.drawable = drawable
        if (filter) {
            drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
        realBounds = Rect(0, 0, getWidth(), getHeight())
        return this
    }

    fun setColor(color: Int): DrawableSticker {
        if (filter) {
            drawable!!.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
        } else {
            drawable!!.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
        realBounds = Rect(0, 0, getWidth(), getHeight())
        return this
    }

    fun setColorAndShadow(
        radius: Float? = 1f,
        dx: Int = -1,
        dy: Int = 1,
        shadowColor: Int? = null,
        color: Int? = null
    ): DrawableSticker {

        // Restores the unshadowed copy saved by an earlier shadow call, so new layers never nest
        // inside earlier ones.
        if (previousDrawable != null)
            drawable = previousDrawable?.constantState?.newDrawable()?.mutate()

        if (shadowColor != null) {
            // The shadow is a mutated copy, so its color filter and blur leave the foreground
            // drawable untouched.
            var shadowDrawable: Drawable = drawable!!.constantState?.newDrawable()?.mutate()!!
            if (radius != null) {
                shadowBitmap = Utils.drawableToBitmap(shadowDrawable)

                shadowDrawable =
                    BlurIt.with(BaseApplication.mInstance.applicationContext)
                        .load(shadowBitmap!!.copy(Bitmap.Config.ARGB_8888, true))
                        .intensity(radius).get()
            }

            shadowDrawable.setColorFilter(shadowColor, PorterDuff.Mode.SRC_IN)

            val layers = arrayOfNulls<Drawable>(2)
            val colorDrawable = drawable!!.constantState?.newDrawable()?.mutate()!!
            val foregroundDrawable = if (color != null) {
                colorDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                colorDrawable
            } else drawable!!
            layers[0] = shadowDrawable
            layers[1] = foregroundDrawable
            val layerDrawable = LayerDrawable(layers)
            // With the defaults dx=-1 and dy=1, the insets are left -1, top 1, right 1 and bottom
            // -1, which moves the shadow one pixel left and one pixel down at the same size.
            layerDrawable.setLayerInset(
                0,
                dx,
                dy,
                -dx,
                -dy
            )
            layerDrawable.setLayerInset(1, 0, 0, 0, 0)
            // Saves the clean drawable, not the layer stack, for the next call to restore.
            previousDrawable = drawable!!.constantState?.newDrawable()?.mutate()!!
            drawable = layerDrawable

        } else {

            // Without a shadow color, the result is the clean drawable, recolored when a color is
            // given, and previousDrawable is kept.
            val colorDrawable = drawable!!.constantState?.newDrawable()?.mutate()!!
            drawable = if (color != null) {
                colorDrawable.apply { setColorFilter(color, PorterDuff.Mode.SRC_IN) }
            } else drawable!!

        }
        return this
    }


    override fun draw(canvas: Canvas) {
        canvas.save()
        // The sticker matrix applies only between save and restore, so it does not affect later
        // drawing on the canvas.
        canvas.concat(matrix)
        drawable!!.bounds = realBounds!!
        drawable!!.draw(canvas)
        canvas.restore()
    }

    internal val alpha: Int
        get() {
            return drawable?.alpha!!
        }

    override fun setAlpha(alpha: Int): DrawableSticker {
        drawable!!.alpha = alpha;
        return this
    }

    override fun release() {
        super.release()
        if (drawable != null) {
            drawable = null
        }
    }

}
