package com.teldetro.ares.helper

/**
 * Base of the app's own init response model; CacheManager.readObject parses the cached init
 * response into the app's subclass.
 */
open class AresInitResponse
