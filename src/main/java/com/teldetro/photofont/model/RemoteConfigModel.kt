/*
 * Holds a stage flag defaulting to true, a prod flag defaulting to false, and a device id.
 */
package com.teldetro.photofont.model

data class RemoteConfigModel(
    var stage: Boolean? = true,
    var prod: Boolean? = false,
    var device_id: String? = ""
)
