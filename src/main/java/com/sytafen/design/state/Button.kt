/*
 * Serializable button data: a label, optional hex text and background colors, and an action to
 * carry.
 */
package com.sytafen.design.state

import java.io.Serializable

/**
 * Представление кнопки.
 *
 */
data class Button (
    val text: String,
    val textHexColor: String? = null,
    val bgHexColor: String? = null,
    val action: Action
) : Serializable {
    /**
     * Action type defaults to "default"; value must always be supplied.
     */
    data class Action(
        val type: String = "default",
        val value: String
    ) : Serializable
}
