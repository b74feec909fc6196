/*
 * Holds one product; every field has a default, so a no-argument instance has price 0.0 and id 0.
 */
package com.teldetro.photofont.model

data class Product(val code: String? = null, val price: Double = 0.0, val id: Int = 0, val alias: String? = null)
