/*
 * Holds one pager item with three Int fields and nullable header and detail text.
 */
package com.teldetro.photofont.model

data class PagerFeedItem(var backgroundImage: Int, var headerText: String?, var detailText: String?, var textColor: Int, var button: Int)
