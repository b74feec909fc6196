/*
 * Pairs required feedback text with an integer star_rating; both are read-only.
 */
package com.teldetro.photofont.model

data class RateFeedback(val feedback : String, val star_rating : Int)
