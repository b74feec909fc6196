/*
 * Shows a full-screen rate-us prompt and, when the gift flag is set, a gift variant, drawing its
 * layout, theme and widgets from the shared GiftRateUs.screen. onCreate copies the gift flag and
 * the store threshold into the view model and logs the opening events, then bindUi wires the
 * views. Star, dismiss and rate clicks go to the view model, and one state observer redraws the
 * stars, shows or hides the comment box and the progress dialog, and finishes the screen or opens
 * the store. openStorePage marks the view model, so that the next onResume closes the prompt.
 */
package com.teldetro.ares.landing.rate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.google.firebase.analytics.FirebaseAnalytics
import java.lang.ref.WeakReference
import org.koin.androidx.viewmodel.ext.android.viewModel

class GiftRateUsActivity : AppCompatActivity() {

    /**
     * Read once when the activity is built, so each instance keeps the screen that was set at that
     * moment.
     */
    private var screen: RateUsScreen = GiftRateUs.screen
    private val viewModel: GiftRateUsViewModel by viewModel()

    /**
     * Applying the screen's style here as well as in onCreate means any caller of getTheme sees
     * the override, not just views inflated after setTheme.
     */
    override fun getTheme(): Resources.Theme =
        super.getTheme().apply { screen.theme?.let { applyStyle(it, true) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme has to run before super.onCreate and setContentView, or the layout is inflated
        // with the default theme.
        screen.theme?.let { setTheme(it) }
        super.onCreate(savedInstanceState)
        setContentView(screen.layoutId)
        viewModel.giveGift = GiftRateUs.giveGift
        // The threshold is stored so the store event can report it next to the rating.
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
        // Takes the first child of the content frame, the root of screen.layoutId; if it is
        // missing, no views, clicks or observer are wired.
        val contentUi = findViewById<View>(android.R.id.content) as? ViewGroup
        contentUi?.getChildAt(0)?.also { view ->
            FirebaseAnalytics.getInstance(this).also { fa ->
                screen.onViewCreated(view)
                screen.onViewCreated(view, viewModel.giveGift)
                // Star N sits at index N-1, so clicking index 2 sets rating 3.
                val stars = screen.run { arrayOf(getStar1(view), getStar2(view), getStar3(view), getStar4(view), getStar5(view)) }
                val commentArea = screen.getCommentArea(view)
                // Each state change redraws everything from the full state, so the screen stays in
                // step with the view model after a rotation.
                viewModel.state.observe(this@GiftRateUsActivity, Observer { state ->
                    state?.also { rateUsState ->
                        stars.forEachIndexed { index, view ->
                            screen.onDrawStar(view, index + 1, index + 1 <= rateUsState.rating)
                        }
                        screen.onRatingChanged(rateUsState.rating)
                        screen.onRatingChanged(view, rateUsState.rating)
                        screen.onRatingChanged(view, rateUsState.rating, viewModel.giveGift)
                        // Shown only for a rating from 1 up to one below the threshold: with a
                        // threshold of 4, ratings 1 to 3 show the box, while 0, 4 and 5 hide it.
                        commentArea.visibility = if (rateUsState.rating < screen.rateThresholdToOpenStore() && rateUsState.rating > 0) View.VISIBLE else View.GONE
                        if (rateUsState.dismissRateUs.get() == true) {
                            if (viewModel.giveGift) {
                                fa.logEvent("gift_rate_us_dismiss", null)
                            } else fa.logEvent("rate_us_dismiss", null)
                            // The result is set before finish so the caller receives it.
                            setResult(viewModel.result)
                            finish()
                        }
                        if (rateUsState.loading) {
                            // A WeakReference is passed so GiftRateUs does not keep this activity
                            // alive after it is destroyed.
                            GiftRateUs.showProgressDialog(WeakReference(this@GiftRateUsActivity))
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

                // Dismiss and close buttons behave alike; the close button is optional in the
                // layout, hence the safe call.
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
                    // A zero rating means no star was chosen, so the tap is ignored; a null state
                    // does not equal 0 and goes through.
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
        // Tries the store app's market link first, then falls back to the web page when no app
        // handles it.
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
            // Runs only after one of the two starts succeeds; if the fallback also throws, the
            // flag stays unset.
            viewModel.userSentToStore()
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from the store page closes the rate screen
        if (viewModel.userSentToStore) {
            // The flag is cleared first so a later resume does not close the prompt again.
            viewModel.clearStoreFlag()
            viewModel.closeRateUs()
        }
    }
}
