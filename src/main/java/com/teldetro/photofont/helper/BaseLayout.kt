/*
 * ConstraintLayout that can lay an untitled, transparent, non-cancelable loading dialog over the
 * screen; showLoading opens it, hideProgressDialog closes it, and loadingDialog holds the current
 * one.
 */
package com.teldetro.photofont.helper

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Window

import androidx.constraintlayout.widget.ConstraintLayout

import com.orhanobut.logger.Logger
import com.teldetro.photofont.R

/**
 * Custom layout that can show a loading dialog
 */
class BaseLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    var loadingDialog: Dialog? = null

    fun showLoading() {
        // Closes any earlier dialog first, so repeated calls don't stack dialogs.
        hideProgressDialog()
        loadingDialog = Dialog(context)
        loadingDialog?.let {

            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.setContentView(R.layout.loading_view)
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setCancelable(false)
            // A failing show is logged and swallowed, so the dialog stays referenced but hidden.
            try {
                it.show()
            } catch (e: Exception) {
                Logger.e(e, "BaseLoading: ${e.message}")
            }

        }
    }



    fun hideProgressDialog() {
        // Does nothing when no dialog exists, and the reference survives cancelling.
        loadingDialog?.cancel()
    }

}
