/*
 * A MutableLiveData whose observe overload stores each observer wrapper under the owner's class
 * name and then registers the wrapper's inner observer. Every setValue, including the null one
 * from call(), adds one to version.
 */
package com.teldetro.photofont.helper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import java.util.HashMap

class SingleLiveEvent<T> : MutableLiveData<T>() {

    private var observerWrapper: MyObserverWrapper<T>? = null
    var version = 0
        private set
    private val observerWrapperMap = HashMap<String, MyObserverWrapper<T>>()

    fun observe(owner: LifecycleOwner, observerWrapper: MyObserverWrapper<T>) {
        // A second owner of the same class replaces the earlier wrapper in the map.
        observerWrapperMap[owner.javaClass.name] = observerWrapper;
        super.observe(owner, observerWrapper.observer)
    }

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }


    fun call() {
        value = null
    }

    fun removeOwner(owner: LifecycleOwner) {

        val name = owner.javaClass.name

        for (key in observerWrapperMap.keys) {
            if (key == name) {
                (observerWrapperMap.values as MutableCollection<MyObserverWrapper<T>?>).remove(observerWrapperMap[name])
                break
            }
        }
    }

}
