/*
 * Pairs a nullable Data payload with nullable Meta.
 */
package com.teldetro.photofont.model

data class InitResponse(
    var data: Data?, var meta: Meta?
)
