/*
 * Forwards every language change to the optional listener as a true flag.
 */
package com.teldetro.photofont.viewmodel

import com.teldetro.photofont.helper.AresGenericInterface

class GeneralViewModel(val listener : AresGenericInterface<Boolean>?) : BaseViewModel() {

    override fun onLanguageChanged() {
        listener?.onAction(true)
    }
}
