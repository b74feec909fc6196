/*
 * Wraps a list of support threads that defaults to null, so callers must check it.
 */
package com.teldetro.photofont.model

data class SupportResponse(
        val data:List<SupportDetail>? = null
)
