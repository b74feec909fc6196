// Stand-in for the SimpleRatingBar library (com.willy.ratingbar, not served here): the framework
// RatingBar, reporting changes through that library's listener form.
package com.willy.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar

open class BaseRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RatingBar(context, attrs, android.R.attr.ratingBarStyle) {

    fun interface OnRatingChangeListener {
        fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean)
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        onRatingBarChangeListener = listener?.let {
            OnRatingBarChangeListener { _, rating, fromUser -> it.onRatingChange(this, rating, fromUser) }
        }
    }
}
