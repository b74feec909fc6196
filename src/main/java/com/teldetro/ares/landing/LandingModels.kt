package com.teldetro.ares.landing

/**
 * Where a landing (paywall) is opened from.
 */
enum class LandingType { STARTUP, SETTINGS, OTHER }

/**
 * The steps and outcomes of a landing. [resultCode] is the activity result the paywall screen
 * finishes with (request code: showLanding's defaultRequest). A class of fixed instances rather
 * than an enum: the screens match only the statuses they handle, without an else branch.
 */
class LANDINGSTATUS private constructor(val name: String, val resultCode: Int) {

    override fun toString(): String = name

    companion object {
        /** A purchase completed. */
        val BOUGHT = LANDINGSTATUS("BOUGHT", 1)
        /** A purchase was started and not completed. */
        val CANCELED = LANDINGSTATUS("CANCELED", 2)
        /** Closed without a purchase attempt. */
        val CLOSED = LANDINGSTATUS("CLOSED", 3)
        /** The landing was not opened (premium user, landing off, or nothing to sell). */
        val DO_NOT_OPEN = LANDINGSTATUS("DO_NOT_OPEN", 4)
        /** showLanding started preparing the landing. */
        val LANDING_REQUESTED = LANDINGSTATUS("LANDING_REQUESTED", 5)
        /** The landing is prepared; it opens now, or DO_NOT_OPEN follows. */
        val LANDING_REQUESTED_RESPONSE = LANDINGSTATUS("LANDING_REQUESTED_RESPONSE", 6)
    }
}

/**
 * Published on the AresBus as AresModelWrapper("LandingResult", this).
 */
class LandingResult(val status: LANDINGSTATUS, val landingType: LandingType, val productCode: String? = null)

/**
 * A product the landing offers, as the init response's meta.products lists it.
 */
class LandingProduct(val code: String? = null, val price: Double? = null, val id: Int? = null, val alias: String? = null)

/**
 * The part of the cached init response the landing reads.
 */
internal class LandingInitResponse : com.teldetro.ares.helper.AresInitResponse() {
    var meta: LandingMeta? = null
}

internal class LandingMeta {
    var products: List<LandingProduct>? = null
}
