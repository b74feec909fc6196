/*
 * Gathers device, secret, platform, version, language-file date and time zone fields, each
 * optional and null by default.
 */
package com.teldetro.photofont.model

data class Init(
    var device_id: String? = null,
    var secret: String? = null,
    var app_platform: String? = null,
    var app_version: String? = null,
    var lang_file_updated_date: String? = null,
    var time_zone: String? = null
)
