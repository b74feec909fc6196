// Stand-in for PageIndicatorView (com.rd), which no registry here serves: one dot per page of the
// ViewPager beside it in the layout, the current page's dot drawn in the selected colour.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager

/**
 * Draws one dot per adapter page of the first ViewPager among its siblings, the current one in the
 * selected colour, and redraws on page or adapter changes. Unlike the library, it reads no
 * indicator XML attributes and never animates: dots stay 4dp in radius with 8dp gaps.
 */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val radius = 4 * resources.displayMetrics.density
    private val spacing = 8 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var selectedColor = Color.WHITE
    private val unselectedColor = Color.argb(128, 128, 128, 128)
    private var pager: ViewPager? = null

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            invalidate()
        }
    }
    private val adapterListener = ViewPager.OnAdapterChangeListener { _, _, _ ->
        requestLayout()
        invalidate()
    }

    fun setSelectedColor(color: Int) {
        selectedColor = color
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Follows the first ViewPager among its siblings.
        val siblings = parent as? ViewGroup ?: return
        pager = (0 until siblings.childCount).map { siblings.getChildAt(it) }
            .firstOrNull { it is ViewPager } as ViewPager?
        pager?.addOnPageChangeListener(pageListener)
        pager?.addOnAdapterChangeListener(adapterListener)
        requestLayout()
    }

    override fun onDetachedFromWindow() {
        pager?.removeOnPageChangeListener(pageListener)
        pager?.removeOnAdapterChangeListener(adapterListener)
        pager = null
        super.onDetachedFromWindow()
    }

    private val count: Int
        get() = pager?.adapter?.count ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dots = count
        val width = paddingLeft + paddingRight +
            (dots * 2 * radius + maxOf(dots - 1, 0) * spacing).toInt()
        val height = paddingTop + paddingBottom + (2 * radius).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val dots = count
        if (dots == 0) return
        val selected = pager?.currentItem ?: 0
        val rowWidth = dots * 2 * radius + (dots - 1) * spacing
        val left = paddingLeft + (width - paddingLeft - paddingRight - rowWidth) / 2
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until dots) {
            paint.color = if (i == selected) selectedColor else unselectedColor
            canvas.drawCircle(left + radius + i * (2 * radius + spacing), centerY, radius, paint)
        }
    }
}
