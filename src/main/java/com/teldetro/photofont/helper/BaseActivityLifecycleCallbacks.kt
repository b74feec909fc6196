/*
 * Abstract activity lifecycle callbacks that implement nothing, so concrete subclasses must.
 */
package com.teldetro.photofont.helper

import android.app.Application

abstract class BaseActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks
