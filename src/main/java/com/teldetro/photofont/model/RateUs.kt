/*
 * Holds a mutable success flag and a read-only expire_date string.
 */
package com.teldetro.photofont.model

data class RateUs(var success : Boolean, val expire_date : String)
