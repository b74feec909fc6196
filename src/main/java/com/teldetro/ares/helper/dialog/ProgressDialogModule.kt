package com.teldetro.ares.helper.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.lang.ref.WeakReference

/**
 * A progress indicator in a dialog, shared by the screens (one instance from Koin). Each screen
 * configures it with [setConfig] and then shows and dismisses it; it is dismissed when the
 * lifecycle of the last configuration is destroyed. Show and dismiss may be called from any
 * thread.
 */
class ProgressDialogModule {

    private var cancelable = false
    private var message: String? = null
    private var messageColor: Int? = null
    private var backgroundColor: Int? = null
    private var progressColor: Int? = null
    private var lifecycle: Lifecycle? = null
    private var dialog: Dialog? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private val destroyObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) dismiss()
    }

    /**
     * The colours are colour resource ids: [messageColor] for the message text, [backgroundColor]
     * for the dialog's background (transparent when null), [progressColor] for the indicator.
     */
    fun setConfig(
        lifecycle: Lifecycle,
        cancelable: Boolean,
        message: String? = null,
        messageColor: Int? = null,
        backgroundColor: Int? = null,
        progressColor: Int? = null
    ) {
        this.cancelable = cancelable
        this.message = message
        this.messageColor = messageColor
        this.backgroundColor = backgroundColor
        this.progressColor = progressColor
        runOnMain {
            this.lifecycle?.removeObserver(destroyObserver)
            this.lifecycle = lifecycle
            lifecycle.addObserver(destroyObserver)
        }
    }

    /**
     * Shows the indicator over [context]'s window, replacing one already shown. Nothing is shown
     * when the context is gone or its activity is finishing.
     */
    fun show(context: WeakReference<out Context>) = runOnMain {
        dismissNow()
        val ctx = context.get() ?: return@runOnMain
        if (ctx is Activity && (ctx.isFinishing || ctx.isDestroyed)) return@runOnMain
        val content = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(ctx).apply {
                isIndeterminate = true
                progressColor?.let { indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(ctx, it)) }
            })
            message?.let { text ->
                addView(TextView(ctx).apply {
                    this.text = text
                    gravity = Gravity.CENTER
                    messageColor?.let { setTextColor(ContextCompat.getColor(ctx, it)) }
                })
            }
        }
        dialog = Dialog(ctx).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(content)
            window?.setBackgroundDrawable(
                ColorDrawable(backgroundColor?.let { ContextCompat.getColor(ctx, it) } ?: Color.TRANSPARENT)
            )
            setCancelable(cancelable)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    fun dismiss() = runOnMain { dismissNow() }

    private fun dismissNow() {
        try {
            dialog?.takeIf { it.isShowing }?.dismiss()
        } catch (e: IllegalArgumentException) {
            // The window it was attached to is already gone.
        }
        dialog = null
    }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}
