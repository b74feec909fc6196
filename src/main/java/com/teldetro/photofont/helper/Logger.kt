package com.teldetro.photofont.helper

import android.util.Log

/**
 * The app's debug log: one line under the "PhotoFont" tag, with the optional object appended.
 */
object Logger {

    private const val TAG = "PhotoFont"

    fun log(message: String?, obj: Any? = null) {
        Log.d(TAG, if (obj == null) "$message" else "$message $obj")
    }
}
