package hera.models

/**
 * What the app knows about its user; the server picks the mediation config from it.
 * [extra_data] holds the app's own keys (landing_loading_count, is_premium).
 */
data class HeraUserProperties(
    val device_id: String?,
    val country: String?,
    val language: String?,
    val advertise_attributions: Any?,
    val extra_data: Map<String, Any?>
)
