/*
 * Carries a success flag and two expiry date strings, all required and mutable.
 */
package com.teldetro.photofont.model

data class MakePremiumResponse(var success : Boolean, var expire_date : String, var current_subscription_expiry_date : String)
