/*
 * Stores the listener passed at construction and refreshes all bound properties when the model is
 * created.
 */
package com.teldetro.photofont.viewmodel

import com.teldetro.ares.base.AresViewModel
import com.teldetro.ares.base.BaseNavigator
import com.teldetro.photofont.BR
import com.teldetro.photofont.helper.Communication

class LanguageViewModelAres(languageChangelistener: Communication.CountDownTimerListener?) :
    AresViewModel<BaseNavigator>() {

    private var countDownTimerListener: Communication.CountDownTimerListener? = null

    init {
        // BR._all refreshes every bound property
        notifyPropertyChanged(BR._all)
        // The field is declared above init, so its null initializer runs first and this assignment
        // is the value that is kept.
        countDownTimerListener = languageChangelistener
    }
}
