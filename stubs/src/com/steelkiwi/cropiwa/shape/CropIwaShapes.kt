// Stand-in for CropIwa's crop shapes (com.steelkiwi.cropiwa.shape), which no registry here serves:
// how the crop area is outlined, and which of its pixels the saved crop keeps.
package com.steelkiwi.cropiwa.shape

import android.graphics.Path
import android.graphics.RectF
import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig

abstract class CropIwaShape(val config: CropIwaOverlayConfig) {
    /** Adds the outline of the shape filling [bounds] to [path]. */
    abstract fun addTo(path: Path, bounds: RectF)

    /** Whether the point is kept when the shape fills a [width] x [height] crop. */
    abstract fun contains(x: Float, y: Float, width: Float, height: Float): Boolean
}

class CropIwaRectShape(config: CropIwaOverlayConfig) : CropIwaShape(config) {
    override fun addTo(path: Path, bounds: RectF) {
        path.addRect(bounds, Path.Direction.CW)
    }

    override fun contains(x: Float, y: Float, width: Float, height: Float) = true
}

class CropIwaOvalShape(config: CropIwaOverlayConfig) : CropIwaShape(config) {
    override fun addTo(path: Path, bounds: RectF) {
        path.addOval(bounds, Path.Direction.CW)
    }

    override fun contains(x: Float, y: Float, width: Float, height: Float): Boolean {
        val dx = (x - width / 2) / (width / 2)
        val dy = (y - height / 2) / (height / 2)
        return dx * dx + dy * dy <= 1f
    }
}
