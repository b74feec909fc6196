// Stand-in for the Kairos paywall SDK's event types (kairos.core.models), which no registry here
// serves.
package kairos.core.models

/**
 * Paywall events, published on manager.eventbus.EventBus with [value] as the event type.
 */
enum class KairosEvent(val value: Int) {
    PAYWALL_OPENED(1),
    PAYWALL_PURCHASE_SUCCESS(2),
    CLOSED(3)
}
