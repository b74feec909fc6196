package com.teldetro.photofont.helper

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

/**
 * One blocking circular progress dialog at a time: it cannot be cancelled by the user and stays
 * until dismiss() is called.
 */
object ProgressDialogHelper {

    private var dialog: Dialog? = null

    /**
     * Replaces any dialog still up; nothing is shown over a finishing activity.
     */
    fun showCircularProgressDialog(activity: Activity) {
        dismiss()
        if (activity.isFinishing) return
        dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(ProgressBar(activity))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            show()
        }
    }

    fun dismiss() {
        dialog?.safelyDismiss()
        dialog = null
    }
}
