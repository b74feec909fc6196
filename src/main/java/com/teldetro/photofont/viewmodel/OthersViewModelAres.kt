/*
 * Provides the Others screen's bindable values directly on an AresViewModel: localized labels, the
 * stored language, premium state and the subscription-expiry text. Premium state and the expiry
 * date come from Utils and cacheManager helpers rather than from a parsed init response. No getter
 * stores anything; each computes its value when binding reads it. The only notification in this
 * class is the one sent once from init.
 */
package com.teldetro.photofont.viewmodel

import androidx.databinding.Bindable
import com.teldetro.ares.base.AresViewModel
import com.teldetro.ares.base.BaseNavigator
import com.teldetro.photofont.BR
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.R
import com.teldetro.photofont.helper.GenericActionInterface
import com.teldetro.photofont.helper.Utils

class OthersViewModelAres(onActionListener: GenericActionInterface<Any?>) : AresViewModel<BaseNavigator>() {

    init {
        // Prompts observers to read every getter once after construction; because nothing is
        // cached, that read picks up the current language and premium state.
        notifyPropertyChanged(BR._all)
    }

    /**
     * Derived from Utils.isFreeUser, while getBackground below asks cacheManager.isUserPremium, so
     * the two values come from different calls.
     */
    @get:Bindable
    val isPremium: Boolean
        get() = !Utils.isFreeUser()


    /**
     * Orange drawable when cacheManager reports a premium user, dark otherwise.
     */
    @get:Bindable
    val getBackground: Int
        get() = if (cacheManager.isUserPremium()) {
            R.drawable.orange_premium_field_background
        } else R.drawable.dark_premium_field_background


    /**
     * Label getters use !!, so a key missing from the string table throws a NullPointerException
     * when binding reads it.
     */
    @get:Bindable
    val othersViewTitle: String
        get() {
            return Utils.getStaticString("OTHERS_SCREEN_NAVIGATION_TITLE")!!

        }
    @get:Bindable
    val languageTitle: String
        get() {
            return Utils.getStaticString("LANGUAGE_NAVIGATION_TITLE")!!
        }
    @get:Bindable
    val contactTitle: String
        get() {
            return Utils.getStaticString("OTHERS_SCREEN_CONTACT_US_TITLE")!!

        }
    @get:Bindable
    val appTitle: String
        get() {
            return Utils.getStaticString("OTHERS_SCREEN_GENERAL_INFORMATION_TITLE")!!

        }
    @get:Bindable
    val termsAndPrivacyText: String
        get() {
            return Utils.getStaticString("OTHERS_SCREEN_TERMS_AND_PRIVACY_LABEL")!!
        }
    @get:Bindable
    val introText: String
        get() {
            return Utils.getStaticString("OTHERS_SCREEN_REPEAT_INTRO_LABEL")!!
        }
    @get:Bindable
    val goPremiumText: String
        get() {
            return Utils.getStaticString("OTHERS_SCREEN_GO_PREMIUM_ACCOUNT_LABEL")!!

        }
    @get:Bindable
    val bePremiumBtn: String
        get() {
            return Utils.getStaticString("PREMIUM_SCREEN_BUTTON_TITLE")!!

        }
    /**
     * Returns the stored language value itself, not a string-table lookup.
     */
    @get:Bindable
    val languageText: String
        get() {
            return BaseApplication.mInstance.lastSelectedLanguage
        }
    @get:Bindable
    val contactUsText: String
        get() {
            return Utils.getStaticString("OTHERS_SCREEN_CONTACT_US_LABEL")!!
        }
    @get:Bindable
    val rateAppText: String
        get() {
            return Utils.getStaticString("OTHERS_SCREEN_VOTE_APP_LABEL")!!
        }
    @get:Bindable
    val aboutSubscriptionsText: String
        get() {
            return Utils.getStaticString("OTHERS_SCREEN_ABOUT_SUBSCRIPTION_LABEL")!!
        }
    @get:Bindable
    val contactLabel: String
        get() {
            return Utils.getStaticString("OTHERS_SCREEN_CONTACT_LABEL")!!
        }
    @get:Bindable
    val appInfoLabel: String
        get() {
            return Utils.getStaticString("OTHERS_SCREEN_APP_GENERAL_INFORMATION_LABEL")!!
        }
    @get:Bindable
    val standartAccount: String
        get() {
            return Utils.getStaticString("OTHERS_SCREEN_STANDART_ACCOUNT_LABEL")!!
        }
    @get:Bindable
    val standartAccountDesc: String
        get() {
            return Utils.getStaticString("OTHERS_SCREEN_STANDART_ACCOUNT_DESCRIPTION")!!
        }
    @get:Bindable
    val premiumAccountIndicator: String
        get() {
            return Utils.getStaticString("OTHERS_SCREEN_PREMIUM_GENERAL_INFORMATION_LABEL")!!
        }
    @get:Bindable
    val packageBought: String
        get() {
            return Utils.getStaticString("OTHERS_SCREEN_PREMIUM_BUY_DESCRIPTION_LABEL")!!
        }

    @get:Bindable
    val premiumEndDate: String
        get() {
            val x = Utils.getStaticString("OTHERS_SCREEN_PREMIUM_ACCOUNT_STATUS_LABEL")!!
            // Read under its own cache key with an empty default, and the elvis also covers a null
            // result; either way {x} in the label is replaced by the date or by nothing.
            val date = cacheManager.read("current_subscription_expiration_date", "") ?: ""

            return x.replace("{x}", date, false)
        }

    @get:Bindable
    val manageSubscriptions: String
        get() {
            return Utils.getStaticString("OTHERS_SCREEN_PREMIUM_MANAGE_SUBSCRIPTIONS_BUTTON")!!
        }

    @get:Bindable
    val premiumAccount: String
        get() {
            return Utils.getStaticString("OTHERS_SCREEN_PREMIUM_ACCOUNT_LABEL")!!
        }

    @get:Bindable
    val premiumAccountDesc: String
        get() {
            return Utils.getStaticString("OTHERS_SCREEN_PREMIUM_ACCOUNT_DESCRIPTION")!!
        }


}
