package com.teldetro.photofont.helper

/**
 * Base of the app's preference stores; AresPreferences keeps its storage keys on top of it.
 */
open class PreferencesManager
