package com.teldetro.photofont.helper

/**
 * The ad manager the screens inject as a Koin single. Ads are loaded and shown through Hera, so it
 * holds nothing of its own.
 */
class AdManagerModule
