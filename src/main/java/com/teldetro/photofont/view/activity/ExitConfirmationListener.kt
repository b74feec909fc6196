/*
 * Shows a full-screen confirmation dialog each time the attached view is clicked, inflating the
 * exit layout through data binding and giving it the cached static keys. The no and close buttons
 * only dismiss the dialog. The yes button clears the editor's stickers, deletes the created image
 * file, drops the background bitmap on a background thread, then dismisses the dialog and finishes
 * the activity.
 */
package com.teldetro.photofont.view.activity

import android.app.Dialog
import android.os.AsyncTask
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.DialogExitBinding
import com.teldetro.photofont.helper.Utils

/**
 * Exit listener set up in [EditActivityAres.onCreate]; shows a confirmation dialog before leaving the editor.
 */

internal class ExitConfirmationListener(private val activity: EditActivityAres) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A new dialog and binding are built on every click, so nothing carries over from an
        // earlier dialog.
        val dialog: Dialog = Dialog(activity, R.style.SplashTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A null background drawable removes the window's own background, so only the inflated
        // layout is drawn.
        dialog.window?.setBackgroundDrawable(null)
        val inflater: LayoutInflater = LayoutInflater.from(activity)
        val dialogExitBinding = DataBindingUtil.inflate<DialogExitBinding>(inflater, R.layout.dialog_exit, null, false)
        dialog.setContentView(dialogExitBinding.root)
        dialogExitBinding.staticKeys = BaseApplication.mInstance.cacheManager.staticKeys
        // The window's attributes are copied into lp, widened to MATCH_PARENT both ways and
        // assigned back, so the dialog fills the screen.
        val lp: WindowManager.LayoutParams? = dialog.window?.attributes
        val window: Window? = dialog.window
        lp?.copyFrom(window?.attributes)
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        lp?.gravity = Gravity.CENTER

        //Sets listener for no button
        dialogExitBinding.noButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })

        //Sets listener for close button
        dialogExitBinding.closeButton2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })

        //Sets listener for yes button
        dialogExitBinding.yesButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Disabling the button first keeps a second tap from running the teardown again
                // while the dialog is still showing.
                dialogExitBinding.yesButton.isEnabled = false
                if (activity.stickerView.stickerCount>0){
                    activity.stickerView.removeAllStickers()
                }
                activity.deleteCreatedImageFile()
                // The bitmap is cleared and memory freed on AsyncTask's pool, so the dialog is
                // dismissed and the activity finished without waiting for it.
                AsyncTask.execute({
                    activity.backgroundBitmap = null
                    Utils.freeMemory()
                })
                dialog.dismiss()
                activity.finish()
            }
        })
        dialog.show()
    }

}
