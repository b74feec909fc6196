/*
 * Pairs a support_id, which defaults to zero, with optional message text.
 */
package com.teldetro.photofont.model

data class NewMessage(var support_id : Int = 0, var message : String? = null)
