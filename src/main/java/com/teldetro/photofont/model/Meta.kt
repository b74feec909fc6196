/*
 * Holds a flat set of settings values with no logic beyond the equals, hashCode, copy and toString
 * that Kotlin generates from its constructor properties.
 */
package com.teldetro.photofont.model

/**
 * Callers must pass kairos_enabled and splash_max_referrals_delay, the only properties without
 * defaults. The other nullable properties start as null, except landing_page_close_button_delay,
 * which starts at 1. The other non-null Booleans start as false, android_ad_interval starts at 1
 * and premium_gift_days at 0.
 */
data class Meta(
    var api_token :String? =null,
    var force_update :Boolean? =null,
    var soft_update :Boolean? =null,
    var current_subscription_expiration_date :String? =null,
    var update_link :String? =null,
    var show_ads :Boolean? =null,
    var adjust_enabled :Boolean? =null,
    var adjust_syncronization_enabled :Boolean? =null,
    var show_rating_button :Boolean? =null,
    var ad_starter_button_identity :String? =null,
    var products :List<Product>? =null,
    var languages :List<Language>? =null,
    var lang_file_updated_date :String? =null,
    var user_language :Language? =null,
    var isClean_cache :Boolean =false,
    var updated_static_keys :MutableMap<String, String>? =null,
    var base_art_style_image_url: String? = null,
    var show_landing_page_at_startup :Boolean =false,
    var clean_cache_date :String? =null,
    var native_ad_provider :String?=null,
    var interstitial_ad_provider :String?=null,
    var landing_page_close_button_delay: Int? = 1,
    var android_ad_interval :Int =1,
    var ad_events_settings :AdEventsSettings?=null,
    var ploutos_enabled :Boolean =false,
    var show_rate_popup_for_premium_gift :Boolean =false,
    var premium_gift_days: Int = 0,
    var kairos_enabled :Boolean,
    var splash_max_referrals_delay :Double,
)
