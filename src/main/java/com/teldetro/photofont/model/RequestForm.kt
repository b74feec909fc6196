/*
 * Carries a name, an email and a message, each nullable and null unless set.
 */
package com.teldetro.photofont.model

data class RequestForm(
    var name: String? = null,
    var email: String? = null,
    var message: String? = null
)
