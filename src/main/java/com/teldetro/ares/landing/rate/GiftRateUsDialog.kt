/*
 * Shows the same rate-us prompt as GiftRateUsActivity, but sizes its window to wrap the content,
 * so it sits over the caller like a dialog. The layout and theme come from GiftRateUs.screen, and
 * onCreate hands the gift flag and store threshold to the view model and logs the opening events.
 * bindUi then sends star, dismiss and rate clicks to the view model and renders every state
 * change. That renders the stars, comment box, progress dialog, finishing and the store launch.
 * After the store page opens, the next onResume closes the prompt.
 */
package com.teldetro.ares.landing.rate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.google.firebase.analytics.FirebaseAnalytics
import java.lang.ref.WeakReference
import org.koin.androidx.viewmodel.ext.android.viewModel

class GiftRateUsDialog : AppCompatActivity() {

    /**
     * Captured at construction, so the screen set in GiftRateUs before launch decides this
     * instance's look.
     */
    private var screen: RateUsScreen = GiftRateUs.screen
    private val viewModel: GiftRateUsViewModel by viewModel()

    /**
     * Both getTheme and onCreate apply the screen's theme, so callers of getTheme see the override
     * too.
     */
    override fun getTheme(): Resources.Theme =
        super.getTheme().apply { screen.theme?.let { applyStyle(it, true) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate and setContentView for the theme to reach the inflated
        // layout.
        screen.theme?.let { setTheme(it) }
        super.onCreate(savedInstanceState)
        setContentView(screen.layoutId)
        // Called after setContentView; WRAP_CONTENT in both directions shrinks the window to the
        // layout.
        window.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        viewModel.giveGift = GiftRateUs.giveGift
        // Kept so the store-open event can log it next to the chosen rating.
        viewModel.rateThreshold = screen.rateThresholdToOpenStore()
        FirebaseAnalytics.getInstance(this).also {
            if (viewModel.giveGift) {
                it.logEvent("ares_gift_open", null)
                it.logEvent("gift_rate_us_shown", null)
            } else it.logEvent("rate_us_shown", null)
        }
        bindUi()
    }

    private fun bindUi() {
        val contentUi = findViewById<View>(android.R.id.content) as? ViewGroup
        // Uses the root view of screen.layoutId; without it nothing below is wired.
        contentUi?.getChildAt(0)?.also { view ->

            FirebaseAnalytics.getInstance(this).also { fa ->
                screen.onViewCreated(view)
                screen.onViewCreated(view, viewModel.giveGift)
                // Index 0 is star 1, so a tap on index 4 sets rating 5.
                val stars = screen.run { arrayOf(getStar1(view), getStar2(view), getStar3(view), getStar4(view), getStar5(view)) }
                val commentArea = screen.getCommentArea(view)
                // The observer rebuilds the whole view from each state, which also restores the UI
                // after recreation.
                viewModel.state.observe(this@GiftRateUsDialog, Observer { state ->
                    state?.also { rateUsState ->
                        stars.forEachIndexed { index, view ->
                            screen.onDrawStar(view, index + 1, index + 1 <= rateUsState.rating)
                        }
                        screen.onRatingChanged(rateUsState.rating)
                        screen.onRatingChanged(view, rateUsState.rating)
                        screen.onRatingChanged(view, rateUsState.rating, viewModel.giveGift)

                        // Visible for ratings from 1 to one below the threshold: with a threshold
                        // of 4, rating 2 shows the box and rating 4 hides it.
                        commentArea.visibility =
                            if (rateUsState.rating < screen.rateThresholdToOpenStore() && rateUsState.rating > 0) View.VISIBLE else View.GONE
                        if (rateUsState.dismissRateUs.get() == true) {
                            if (viewModel.giveGift) {
                                fa.logEvent("gift_rate_us_dismiss", null)
                            } else fa.logEvent("rate_us_dismiss", null)
                            // setResult comes before finish so the result reaches the caller.
                            setResult(viewModel.result)
                            finish()
                        }
                        if (rateUsState.loading) {
                            // The WeakReference keeps GiftRateUs from holding this activity past
                            // its lifetime.
                            GiftRateUs.showProgressDialog(WeakReference(this@GiftRateUsDialog))
                        } else {
                            GiftRateUs.dismissProgressDialog()
                        }
                        if (rateUsState.openStorePage.get() == true) {
                            if (viewModel.giveGift) {
                                fa.logEvent(
                                    "gift_rate_us_open_store", bundleOf(
                                        "star" to "${rateUsState.rating}/${viewModel.rateThreshold}"
                                    )
                                )
                            } else fa.logEvent(
                                "rate_us_open_store", bundleOf(
                                    "star" to "${rateUsState.rating}/${viewModel.rateThreshold}"
                                )
                            )
                            openStorePage()
                        }
                    }
                })
                stars.forEachIndexed { index, star ->
                    star.setOnClickListener { viewModel.setRating(index + 1) }
                }
                // Dismiss and the optional close button both log a cancel for the gift variant and
                // end in viewModel.dismiss.
                screen.getDismissButton(view).setOnClickListener {
                    if (viewModel.giveGift) {
                        fa.logEvent("ares_gift_cancel", null)
                    }
                    viewModel.dismiss()
                }

                screen.getCloseButton(view)?.setOnClickListener {
                    if (viewModel.giveGift) {
                        fa.logEvent("ares_gift_cancel", null)
                    }
                    viewModel.dismiss()
                }

                screen.getRateButton(view).setOnClickListener {
                    // Ignores the tap while no star is chosen; a null state is not 0 and passes.
                    if (viewModel.state.value?.rating == 0) return@setOnClickListener
                    if (viewModel.giveGift) {
                        fa.logEvent("ares_gift_rate", null)
                    }
                    viewModel.rate(commentArea.text.toString())
                }
            }
        }
    }

    override fun onDestroy() {
        // A rotation destroys the screen only to recreate it, still open.
        if (isFinishing) screen.onFinish(viewModel.result)
        super.onDestroy()
    }

    private fun openStorePage() {
        // The market link opens the store app; an ActivityNotFoundException switches to the web
        // URL.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }.also {
            // Reached only when a launch succeeded, so onResume closes the prompt only after the
            // user actually left for the store.
            viewModel.userSentToStore()
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from the store page closes the rate screen
        if (viewModel.userSentToStore) {
            // Clearing the flag before closing keeps later resumes from closing again.
            viewModel.clearStoreFlag()
            viewModel.closeRateUs()
        }
    }
}
