package com.teldetro.ares.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.teldetro.ares.data.model.BackendSubscriptionResult
import com.teldetro.aresbus.AresBus
import io.reactivex.disposables.Disposable

/**
 * Fragment base of the Ares screens: from onCreate to onDestroy it receives the AresBus events
 * in [listener], and subscription outcomes in [listenSubscriptionState].
 */
abstract class AresFragment : Fragment() {

    private var busDisposable: Disposable? = null

    val lifecycleRegistry: Lifecycle
        get() = lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        busDisposable = AresBus.listen().subscribe { listener(it) }
    }

    override fun onDestroy() {
        busDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Every AresBus event, on the main thread.
     */
    open fun listener(event: Any) {
        if (event is BackendSubscriptionResult) {
            listenSubscriptionState(event.isPremium, event.expireDate, event)
        }
    }

    open fun listenSubscriptionState(isPremium: Boolean, expire: String, data: BackendSubscriptionResult) {
    }
}
