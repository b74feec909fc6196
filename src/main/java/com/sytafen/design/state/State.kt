package com.sytafen.design.state

import java.io.Serializable

/**
 * Представление состояния.
 *
 * @property tag тэг/имя состояния.
 * @property imgResId ресурс изображения.
 * @property title заголовок.
 * @property subtitle подзаголовок.
 * @property buttons список кнопок.
 */
data class State(
	var tag: String,
	var imgResId: Int? = null,
	var title: String? = null,
	var subtitle: String? = null,
	var buttons: List<Button>? = null,
) : Serializable
