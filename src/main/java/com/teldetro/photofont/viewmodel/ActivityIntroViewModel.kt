/*
 * Builds the five-page onboarding pager for IntroActivity and decides where the user goes when it
 * ends. The init block fills a list of PagerFeedItem entries from the bindable static-string
 * getters below and hands it to MyPagerAdapter. It then wires two exits that share one routing
 * rule: an extra swipe past the last page, and a tap on the skip button while on that page.
 * Routing writes the isFirsOpen cache flag, may start FirstNativeAdActivityAres or
 * MainActivityAres, and then finishes the activity. Page changes recolor the skip button and
 * indicator from the selected item.
 */
package com.teldetro.photofont.viewmodel

import android.content.Intent
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.Bindable
import androidx.viewpager.widget.ViewPager
import com.teldetro.ares.base.AresViewModel
import com.teldetro.ares.base.BaseNavigator
import com.teldetro.photofont.BR
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.ActivityIntroBinding
import com.teldetro.photofont.helper.GenericActionInterface
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.model.PagerFeedItem
import com.teldetro.photofont.model.PhotoFontInitResponse
import com.teldetro.photofont.view.activity.FirstNativeAdActivityAres
import com.teldetro.photofont.view.activity.IntroActivity
import com.teldetro.photofont.view.activity.MainActivityAres
import com.teldetro.photofont.view.adapter.MyPagerAdapter

/**
 * notOpenPhotos is compared with == false, so a null value acts like true and stops free users
 * from being sent on.
 */
class ActivityIntroViewModel(
    binding: ActivityIntroBinding,
    activity: IntroActivity,
    notOpenPhotos: Boolean? = false,
    onActionListener: GenericActionInterface<Any>) : AresViewModel<BaseNavigator>() {

    /**
     * Set once the swipe exit fires, so the further onPageScrolled callbacks of the same drag
     * cannot launch or finish again.
     */
    var isLastPageSwiped = false
    /**
     * Counts consecutive callbacks at the last position and resets to 0 on any other position; the
     * callback that lands on the last page only arms it.
     */
    var counterPageScroll: Int = 0

    init {
        // The getters have no backing fields, so the list below can read them in init without any
        // ordering problem.
        notifyPropertyChanged(BR._all)
        // List order is page order, and list.size - 1 (4) marks the last page for both exits.
        val list: ArrayList<PagerFeedItem> = ArrayList()
        list.add(PagerFeedItem(R.drawable.info_back1, INTRO_1_TITLE,
                INTRO_1_DESCRIPTION, ResourcesCompat.getColor(activity.resources, R.color.firstIntroColor, activity.theme), R.drawable.intro_background_btn_first))
        list.add(PagerFeedItem(R.drawable.info_back2, INTRO_2_TITLE,
                INTRO_2_DESCRIPTION, ResourcesCompat.getColor(activity.resources, R.color.secondIntroColor, activity.theme), R.drawable.intro_background_btn_second))
        list.add(PagerFeedItem(R.drawable.info_back3, INTRO_3_TITLE,
                INTRO_3_DESCRIPTION, ResourcesCompat.getColor(activity.resources, R.color.thirdIntroColor, activity.theme), R.drawable.intro_background_btn_third))
        list.add(PagerFeedItem(R.drawable.info_back4, INTRO_4_TITLE,
                INTRO_4_DESCRIPTION, ResourcesCompat.getColor(activity.resources, R.color.firstIntroColor, activity.theme), R.drawable.intro_background_btn_first))
        list.add(PagerFeedItem(R.drawable.info_back5, INTRO_5_TITLE,
                INTRO_5_DESCRIPTION, ResourcesCompat.getColor(activity.resources, R.color.fiveIntroColor, activity.theme), R.drawable.intro_background_btn_fifth))



        binding.pager.adapter = MyPagerAdapter(list, activity)

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            // A further swipe while already on the last page leaves the intro
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // With five pages, settling on index 4 arrives here with counterPageScroll at 0
                // and only raises it to 1; the next callback still at 4 exits.
                if ((list.size - 1) == position && !isLastPageSwiped) {

                    if (counterPageScroll != 0) {
                        isLastPageSwiped = true
                        BaseApplication.mInstance.cacheManager.write("isFirsOpen", true)
                        // A free user goes to FirstNativeAdActivityAres only when notOpenPhotos is
                        // exactly false, and otherwise nothing is launched. A user who is not free
                        // goes to MainActivityAres, provided isFreeUser answers the same on each
                        // call.
                        if (Utils.isFreeUser()) {
                            if (notOpenPhotos == false) {
                                if (Utils.isFreeUser()) {
                                    activity.startActivity(Intent(activity, FirstNativeAdActivityAres::class.java))
                                } else {
                                    activity.startActivity(Intent(activity, MainActivityAres::class.java))
                                }
                            }
                        } else {
                            if (Utils.isFreeUser()) {
                                activity.startActivity(Intent(activity, FirstNativeAdActivityAres::class.java))
                            } else {
                                activity.startActivity(Intent(activity, MainActivityAres::class.java))

                            }
                        }
                        activity.finish()

                    }
                    counterPageScroll++
                } else {
                    counterPageScroll = 0
                }
            }

            override fun onPageSelected(position: Int) {

                // A position outside the list leaves the button and indicator unchanged.
                if (position < list.size) {
                    binding.skipButton.setBackgroundResource(list[position].button)

                    binding.indicator.setSelectedColor(list[position].textColor)
                }


            }


            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        val font = Typeface.createFromAsset(activity.assets,
                "fonts/proxima_nova_bold.otf")
        binding.skipButton.typeface = font
        binding.skipButton.setOnClickListener {
            // On an earlier page the tap moves forward one page, for example from index 2 to 3,
            // which also fires onPageSelected.
            if (binding.pager.currentItem == list.size - 1) {
                // Only with the shouldUserSeeIntro extra does the tap set the flag and route like
                // the swipe; without it the activity just finishes.
                if (activity.intent.getBooleanExtra("shouldUserSeeIntro", false)) {
                    BaseApplication.mInstance.cacheManager.write("isFirsOpen", true)
                    if (Utils.isFreeUser()) {
                        if (notOpenPhotos == false) {
                            if (Utils.isFreeUser()) {
                                activity.startActivity(Intent(activity, FirstNativeAdActivityAres::class.java))
                            } else {
                                activity.startActivity(Intent(activity, MainActivityAres::class.java))
                            }
                        }
                    } else {
                        if (Utils.isFreeUser()) {
                            activity.startActivity(Intent(activity, FirstNativeAdActivityAres::class.java))
                        } else {
                            activity.startActivity(Intent(activity, MainActivityAres::class.java))
                        }

                    }
                    activity.finish()
                } else {
                    activity.finish()
                }
            } else {

                binding.pager.currentItem = binding.pager.currentItem + 1
            }
        }

        // Stays null when no PhotoFontInitResponse is cached or it has no meta.
        binding.staticKeys = BaseApplication.mInstance.cacheManager.readObject(PhotoFontInitResponse::class.java)?.meta?.updated_static_keys


    }

    /**
     * Each read calls Utils.getStaticString again, but the pager items kept the strings read once
     * in init.
     */
    @get:Bindable
    val INTRO_1_TITLE: String
        get() = Utils.getStaticString("INTRO_1_TITLE")

    @get:Bindable
    val INTRO_1_DESCRIPTION: String
        get() = Utils.getStaticString("INTRO_1_DESCRIPTION")


    @get:Bindable
    val INTRO_2_TITLE: String
        get() = Utils.getStaticString("INTRO_2_TITLE")

    @get:Bindable
    val INTRO_2_DESCRIPTION: String
        get() = Utils.getStaticString("INTRO_2_DESCRIPTION")


    @get:Bindable
    val INTRO_3_TITLE: String
        get() = Utils.getStaticString("INTRO_3_TITLE")

    @get:Bindable
    val INTRO_3_DESCRIPTION: String
        get() = Utils.getStaticString("INTRO_3_DESCRIPTION")


    @get:Bindable
    val INTRO_4_TITLE: String
        get() = Utils.getStaticString("INTRO_4_TITLE")

    @get:Bindable
    val INTRO_4_DESCRIPTION: String
        get() = Utils.getStaticString("INTRO_4_DESCRIPTION")


    @get:Bindable
    val INTRO_5_TITLE: String
        get() = Utils.getStaticString("INTRO_5_TITLE")

    @get:Bindable
    val INTRO_5_DESCRIPTION: String
        get() = Utils.getStaticString("INTRO_5_DESCRIPTION")


    /**
     * Read on demand like the intro texts; it is not part of any pager item.
     */
    @get:Bindable
    val COMMON_CONTINUE_BUTTON: String
        get() = Utils.getStaticString("COMMON_CONTINUE_BUTTON")


}
