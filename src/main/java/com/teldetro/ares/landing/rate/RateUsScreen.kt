package com.teldetro.ares.landing.rate

import android.view.View
import android.widget.TextView

/**
 * The look of the rate-us screens (GiftRateUsActivity, GiftRateUsDialog), supplied by the app
 * through [GiftRateUs.screen]: its layout and the views the screens wire, plus hooks that are
 * called as the rating changes. The hooks do nothing unless overridden; [onDrawStar] marks a
 * filled star as selected.
 */
abstract class RateUsScreen {

    /**
     * A style applied over the screen's theme, or null for none.
     */
    open val theme: Int? = null

    abstract val layoutId: Int

    /**
     * Ratings from this value up open the store page; lower ones show the comment area.
     */
    open fun rateThresholdToOpenStore(): Int = 4

    abstract fun getStar1(view: View): View
    abstract fun getStar2(view: View): View
    abstract fun getStar3(view: View): View
    abstract fun getStar4(view: View): View
    abstract fun getStar5(view: View): View
    abstract fun getCommentArea(view: View): TextView
    abstract fun getDismissButton(view: View): View
    abstract fun getRateButton(view: View): View

    /**
     * The close button, where the layout has one.
     */
    open fun getCloseButton(view: View): View? = null

    open fun onViewCreated(view: View) {}

    open fun onViewCreated(view: View, giveGift: Boolean) {}

    open fun onDrawStar(star: View, number: Int, filled: Boolean) {
        star.isSelected = filled
    }

    open fun onRatingChanged(rating: Int) {}

    open fun onRatingChanged(view: View, rating: Int) {}

    open fun onRatingChanged(view: View, rating: Int, giveGift: Boolean) {}

    /**
     * Called as the screen closes, with its activity result.
     */
    open fun onFinish(result: Int) {}
}
