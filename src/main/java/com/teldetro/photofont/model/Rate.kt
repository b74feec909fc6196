/*
 * Wraps a single required, mutable integer rate.
 */
package com.teldetro.photofont.model

data class Rate(var rate : Int)
