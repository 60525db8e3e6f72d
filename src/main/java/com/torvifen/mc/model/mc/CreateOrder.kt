package com.torvifen.mc.model.mc

import java.math.BigDecimal
import org.joda.time.DateTime

/**
 * An order to submit for a sales point. dueDate, destinationAddress, otherDeliveryDestination and
 * idTable are set only when the delivery mode needs them.
 */
class CreateOrder(
    val idSalesPoint: Long,
    val idFidelityIdentifier: Long,
    val amount: BigDecimal,
    val paymentType: PaymentType,
    val deliveryMode: McDeliveryMode,
    val dueDate: DateTime?,
    val destinationAddress: Address?,
    val otherDeliveryDestination: String?,
    val idTable: String?,
    val phoneNumber: String?,
    val transportNote: String?,
    val note: String?,
    val items: List<Item>
) {

    /**
     * One order row: a product (the ids, quantity and price), a shipping fee (shippingCost true)
     * or a percentage variation (variation and variationType). cartItemId links a product row
     * back to its cart line.
     */
    class Item(
        val cartItemId: Long?,
        val rowNumber: Int,
        val idItem: String?,
        val idSku: String?,
        val idCategory: String?,
        val idDepartment: String?,
        val idTax: String?,
        val quantity: BigDecimal?,
        val price: BigDecimal?,
        val variation: BigDecimal?,
        val variationType: McVariationType?,
        val shippingCost: Boolean,
        val note: String?,
        val optionValues: List<OptionValue>?
    )

    /**
     * A chosen option: a fixed price or a percentagePrice, either may be null.
     */
    class OptionValue(
        val idOptionValue: String,
        val price: BigDecimal?,
        val percentagePrice: BigDecimal?
    )
}
