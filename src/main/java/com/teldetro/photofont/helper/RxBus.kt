package com.teldetro.photofont.helper

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * App-wide event bus: listeners subscribe by the event's class and get only the events published
 * after they subscribed.
 */
object RxBus {

    private val publisher = PublishSubject.create<Any>().toSerialized()

    fun publish(event: Any) {
        publisher.onNext(event)
    }

    fun <T> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)
}
