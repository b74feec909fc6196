/*
 * Wraps the search results list, which may be null, so callers must check it.
 */
package com.teldetro.photofont.model

data class StockSearchImagesDataModel(
        var data:ArrayList<StockSearchImagesModel>?
)
