package com.teldetro.photofont.helper

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import com.teldetro.photofont.R

/**
 * Shared entry animations for screens and fragments.
 */
class AnimationHelper private constructor() {

    companion object {
        private val animationHelper = AnimationHelper()

        fun getInstance(): AnimationHelper = animationHelper
    }

    /**
     * Plays the fragment enter animation on the view.
     */
    fun showStartAnim(context: Context, view: View) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fragment_enter))
    }
}
