package com.torvifen.mc.sources.network.mc.api.model

/**
 * The skus whose stock is asked for.
 */
data class SkuFilter(
    val ids: List<String>
)
