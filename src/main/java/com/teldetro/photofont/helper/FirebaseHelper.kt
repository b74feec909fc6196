/*
 * Sends Firebase Analytics calls through one shared helper. Screen names, custom events and user
 * properties all go to the FirebaseAnalytics instance for the given context.
 */
package com.teldetro.photofont.helper

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseHelper {

    companion object {

        private var firebaseHelper: FirebaseHelper? = null

        /**
         * The helper is created on the first call and the same object is returned after that.
         */
        fun getInstance(): FirebaseHelper {
            if (firebaseHelper == null) {
                firebaseHelper = FirebaseHelper()
                return firebaseHelper as FirebaseHelper
            }
            return firebaseHelper as FirebaseHelper
        }

        /**
         * Without the rename, the property getter would compile to getInstance() and clash with
         * the function above on the JVM.
         */
        @get:JvmName("instance")
        val instance: FirebaseHelper
            get() = getInstance()
    }

    fun setCurrentScreen(fragment: Fragment?, context: Context, currentScreen: String) {
        // This throws NullPointerException when fragment is null or not attached to an activity.
        // The screen name is also passed as the class override.
        FirebaseAnalytics.getInstance(context).setCurrentScreen(fragment?.activity!!, currentScreen, currentScreen)
    }

    fun firebaseLogEvent(context: Context, eventName: String, bundle: Bundle) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        mFirebaseAnalytics.logEvent(eventName, bundle)
    }

    fun firebaseUserProperty(context: Context, value: String, propertyName: String) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // The value comes before the name here, the reverse of setUserProperty's order.
        mFirebaseAnalytics.setUserProperty(propertyName, value)
    }

}
