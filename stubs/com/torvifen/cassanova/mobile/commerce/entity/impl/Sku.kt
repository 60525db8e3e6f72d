// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class Sku(
    val id: String? = null,
    val descriptionLabel: String? = null,
    val item: Item? = null,
    val prices: List<Price>? = null,
    val skuOptionValues: List<SkuOptionValue>? = null,
    val stockConfigs: List<StockConfig>? = null,
)
