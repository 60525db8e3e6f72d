/*
 * Describes one cart line: the chosen product and sku, unit and total price, quantity, catalog and
 * tax references, availability flags, optional stock level, and the option values picked for it.
 */
package com.torvifen.mc.model.mc

import java.math.BigDecimal

class CartItem(val id: Long,
                    val categoryId: String,
                    val itemId: String,
                    val skuId: String,
                    val price: BigDecimal,
                    val quantity: BigDecimal,
                    val totalPrice: BigDecimal,
                    val soldByWeight: Boolean,
                    val itemDescription: String,
                    val skuDescription: String,
                    val imageUrl: String?,
                    val departmentId: String,
                    val taxId: String,
                    val productChanged: Boolean,
                    val productNotAvailable: Boolean,
                    val stockLevel: BigDecimal?,
                    val options: List<Option>,
                    val skuOptions: List<SkuOption>) {

    /**
     * An option value may carry an absolute price, a percentage price or neither, since both are
     * nullable.
     */
    class Option(val optionValueId: String, val type: McOptionValueType, val price: BigDecimal?, val percentagePrice: BigDecimal?, val optionValueDescription: String)

    /**
     * A sku option holds only the value and its label, with no price.
     */
    class SkuOption(val optionValueId: String, val optionValueDescription: String)
}
