package com.teldetro.ares.data.model

/**
 * A named event on the Ares bus. Names in use: "InitResponse" (model: the init response JSON as
 * a String), "STATIC_KEYS_RESPONSE" (model: the static keys JSON object as a String) and
 * "LandingResult" (model: a LandingResult).
 */
class AresModelWrapper(val name: String, val model: Any?)
