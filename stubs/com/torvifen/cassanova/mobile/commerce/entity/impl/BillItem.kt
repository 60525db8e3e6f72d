// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.VariationType
import java.math.BigDecimal

/**
 * One row of a bill: a product (a sku with its options), a shipping cost row or a percentage
 * variation row.
 */
data class BillItem(
    val rowNumber: Int? = null,
    val idItem: String? = null,
    val idSku: String? = null,
    val idCategory: String? = null,
    val idDepartment: String? = null,
    val idTax: String? = null,
    val quantity: BigDecimal? = null,
    val price: BigDecimal? = null,
    val percentageVariation: BigDecimal? = null,
    val variationType: VariationType? = null,
    val hasVariation: Boolean? = null,
    val shippingCost: Boolean? = null,
    val note: String? = null,
    val sku: Sku? = null,
    val itemOptionValues: List<BillItemOptionValue>? = null,
)
