// Stand-in for the maker's debug panel (com.teldetro.debug.DebugActivity), which no registry here
// serves: a plain screen, built in code, that shows the app's details and returns whether to
// restart the app (result extra "restart").
package com.teldetro.debug

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.teldetro.debug.hermes.model.HermesInfo

class DebugActivity : Activity() {

    /**
     * Builds the Intent that opens the debug screen for the app with this debug [apiKey].
     */
    class DebugActivityBuilder(private val apiKey: String, info: HermesInfo) {
        fun build(activity: Activity): Intent =
            Intent(activity, DebugActivity::class.java).putExtra(EXTRA_API_KEY, apiKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (16 * resources.displayMetrics.density).toInt()
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        layout.addView(TextView(this).apply {
            text = "Debug\n\napp: $packageName $version\n" +
                "device: ${Build.MANUFACTURER} ${Build.MODEL}, API ${Build.VERSION.SDK_INT}\n" +
                "key: ${intent.getStringExtra(EXTRA_API_KEY)}"
        })
        layout.addView(Button(this).apply {
            text = "Restart app"
            setOnClickListener { finishWith(true) }
        })
        layout.addView(Button(this).apply {
            text = "Close"
            setOnClickListener { finishWith(false) }
        })
        setContentView(layout)
    }

    private fun finishWith(restart: Boolean) {
        setResult(RESULT_OK, Intent().putExtra("restart", restart))
        finish()
    }

    companion object {
        private const val EXTRA_API_KEY = "apiKey"
    }
}
