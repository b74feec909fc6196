package hera.models

/**
 * The ad unit that the config names for one action. [ignoreTimer] lets the ad show whatever the
 * interval says.
 */
data class AdInfo(
    val unitId: String?,
    val ignoreTimer: Boolean?
)
