package com.teldetro.ares.helper.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * The alert dialog of an Ares screen: [set] describes it, [show] and [dismiss] put it on and off
 * the screen. It cannot be cancelled by back or outside touches; only its buttons close it. It is
 * dismissed when the lifecycle given to [set] is destroyed.
 */
class AresDialog(private val context: Context) {

    private var message: String = ""
    private var buttonText: String = ""
    private var cancelText: String? = null
    private var action: () -> Unit = {}
    private var cancelAction: () -> Unit = {}
    private var dialog: AlertDialog? = null
    private var lifecycle: Lifecycle? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private val destroyObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) dismiss()
    }

    /**
     * A cancel button is shown only when [cancelModel] (its text) is given.
     */
    fun set(
        message: String,
        lifecycle: Lifecycle,
        cancelModel: String? = null,
        buttonText: String,
        cancelAction: () -> Unit = {},
        action: () -> Unit
    ) {
        this.message = message
        this.cancelText = cancelModel
        this.buttonText = buttonText
        this.cancelAction = cancelAction
        this.action = action
        runOnMain {
            this.lifecycle?.removeObserver(destroyObserver)
            this.lifecycle = lifecycle
            lifecycle.addObserver(destroyObserver)
        }
    }

    fun show() = runOnMain {
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED) return@runOnMain
        dialog?.dismiss()
        val builder = AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(buttonText) { _, _ -> action() }
        cancelText?.let { builder.setNegativeButton(it) { _, _ -> cancelAction() } }
        dialog = builder.show()
    }

    fun dismiss() = runOnMain {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}
