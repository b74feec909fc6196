/*
 * Holds a language name and code; both are nullable and default to null, so it can be built with
 * no arguments.
 */
package com.teldetro.photofont.model

data class Language( val name : String? = null ,val code : String? = null)
