// Stand-in for the Kairos paywall SDK (kairos.core), which no registry here serves: it keeps the
// user properties it is given and publishes the paywall's events on the SDK event bus.
//
// API for the paywall: Kairos.publish(KairosEvent.PAYWALL_OPENED / PAYWALL_PURCHASE_SUCCESS / CLOSED)
package kairos.core

import kairos.core.models.KairosEvent
import manager.eventbus.EventBus
import manager.eventbus.EventModel

object Kairos {

    var language: String? = null
        private set
    var locale: String? = null
        private set

    fun updateUserProperties(language: String, locale: String) {
        this.language = language
        this.locale = locale
    }

    /** Tells the bus's subscribers (the app's activities) what the paywall did. */
    fun publish(event: KairosEvent) {
        EventBus.publish(EventModel(event.value))
    }
}
