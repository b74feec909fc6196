/*
 * App-wide constants: product IDs, integer flags, fragment tags, activity request codes, ad
 * network names and test device ID lists.
 */
package com.teldetro.photofont.helper

object Constants {
    const val PRODUCTS : String = "products"
    const val MONTHLY_SUBSCRIPTION : String = "PREMIUM_MONTHLY2"
    const val WEEKLY_SUBSCRIPTION : String = "PREMIUM_WEEKLY"
    const val YEARLY_SUBSCRIPTION : String = "PREMIUM_YEARLY"
    /**
     * These are Ints rather than Booleans, for places that store or compare 0 and 1.
     */
    const val TRUE : Int = 1
    const val FALSE : Int = 0
    /**
     * PREMIUM/FREE and FREE_USER/PREMIUM_USER encode premium with opposite numbers (0 versus 1),
     * so each value must be compared with constants from its own pair.
     */
    const val PREMIUM = 0
    const val FREE = 1
    const val FREE_USER = 0
    const val PREMIUM_USER = 1

    // Fragment Tags
    const val ART_FRAGMENT = "ART_FRAGMENT"
    const val FONT_FRAGMENT = "FONT_FRAGMENT"


    //Request codes for Activity
    const val LANDING_REQUEST_CODE = 105
    const val ANIMATION_DETAIL_REQUEST_CODE = 106
    const val NEW_FACE_REQUEST_CODE = 107
    const val GET_IMAGE_FROM_GALLERY_CODE = 108
    const val EDIT_IMAGE_ACTIVITY_CODE = 109
    const val PLAYSTORE_RETURN = 110
    const val SHAREANIMATION_REQUEST_CODE = 111
    const val OTHERS_REQUEST_CODE = 111
    const val DEBUG_REQUEST_CODE = 112
    const val RATE_REQUEST_CODE = 113
    const val MAIN_REQUEST_CODE = 114

    const val FACEBOOK = "facebook"
    const val ADMOB = "admob"

    /**
     * Plain arrays, so the references are fixed, but their elements can still be reassigned at
     * runtime.
     */
    val GOOGLE_TEST_DEVICES = arrayOf("2749013F1CEADB7B5659A9BDB2BE8245",
            "83EAD401A5EB3ECCFD6EAB06FE4BC3EA",
            "D4239FA3B6A43E87CA06F3E00E2528A6",
            "F7F578749FA4204A04C5403AB5CBD1EF")
    /**
     * Unlike the first list, these IDs use a hyphenated UUID-style format.
     */
    val FACEBOOK_TEST_DEVICES = arrayOf<String>("dcfa2ebe-be0f-4105-8320-1d6fa5967a39",
            "2f808873-b2ed-4035-8df5-d5d650be87e3",
            "d2c2b1d9-301f-4086-90af-511f742fc878",
            "0e4efcbf-38ac-4abb-87de-fab0eedec0c1",
            "ebf0af0f-93e4-4922-b1dd-2f4292fb93c4",
            "feada112-64b8-4eb5-97b0-e1f78d632b52",
            "88f5746c-9c9b-42ce-b776-c68f880b4211",
            "da2086d9-35c7-452e-bc6e-ff6d50f0ce60",
            "828d423b-63ac-482f-8240-c41ea38efa7c",
            "dbf55d25-75f2-4ae5-b380-11f2ba1cd69c",
            "cbb05634-c90c-4c56-8497-d405f99dbc92")
}
