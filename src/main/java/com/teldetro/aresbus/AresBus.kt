package com.teldetro.aresbus

import android.os.Handler
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The bus the Ares screens listen on: network results, landing results and plain string messages
 * reach every open AresViewModelActivity and AresFragment through their `listener(event)`.
 *
 * Events are delivered on the main thread, in the order they were published. A publish made on
 * the main thread reaches the subscribers before publish returns; one made elsewhere is posted to
 * the main thread first.
 */
object AresBus {

    private val subject = PublishSubject.create<Any>().toSerialized()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun publish(event: Any) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            subject.onNext(event)
        } else {
            mainHandler.post { subject.onNext(event) }
        }
    }

    /**
     * A PublishSubject: only events published after subscribing are seen.
     */
    fun listen(): Observable<Any> = subject
}
