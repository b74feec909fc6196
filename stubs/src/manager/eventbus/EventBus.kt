// Stand-in for the maker's SDK event bus (manager.eventbus), which no registry here serves: a small
// working Rx bus that the SDK stand-ins (AttributionAgent, Kairos) publish on.
package manager.eventbus

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

/**
 * An event on the bus; [type] tells subscribers what happened.
 */
data class EventModel(val type: Int, val data: Any? = null)

object EventBus {

    /**
     * Delivers each event to the subscribers present when it is published, on the publishing
     * thread. An event published before a subscribe is not seen by that subscriber.
     */
    private val subject = PublishSubject.create<EventModel>().toSerialized()

    fun subscribe(consumer: Consumer<EventModel>): Disposable = subject.subscribe(consumer)

    fun publish(event: EventModel) {
        subject.onNext(event)
    }
}
