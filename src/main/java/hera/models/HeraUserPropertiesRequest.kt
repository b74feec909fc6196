package hera.models

/**
 * The body of the config request: the user properties and the screen density.
 */
data class HeraUserPropertiesRequest(
    val device_id: String?,
    val country: String?,
    val language: String?,
    val advertise_attributions: Any?,
    val extra_data: Map<String, Any?>,
    val dpi: Int
)
