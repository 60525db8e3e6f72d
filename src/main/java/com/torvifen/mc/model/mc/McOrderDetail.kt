/*
 * Holds an order together with its display rows and works out whether a copy action is offered.
 * Rows can only be built through the companion factories. Each row therefore carries product
 * fields, a shipping cost, or a variation amount, and leaves the other fields null.
 */
package com.torvifen.mc.model.mc

import java.math.BigDecimal
import java.util.Currency

data class McOrderDetail(
    val order: McOrder,
    val orderItems: List<McOrderItem>,
    val copyEnabled: Boolean
) {

    /**
     * True only when copying is enabled, neither the pay nor the retry button is shown, and the
     * status is CANCELED or REJECTED. It is computed once at construction and, being declared in
     * the body, is left out of equals and copy.
     */
    val copyButtonVisible =
        copyEnabled && !order.payButtonVisible && !order.retryButtonVisible && order.status in listOf(McExternalWorkflowStatus.CANCELED, McExternalWorkflowStatus.REJECTED)

    class McOrderItem private constructor(
        val rowNumber: Int,
        val description: String,
        val optionsDisplay: String?,
        val quantity: BigDecimal?,
        val price: BigDecimal?,
        val copyItem: McUpsertCartItem?,
        val shippingCost: BigDecimal?,
        val variation: BigDecimal?,
        val currency: Currency?
    ) {
        companion object {
            /**
             * Product row: quantity and price are non-null here, while shippingCost and variation
             * stay null.
             */
            fun item(number: Int, description: String, variant: String?, quantity: BigDecimal, price: BigDecimal, copyItem: McUpsertCartItem?, currency: Currency?) =
                McOrderItem(rowNumber = number, description = description, optionsDisplay = variant, quantity = quantity, price = price, copyItem = copyItem, shippingCost = null, variation = null, currency = currency)

            fun shipping(number: Int, description: String, price: BigDecimal) =
                McOrderItem(number, description, null, null, null, null, price, null, null)

            fun variation(number: Int, description: String, variation: BigDecimal) =
                McOrderItem(number, description, null, null, null, null, null, variation, null)
        }
    }
}
