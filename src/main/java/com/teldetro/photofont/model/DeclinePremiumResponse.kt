/*
 * Holds a single success flag that is false unless set.
 */
package com.teldetro.photofont.model

class DeclinePremiumResponse {
    var success: Boolean = false
}
