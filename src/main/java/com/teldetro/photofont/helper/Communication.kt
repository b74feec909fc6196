/*
 * Groups small callback interfaces as nested types; the class holds no state and only serves as a
 * namespace.
 */
package com.teldetro.photofont.helper

import com.teldetro.photofont.view.fragment.RateDialogFragment

/**
 * Interfaces for communicating between components
 */
class Communication {
    interface Form {
        fun onLoading()
        fun onError(message: String)
    }

    interface CategoryListener {
        fun onCategoryClicked(categoryId: Int, title: String)
    }

    /**
     * All three flags arrive in one call, leaving the receiver to pick the destination.
     */
    interface Navigator {
        fun onNavigate(shouldUserSeeIntro : Boolean, shouldUserSeeLandingPage: Boolean, showAlert: Boolean)
    }

    interface Rate {
        fun onLowRate(fragment: RateDialogFragment)
    }

    interface RatePopup {
        fun showRatePopup(shouldRate: Boolean)
    }

    interface CountDownTimerListener {
        fun onFinished()
    }
}
