package com.torvifen.mc.model.mc

import java.math.BigDecimal

/**
 * The mobile commerce settings of a sales point. Amounts are null when not set: no minimum order,
 * no shipping cost, no free-shipping threshold. workingTimeSlotSize and
 * minimumOrderProcessingTime are minutes, as McOrderNetworkSource.getOrderTimeSlots takes them.
 */
class McSalesPoint(
    val idSalesPoint: Long,
    val name: String,
    val city: String,
    val licenseType: LicenseType,
    val mobileCommerceEnabled: Boolean,
    val minimumOrderAmount: BigDecimal?,
    val shippingCost: BigDecimal?,
    val shippingFeeThreshold: BigDecimal?,
    val deliveryModes: List<McDeliveryMode>,
    val workingTimeSlotSize: Int?,
    val minimumOrderProcessingTime: Int?,
    val tables: List<TableQr>
)
