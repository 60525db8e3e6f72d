/*
 * Immutable model of one product: its ids, descriptions, image URLs and base price, plus the
 * options offered on it, the SKU option dimensions and the SKUs themselves. ProductDetail is a
 * data class, but its nested types are plain classes, so the generated equality compares nested
 * instances by reference.
 */
package com.torvifen.mc.model.mc

import java.math.BigDecimal

data class ProductDetail(
    val itemId: String,
    val categoryId: String,
    val departmentId: String,
    val taxId: String,
    val itemDescription: String,
    val itemDescriptionExtended: String?,
    val itemImagesUrls: List<String>,
    val itemPrice: Price,
    val options: List<Option>,
    val skuOptions: List<SkuOption>,
    val skus: List<Sku>,
    val soldByWeight: Boolean,
    val cartItem: CartItem?,
) {
    /**
     * Being a plain class, two Price instances with equal fields are not equal, and neither is
     * their hash code.
     */
    class Price(
        val price: BigDecimal,
        val isPercentage: Boolean
    )

    class Option(
        val optionId: String,
        val optionDescription: String,
        val optionValues: List<OptionValue>,
        val position: Int?,
    )

    /**
     * Unlike Sku, whose price is required, an option value may carry no price at all.
     */
    class OptionValue(
        val optionId: String,
        val optionValueId: String,
        val optionValueType: McOptionValueType,
        val optionValue: String,
        val price: Price?,
        val isDefault: Boolean,
        val position: Int?,
    )

    class SkuOption(
        val skuOptionId: String,
        val skuOptionDescription: String,
        val skuOptionValues: List<SkuOptionValue>,
    )

    class SkuOptionValue(
        val skuOptionId: String,
        val skuOptionValueId: String,
        val skuOptionValue: String
    )

    /**
     * Each binding repeats the id pair that a SkuOptionValue holds, and stockLevel may be null.
     */
    class Sku(
        val skuId: String,
        val skuDescription: String,
        val skuOptionBindings: List<SkuOptionBinding>,
        val skuPrice: Price,
        val stockLevel: BigDecimal?,
    )

    class SkuOptionBinding(
        val skuOptionId: String,
        val skuOptionValueId: String
    )
}
