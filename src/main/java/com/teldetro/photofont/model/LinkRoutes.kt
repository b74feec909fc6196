/*
 * Holds first, last, prev and next strings; only next is nullable and defaults to null.
 */
package com.teldetro.photofont.model

data class LinkRoutes(var first: String, var last: String, var prev: String, var next:String? = null)
