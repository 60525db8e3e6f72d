/*
 * Builds the cart screen's display state from plain values, turning each cart line and the cart
 * totals into ready-to-show strings, visibility flags and error flags. Every derived value is
 * computed once, when the object is constructed, from the constructor data. Item-level flags
 * combine into hasError. The cart-level subtotal feeds the minimum-order check and the total after
 * variation.
 */
package com.torvifen.mc.ui.cart

import com.torvifen.mc.common.permute
import com.torvifen.mc.common.toPercentageString
import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.common.toQuantityString
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.McOptionValueType
import com.torvifen.mc.singleton.getString
import java.math.BigDecimal

data class CartViewState(
    val isLogged: Boolean,
    val items: List<Item>,
    val salePoint: String?,
    val minimumOrderAmount: BigDecimal?,
    val variation: BigDecimal?
) {
    data class Item(
        val cartItemId: Long,
        val itemId: String,
        val skuId: String,
        val itemDescription: String,
        val skuDescription: String,
        val price: BigDecimal,
        val imageUrl: String?,
        val quantity: BigDecimal,
        val options: List<Option>,
        val features: List<Feature>,
        val stockLevel: BigDecimal?,
        val cartQuantity: BigDecimal,
        val productChanged: Boolean,
        val productNotAvailable: Boolean
    ) {
        data class Feature(
            val optionValueId: String,
            val description: String
        )

        data class Option(
            val optionValueId: String,
            val type: McOptionValueType,
            val description: String
        ) {
            /**
             * NEGATIVE options get a "- " prefix, POSITIVE options get "+ ", and any other type
             * shows the bare description.
             */
            val display: String
                get() = when(type) {
                    McOptionValueType.NEGATIVE -> "- "
                    McOptionValueType.POSITIVE -> "+ "
                    else -> ""
                } + description
        }

        val priceDisplay = price.toPriceString()

        val quantityDisplay = quantity.toQuantityString()

        /**
         * For item "Shirt" with features "Red" and "L", this builds one string per list that
         * permute returns, each joined with the item prefix, such as "Shirt - Red - L".
         */
        private val featureCombinations = features.map { it.description }.permute().map { permutation ->
            permutation.joinToString(separator = " - ", prefix = "$itemDescription - ")
        }

        // Hidden when the SKU description only repeats the item description, alone or followed by its features
        val skuDescriptionVisible = skuDescription.isNotEmpty() &&
                skuDescription != itemDescription &&
                !featureCombinations.contains(skuDescription)

        val skuOptionsVisible = features.isNotEmpty()
        val skuOptionsDisplay = features.joinToString(separator = ", ") { it.description }

        val optionsVisible = options.isNotEmpty()
        val optionsDisplay = options.joinToString(", ") { it.display }

        val stockLevelVisible = stockLevel != null
        /**
         * A positive stock shows the availability text, zero or negative stock shows
         * not-available, and null shows an empty string.
         */
        val stockLevelDisplay: String = when {
            stockLevel != null && stockLevel > BigDecimal.ZERO -> getString(R.string.cart_item_availability, stockLevel.toQuantityString())
            stockLevel != null && stockLevel <= BigDecimal.ZERO -> getString(R.string.cart_item_product_not_available)
            else -> ""
        }

        /**
         * A negative stock level never raises this error. With stock 3 and cartQuantity 5, the
         * flag is set and the excess is 2.
         */
        val cartAvailabilityErrorVisible = stockLevel != null && stockLevel >= BigDecimal.ZERO && cartQuantity > stockLevel
        val cartAvailabilityErrorDisplay = if(cartAvailabilityErrorVisible) {
            // stockLevel is non-null whenever the flag is true.
            getString(R.string.cart_item_quantity_over_availability, (cartQuantity - stockLevel!!).toQuantityString())
        } else {
            ""
        }

        val hasProductError: Boolean = productChanged || productNotAvailable
        val hasError: Boolean = cartAvailabilityErrorVisible || hasProductError
    }

    /**
     * The subtotal uses quantity, not cartQuantity. For example, 2 × 10 plus 1 × 5 gives 25.
     */
    val subTotal: BigDecimal = items.fold(BigDecimal.ZERO) { subTotal, item ->
        subTotal + (item.price * item.quantity)
    }
    val displaySubTotal: String = subTotal.toPriceString()
    val displayMinimumAmount: String? = minimumOrderAmount?.let { "$displaySubTotal / ${it.toPriceString()}" }
    val displayVariation: String? = variation?.toPercentageString()
    /**
     * A null minimum counts as satisfied.
     */
    val minimumAmountSatisfied: Boolean = minimumOrderAmount == null || subTotal >= minimumOrderAmount
    /**
     * variation is treated as a percentage taken off the subtotal. For example, 10 on a subtotal
     * of 200 gives 200 × 0.9 = 180, and a negative variation increases the total.
     */
    val totalPrice: BigDecimal = variation?.let { subTotal * (BigDecimal.ONE - it.divide(BigDecimal(100))) } ?: subTotal
    val displayTotalPrice: String = totalPrice.toPriceString()
}
