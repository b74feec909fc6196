// Stand-in for the Zotlo billing SDK's models (manager.zotlo.models), which no registry here serves.
package manager.zotlo.models

enum class ZotloEnvironment {
    PRODUCTION
}

/**
 * Who is buying: the device, its country and the app's own user id (may be empty).
 */
data class ZotloUserProperties(val deviceId: String, val country: String, val userId: String)

/**
 * The answer to a purchase: [purchased] is false when the purchase was not completed.
 * [expireDate] is the subscription's end when purchased, else empty.
 */
data class ZotloPurchaseResult(val productId: String, val purchased: Boolean, val expireDate: String = "")
