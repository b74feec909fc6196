package hera.utils

import android.util.Log

/**
 * Hera's log: messages go to logcat only when the SDK was initialised as debuggable; errors
 * always do.
 */
object Logger {
    private var debuggable = false

    fun setDebuggable(debuggable: Boolean) {
        this.debuggable = debuggable
    }

    fun log(tag: String, message: String) {
        if (debuggable) Log.d(tag, message)
    }

    fun err(tag: String, message: String) {
        Log.e(tag, message)
    }
}
