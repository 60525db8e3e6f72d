// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Which fields of a [Sku] to return (see [BillFields]); [skuOptionValues] returns them whole.
 */
data class SkuFields(
    val id: Boolean? = null,
    val descriptionLabel: Boolean? = null,
    val skuOptionValues: Boolean? = null,
    val item: ItemFields? = null,
)
