/*
 * Abstract base for view models that must react to language changes.
 */
package com.teldetro.photofont.viewmodel

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {
    protected abstract fun onLanguageChanged()

    fun getStaticKeys(code: String) {
    }
}
