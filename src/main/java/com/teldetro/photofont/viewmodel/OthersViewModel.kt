/*
 * Backs the Others screen. OthersObservable holds the screen's localized labels, language name,
 * subscription-expiry text and a background that depends on premium status. Text getters keep no
 * state and read the string table on each call. The only stored state is isPremium, which
 * checkPremium fills when the observable is created and again from notifyProperties on every
 * language change, before all bindings are told to re-read.
 */
package com.teldetro.photofont.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import com.teldetro.photofont.BR
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.R
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.model.PhotoFontInitResponse

class OthersViewModel : BaseViewModel() {

    var observable = OthersObservable()

    override fun onLanguageChanged() {
        observable.notifyProperties()
    }

    inner class OthersObservable : BaseObservable() {

        /**
         * An ObservableBoolean, so layouts bound to it update when checkPremium sets it, but
         * getBackground is only re-read when notifyProperties runs.
         */
        var isPremium = ObservableBoolean()

        /**
         * Orange drawable when the last checkPremium result was premium, dark otherwise.
         */
        val getBackground: Int
            @Bindable
            get() = if (isPremium.get()) {
                R.drawable.orange_premium_field_background
            } else R.drawable.dark_premium_field_background

        /**
         * Initializers run in declaration order, so isPremium above is already constructed here;
         * placing this block before it would have checkPremium call set on a null field.
         */
        init {
            checkPremium()
        }

        // Only an explicit is_premium == 0 in the cached init response marks the user as non-premium
        private fun checkPremium(){
            // A missing cache entry or a null data field also takes the else branch, as does any
            // value other than 0, for example 1, leaving isPremium true.
            BaseApplication.mInstance.cacheManager.readObject(clazz = PhotoFontInitResponse::class.java)
                .run {
                    if (this != null && (this.data?.is_premium == 0)) {
                        isPremium.set(false)
                    } else {
                        isPremium.set(true)
                    }
                }
        }

        /**
         * Every label getter uses !!, so a key absent from the string table throws when binding
         * reads it instead of showing an empty label.
         */
        val othersViewTitle: String
            @Bindable
            get() = Utils.getStaticString("OTHERS_SCREEN_NAVIGATION_TITLE")!!

        val languageTitle: String
            @Bindable
            get() = Utils.getStaticString("LANGUAGE_NAVIGATION_TITLE")!!

        val contactTitle: String
            @Bindable
            get() = Utils.getStaticString("OTHERS_SCREEN_CONTACT_US_TITLE")!!

        val appTitle: String
            @Bindable
            get() = Utils.getStaticString("OTHERS_SCREEN_GENERAL_INFORMATION_TITLE")!!

        val termsAndPrivacyText: String
            @Bindable
            get() = Utils.getStaticString("OTHERS_SCREEN_TERMS_AND_PRIVACY_LABEL")!!

        val introText: String
            @Bindable
            get() = Utils.getStaticString("OTHERS_SCREEN_REPEAT_INTRO_LABEL")!!

        val goPremiumText: String
            @Bindable
            get() = Utils.getStaticString("OTHERS_SCREEN_GO_PREMIUM_ACCOUNT_LABEL")!!

        val bePremiumBtn: String
            @Bindable
            get() = Utils.getStaticString("PREMIUM_SCREEN_BUTTON_TITLE")!!

        val languageText: String
            @Bindable
            get() = BaseApplication.mInstance.lastSelectedLanguage

        val contactUsText: String
            @Bindable
            get() = Utils.getStaticString("OTHERS_SCREEN_CONTACT_US_LABEL")!!

        val rateAppText: String
            @Bindable
            get() = Utils.getStaticString("OTHERS_SCREEN_VOTE_APP_LABEL")!!

        val aboutSubscriptionsText: String
            @Bindable
            get() = Utils.getStaticString("OTHERS_SCREEN_ABOUT_SUBSCRIPTION_LABEL")!!

        val contactLabel: String
            @Bindable
            get() = Utils.getStaticString("OTHERS_SCREEN_CONTACT_LABEL")!!

        val appInfoLabel: String
            @Bindable
            get() = Utils.getStaticString("OTHERS_SCREEN_APP_GENERAL_INFORMATION_LABEL")!!

        val standartAccount: String
            @Bindable
            get() = Utils.getStaticString("OTHERS_SCREEN_STANDART_ACCOUNT_LABEL")!!

        val standartAccountDesc: String
            @Bindable
            get() = Utils.getStaticString("OTHERS_SCREEN_STANDART_ACCOUNT_DESCRIPTION")!!

        val premiumAccountIndicator: String
            @Bindable
            get() = Utils.getStaticString("OTHERS_SCREEN_PREMIUM_GENERAL_INFORMATION_LABEL")!!

        val packageBought: String
            @Bindable
            get() = Utils.getStaticString("OTHERS_SCREEN_PREMIUM_BUY_DESCRIPTION_LABEL")!!

        /**
         * Fills the {x} placeholder in the status label with the cached expiration date. With no
         * cached response, meta or date, the placeholder becomes an empty string, so "until {x}"
         * becomes "until ".
         */
        val premiumEndDate: String
            @Bindable
            get() {
                val x = Utils.getStaticString("OTHERS_SCREEN_PREMIUM_ACCOUNT_STATUS_LABEL")!!
                val body = BaseApplication.mInstance.cacheManager.readObject(clazz = PhotoFontInitResponse::class.java)
                val date = body?.meta?.current_subscription_expiration_date ?: ""

                return x.replace("{x}", date, false)
            }

        val manageSubscriptions: String
            @Bindable
            get() = Utils.getStaticString("OTHERS_SCREEN_PREMIUM_MANAGE_SUBSCRIPTIONS_BUTTON")!!

        val premiumAccount: String
            @Bindable
            get() = Utils.getStaticString("OTHERS_SCREEN_PREMIUM_ACCOUNT_LABEL")!!

        val premiumAccountDesc: String
            @Bindable
            get() = Utils.getStaticString("OTHERS_SCREEN_PREMIUM_ACCOUNT_DESCRIPTION")!!

        /**
         * checkPremium must run before the notification so that getBackground, read during the
         * rebind, sees the refreshed flag.
         */
        internal fun notifyProperties() {
            checkPremium()
            notifyPropertyChanged(BR._all)
        }

    }

}
