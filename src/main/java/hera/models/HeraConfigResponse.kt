package hera.models

/**
 * The mediation config the server returns for the user properties: the provider to use and its
 * token, the first ad time and the interval between ads (both in seconds), and the ad unit of
 * each action.
 */
data class HeraConfigResponse(
    val provider: String?,
    val firstAdTime: Long,
    val adInterval: Long,
    val providerToken: String?,
    val actions: Map<String, AdInfo>?
)
