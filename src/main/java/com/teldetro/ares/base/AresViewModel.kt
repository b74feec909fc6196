package com.teldetro.ares.base

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import com.teldetro.ares.helper.CacheManager
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * View model of an Ares screen: an androidx ViewModel that data binding observes, so a bound
 * layout re-reads its expressions on notifyPropertyChanged (id 0, BR._all, for all of them).
 */
abstract class AresViewModel<N : BaseNavigator> : ViewModel(), Observable, KoinComponent {

    val cacheManager: CacheManager by inject()

    private val callbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        callbacks.notifyCallbacks(this, fieldId, null)
    }

    fun notifyChange() {
        callbacks.notifyCallbacks(this, 0, null)
    }
}
