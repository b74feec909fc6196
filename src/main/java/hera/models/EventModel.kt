package hera.models

/**
 * One event that Hera publishes to its subscribers. [type] is a [MediationEvent] value; [message]
 * is the action of a loaded or failed ad, the tag given to showAd for a closed one, or empty.
 */
data class EventModel(
    val type: Int,
    val message: String
)
