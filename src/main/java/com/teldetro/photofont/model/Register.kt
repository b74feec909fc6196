/*
 * Groups nine nullable strings, each defaulting to null, so an empty Register() can be built and
 * then filled field by field.
 */
package com.teldetro.photofont.model

data class Register(
    var service_security_code: String? = null,
    var device_id: String? = null,
    var secret: String? = null,
    var country_code: String? = null,
    var language_code: String? = null,
    var app_platform: String? = null,
    var mobile_country_code: String? = null,
    var mobile_network_code: String? = null,
    var time_zone: String? = null
)
