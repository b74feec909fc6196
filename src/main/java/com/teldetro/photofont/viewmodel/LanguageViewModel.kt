/*
 * Relays a language change to the listener passed in by calling its onFinished; when the listener
 * is null, nothing happens.
 */
package com.teldetro.photofont.viewmodel

import com.teldetro.photofont.helper.Communication

class LanguageViewModel(languageChangelistener: Communication.CountDownTimerListener?) : BaseViewModel() {

    private var countDownTimerListener: Communication.CountDownTimerListener? = null

    override fun onLanguageChanged() {
        countDownTimerListener?.onFinished()
    }

    init {
        countDownTimerListener = languageChangelistener
    }
}
