/*
 * Extends AresInitResponse with nullable data and meta fields that both start as null.
 */
package com.teldetro.photofont.model

import com.teldetro.ares.helper.AresInitResponse

class PhotoFontInitResponse: AresInitResponse() {
    var data: Data? = null

    var meta : Meta? = null
}
