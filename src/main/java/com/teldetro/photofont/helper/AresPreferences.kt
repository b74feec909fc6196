/*
 * Preferences manager that adds no behaviour to its base class and only holds preference key names
 * in a private companion object.
 */
package com.teldetro.photofont.helper

/**
 * Application's preferences manager class
 */
class AresPreferences : PreferencesManager() {


    companion object {

        /**
         * These keys are private, so only code inside this class can reach them.
         */
        private const val HAS_USER_SEEN_TUTORIAL = "has_user_seen_tutorial"
        private const val HAS_USER_BEEN_REGISTERED = "has_user_been_registered"
        private const val SHOW_LANDING_PAGE = "show_landing_page"
        private const val DATA = "data"
        private const val META = "meta"
        private const val STATIC_KEYS = "static_keys"
        private const val INSTALLATION_DATE = "installation_date"
        private const val LAST_LANGUAGE = "last_language"
        private const val AD_ID ="ad_id"
        private const val SECRET = "secret"
        private const val LOG_TAG = "log_tag"

    }
}
