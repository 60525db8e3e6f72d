// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Which fields of a [BillItem] to return (see [BillFields]).
 */
data class BillItemFields(
    val rowNumber: Boolean? = null,
    val idItem: Boolean? = null,
    val idSku: Boolean? = null,
    val idCategory: Boolean? = null,
    val idDepartment: Boolean? = null,
    val idTax: Boolean? = null,
    val quantity: Boolean? = null,
    val price: Boolean? = null,
    val percentageVariation: Boolean? = null,
    val variationType: Boolean? = null,
    val hasVariation: Boolean? = null,
    val shippingCost: Boolean? = null,
    val sku: SkuFields? = null,
    val itemOptionValues: BillItemOptionValueFields? = null,
)
