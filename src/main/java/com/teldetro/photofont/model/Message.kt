/*
 * Holds one message record; every field is nullable, and is_user_message is an Int, not a Boolean.
 */
package com.teldetro.photofont.model

data class Message(val id : Int? = null, val message : String? = null, val is_user_message : Int? = null, val created_at: String? = null)
