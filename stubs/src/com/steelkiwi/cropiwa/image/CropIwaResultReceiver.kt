// Stand-in for CropIwa's result receiver (com.steelkiwi.cropiwa.image), which no registry here
// serves: CropIwaView broadcasts each crop's outcome in the app, and a registered receiver hands it
// to its listener on the main thread.
package com.steelkiwi.cropiwa.image

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class CropIwaResultReceiver : BroadcastReceiver() {

    interface Listener {
        fun onCropSuccess(croppedUri: Uri?)
        fun onCropFailed(e: Throwable?)
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun register(context: Context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(this, IntentFilter(ACTION))
    }

    fun unregister(context: Context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val error = intent.getSerializableExtra(EXTRA_ERROR) as Throwable?
        if (error != null) {
            listener?.onCropFailed(error)
        } else {
            listener?.onCropSuccess(intent.getParcelableExtra(EXTRA_URI))
        }
    }

    companion object {
        private const val ACTION = "com.steelkiwi.cropiwa.CROP_RESULT"
        private const val EXTRA_URI = "uri"
        private const val EXTRA_ERROR = "error"

        /** Broadcasts a crop's outcome: the saved [uri], or the [error] that stopped it. */
        internal fun send(context: Context, uri: Uri?, error: Throwable?) {
            val intent = Intent(ACTION)
            if (error != null) intent.putExtra(EXTRA_ERROR, error) else intent.putExtra(EXTRA_URI, uri)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
}
