package com.teldetro.ares.landing

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.teldetro.photofont.R
import org.koin.android.ext.android.inject

/**
 * The paywall screen that AresLanding opens: one button per product, and a close button. A
 * purchase that Zotlo does not complete ends it as CANCELED; a completed one shows that the
 * user is premium and leaves it open until it is closed (by the user or AresLanding.closeLanding)
 * as BOUGHT. Closing without a purchase gives CLOSED.
 */
class LandingActivity : AppCompatActivity() {

    private val landing: AresLanding by inject()
    private var landingType = LandingType.OTHER
    private var boughtCode: String? = null
    private var ended = false

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.getIntExtra(EXTRA_THEME, 0).takeIf { it != 0 }?.let { setTheme(it) }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ares_landing)
        landingType = LandingType.valueOf(intent.getStringExtra(EXTRA_TYPE) ?: LandingType.OTHER.name)

        val codes = intent.getStringArrayExtra(EXTRA_CODES).orEmpty()
        val labels = intent.getStringArrayExtra(EXTRA_LABELS).orEmpty()
        val products = findViewById<LinearLayout>(R.id.ares_landing_products)
        codes.forEachIndexed { index, code ->
            products.addView(Button(this).apply {
                text = labels.getOrNull(index) ?: code
                setOnClickListener { purchase(code) }
            })
        }
        findViewById<View>(R.id.ares_landing_close).setOnClickListener { close() }
        landing.onOpened(this)
    }

    private fun purchase(code: String) {
        landing.purchase(this, code) { result ->
            runOnUiThread {
                if (result.purchased) {
                    boughtCode = code
                    findViewById<View>(R.id.ares_landing_products).visibility = View.GONE
                    findViewById<TextView>(R.id.ares_landing_message).visibility = View.VISIBLE
                } else {
                    end(LANDINGSTATUS.CANCELED, code)
                }
            }
        }
    }

    /**
     * Ends the paywall: BOUGHT once a purchase completed, else CLOSED.
     */
    fun close() {
        if (boughtCode != null) end(LANDINGSTATUS.BOUGHT, boughtCode) else end(LANDINGSTATUS.CLOSED, null)
    }

    override fun onBackPressed() {
        close()
    }

    private fun end(status: LANDINGSTATUS, code: String?) {
        if (ended) return
        ended = true
        setResult(status.resultCode)
        landing.onClosed(this, LandingResult(status, landingType, code))
        finish()
    }

    companion object {
        const val EXTRA_TYPE = "ares_landing_type"
        const val EXTRA_CODES = "ares_landing_codes"
        const val EXTRA_LABELS = "ares_landing_labels"
        const val EXTRA_THEME = "ares_landing_theme"
    }
}
