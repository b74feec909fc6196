package hera.models

/**
 * The kinds of [EventModel] Hera publishes.
 */
enum class MediationEvent(val value: Int) {
    HERA_READY(1),
    AD_LOADED(2),
    AD_FAILED(3),
    AD_CLOSED(4)
}
