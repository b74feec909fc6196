package com.teldetro.photofont.helper

import android.os.SystemClock
import android.view.View

import com.google.android.material.snackbar.Snackbar

/**
 * Extension of click event function
 */
abstract class CustomOnClickListener : View.OnClickListener {

    // Starts a second in the past, so the first click always goes through.
    private var mLastClickTime: Long = -1000L

    abstract fun customClick(v: View)

    override fun onClick(v: View?) {
        //ignore clicks within a second of the previous one
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        // The time is recorded before the network check, so an offline click also starts the
        // one-second window.
        mLastClickTime = SystemClock.elapsedRealtime()

        // Offline clicks show a message on the clicked view and never reach customClick.
        if(!Utils.isNetworkAvailable()){
            v?.let { Snackbar.make(it, Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")!!, Snackbar.LENGTH_SHORT).show() }
            return
        }

        // customClick always receives a non-null view; a null view throws here.
        customClick(v!!)
    }


}
