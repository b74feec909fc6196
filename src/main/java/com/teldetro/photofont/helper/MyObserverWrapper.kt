package com.teldetro.photofont.helper

import androidx.lifecycle.Observer

/**
 * Holds the observer that SingleLiveEvent registers for an owner, so it can be found again by
 * that owner.
 */
class MyObserverWrapper<T>(val observer: Observer<T>)
