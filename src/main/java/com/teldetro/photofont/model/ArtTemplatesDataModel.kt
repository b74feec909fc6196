/*
 * Pairs a list of general templates with the link routes that go with them.
 */
package com.teldetro.photofont.model

import java.util.ArrayList

data class ArtTemplatesDataModel(
    var data: ArrayList<GeneralTemplateModel>,
    var links: LinkRoutes
)
