package hera.utils

import android.app.Activity

/**
 * The screen density in dots per inch, sent with the user properties.
 */
fun Activity.getDpi(): Int = resources.displayMetrics.densityDpi
