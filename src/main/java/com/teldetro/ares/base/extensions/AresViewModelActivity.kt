package com.teldetro.ares.base.extensions

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import com.teldetro.ares.base.AresViewModel
import com.teldetro.ares.base.BaseNavigator
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.data.model.BackendSubscriptionResult
import com.teldetro.ares.helper.CacheManager
import com.teldetro.ares.helper.dialog.AresDialog
import com.teldetro.ares.landing.AresLanding
import com.teldetro.aresbus.AresBus
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

/**
 * Activity base of the Ares screens. onCreate sets the content view from [getLayoutResId]
 * through data binding, so [binding] exists right after super.onCreate; [vm] is not read here,
 * so a subclass may create it lazily from [binding]. From onCreate to onDestroy the activity
 * receives the AresBus events in [listener].
 */
abstract class AresViewModelActivity<T : ViewDataBinding, N : BaseNavigator, V : AresViewModel<N>> : AppCompatActivity() {

    lateinit var binding: T
        private set

    abstract val vm: V

    abstract fun getLayoutResId(): Int

    val cacheManager: CacheManager by inject()

    /**
     * Resolved from the Koin root scope on first use, then reused for this activity.
     */
    val aresLanding: AresLanding by lazy { getKoin().rootScope.get<AresLanding>(AresLanding::class, null, null) }

    val lifecycleRegistry: Lifecycle
        get() = lifecycle

    /**
     * The screen's alert dialog: described with dialog.set, shown with [showDialog].
     */
    val dialog: AresDialog by lazy { AresDialog(this) }

    private var busDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutResId())
        binding.lifecycleOwner = this
        busDisposable = AresBus.listen().subscribe { listener(it) }
    }

    override fun onDestroy() {
        busDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Every AresBus event, on the main thread. Subscription outcomes go on to
     * [listenSubscriptionState]; they and new static keys then ask for [needToChangeView].
     */
    open fun listener(event: Any) {
        if (event is BackendSubscriptionResult) {
            listenSubscriptionState(event.isPremium, event.expireDate, event)
            needToChangeView(SUBSCRIPTION_CHANGED, event.isPremium.toString())
        } else if (event is AresModelWrapper && event.name == "STATIC_KEYS_RESPONSE") {
            needToChangeView(LANGUAGE_CHANGED, cacheManager.language)
        }
    }

    open fun listenSubscriptionState(isPremium: Boolean, expire: String, data: BackendSubscriptionResult) {
    }

    /**
     * The shown content depends on something that changed: [reason] is SUBSCRIPTION_CHANGED
     * (result "true"/"false": premium or not) or LANGUAGE_CHANGED (result: the language code).
     */
    open fun needToChangeView(reason: String?, result: String?) {
    }

    fun showDialog() = dialog.show()

    fun dismissDialog() = dialog.dismiss()

    fun toast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val SUBSCRIPTION_CHANGED = "SUBSCRIPTION_CHANGED"
        const val LANGUAGE_CHANGED = "LANGUAGE_CHANGED"
    }
}
