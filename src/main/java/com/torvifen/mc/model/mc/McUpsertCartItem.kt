/*
 * Describes one cart line with its SKU, unit and total price, quantity and selected options. The
 * nested types hold each chosen option value.
 */
package com.torvifen.mc.model.mc

import java.math.BigDecimal

class McUpsertCartItem(
    val id: Long?,
    val skuId: String,
    val stockLevel: BigDecimal?,
    val price: BigDecimal,
    val quantity: BigDecimal,
    val totalPrice: BigDecimal,
    val soldByWeight: Boolean,
    val itemDescription: String,
    val skuDescription: String,
    val itemId: String,
    val categoryId: String,
    val departmentId: String,
    val taxId: String,
    val imageUrl: String?,
    val options: List<Option>,
    val skuOptions: List<SkuOption>
) {

    /**
     * Unlike SkuOption, it adds the option type and a fixed or percentage price, either of which
     * may be null.
     */
    class Option(
        val optionValueId: String,
        val type: McOptionValueType,
        val price: BigDecimal?,
        val percentagePrice: BigDecimal?,
        val optionValueDescription: String
    )

    class SkuOption(
        val optionValueId: String,
        val optionValueDescription: String
    )
}
