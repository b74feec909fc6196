/*
 * Splash screen view model that adds nothing to AresViewModel's behavior.
 */
package com.teldetro.photofont.viewmodel

import com.teldetro.ares.base.AresViewModel
import com.teldetro.ares.base.BaseNavigator

class SplashViewModel : AresViewModel<BaseNavigator>()
