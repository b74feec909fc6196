/*
 * One support thread with its open flag, creation time and messages; every field may be null.
 */
package com.teldetro.photofont.model

data class SupportDetail(
    var id: Int? = null,
    var name: String? = null,
    var is_open: Int? = null,
    var created_at: String? = null,
    var messages: List<Message>? = null
)
