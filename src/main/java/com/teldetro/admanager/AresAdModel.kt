package com.teldetro.admanager

/**
 * One ad placement: its id on the provider's network.
 */
data class AresAdModel(
    val adId: String,
    val adProvider: AdProvider
)
