/*
 * One search result with a thumbnail and a source string, both null by default.
 */
package com.teldetro.photofont.model

import androidx.databinding.BaseObservable

data class StockSearchImagesModel(
        var thumbnail:String?=null,
        var source:String?=null
        ):BaseObservable()
