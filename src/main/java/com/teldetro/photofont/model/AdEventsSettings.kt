package com.teldetro.photofont.model

/**
 * Per-event interstitial switches of the init response; an absent switch reads as null and shows
 * no ad.
 */
data class AdEventsSettings(
    var crop_page_click_next_to_edit_page: Boolean? = null,
    var crop_page_click_cross_to_back_photo_selection: Boolean? = null,
    var edit_page_click_next_to_share_page: Boolean? = null,
    var share_page_click_cross_to_back_edit_page: Boolean? = null
)
