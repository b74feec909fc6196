/*
 * Drives the edit screen's tabs. Selecting a tab records its position, shows the active icon and
 * makes the title bold. Once showInterstitialAd runs its callback, it clears the fragment
 * container and shows that tab's fragment. Unselecting a tab restores the passive icon and the
 * normal title. For the font and art tabs, the stored sticker of that kind is then passed again to
 * the sticker operation listener as a click.
 */
package com.teldetro.photofont.view.activity

import com.teldetro.photofont.R
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import com.teldetro.photofont.view.fragment.ArtFragment
import com.teldetro.photofont.view.fragment.BackgroundFragment
import com.teldetro.photofont.view.fragment.FontTypeFragment

/**
 * Positions 0, 1 and 2 map to the font, art and background fragments. tabActiveIcons and
 * tabPassiveIcons are indexed by position, so each needs an entry for every tab.
 */
class EditActivityTabListener(private val activity: EditActivityAres) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.currentIndex = tab.position
        // Each custom view must be a ConstraintLayout whose first child is an ImageView and which
        // holds a TextView with the id title, or these casts throw.
        val view = tab.customView as ConstraintLayout
        view.getChildAt(0).let {
            (it as ImageView).setImageResource(activity.tabActiveIcons[tab.position])
        }
        view.findViewById<TextView>(R.id.title).typeface = Typeface.DEFAULT_BOLD

        // For positions outside 0 to 2, only the icon, the title and currentIndex change.
        when (tab.position) {
            0 -> {
                activity.showInterstitialAd("inAppTransition") {
                    activity.binding.fragmentContainer.removeAllViews()
                    activity.addOrReplaceFragment(
                        FontTypeFragment::class.java,
                        activity.binding.fragmentContainer.id
                    )


                    // The replayed click happens after the font fragment has been added, and only
                    // if a text sticker is stored.
                    activity.stickerView.selectedTextSticker?.let {
                        activity.stickerView.onStickerOperationListener?.onStickerClicked(
                            it
                        )
                    }
                }


            }
            1 -> {
                activity.showInterstitialAd("inAppTransition") {
                    activity.binding.fragmentContainer.removeAllViews()
                    activity.addOrReplaceFragment(
                        ArtFragment::class.java,
                        activity.binding.fragmentContainer.id
                    )

                    activity.stickerView.selectedArtSticker?.let {
                        activity.stickerView.onStickerOperationListener?.onStickerClicked(
                            it
                        )
                    }

                }
            }
            2 -> {
                activity.showInterstitialAd("inAppTransition") {
                    activity.binding.fragmentContainer.removeAllViews()
                    activity.addOrReplaceFragment(
                        BackgroundFragment::class.java,
                        activity.binding.fragmentContainer.id
                    )
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val view = tab.customView as ConstraintLayout
        view.getChildAt(0).let {
            (it as ImageView).setImageResource(activity.tabPassiveIcons[tab.position])
        }
        view.findViewById<TextView>(R.id.title).typeface = Typeface.DEFAULT

    }

    /**
     * Reselecting a tab does nothing, so tapping the current tab neither shows an ad nor reloads
     * its fragment.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {

    }
}
