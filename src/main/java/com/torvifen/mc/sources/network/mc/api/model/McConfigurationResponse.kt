package com.torvifen.mc.sources.network.mc.api.model

import java.math.BigDecimal

/**
 * Answer of `GET configuration/mobileCommerce`: the account with its currency, what the app may do
 * and the mobile commerce settings of each sales point. Every field may be missing from the JSON,
 * so all are nullable.
 */
data class McConfigurationResponse(
    val account: Account? = null,
    val app: App? = null,
    val salesPoints: List<SalesPoint>? = null
) {
    /**
     * The account the configuration belongs to. Its currency is the one the MobileCommerce amounts
     * are in.
     */
    data class Account(
        val id: Long? = null,
        val currency: Currency? = null
    )

    /** [code] is the ISO 4217 code, [numberOfDecimals] how many decimals amounts show. */
    data class Currency(
        val id: Long? = null,
        val code: String? = null,
        val numberOfDecimals: Int? = null
    )

    /**
     * What the app may do. marketplace means buying from many sales points, as the marketplace
     * order source does.
     */
    data class App(
        val mobileCommerce: Boolean? = null,
        val marketplace: Boolean? = null
    )

    /** [licenseType] and [deliveryModes] hold constant names (LicenseType, McDeliveryMode). */
    data class SalesPoint(
        val id: Long? = null,
        val name: String? = null,
        val city: String? = null,
        val licenseType: String? = null,
        val mobileCommerce: MobileCommerce? = null
    )

    /**
     * Amounts are BigDecimal so that currency values keep their exact decimals. A null enabled is
     * left for the caller to treat as it sees fit.
     */
    data class MobileCommerce(
        val enabled: Boolean? = null,
        val minimumOrderAmount: BigDecimal? = null,
        val shippingCost: BigDecimal? = null,
        val freeShippingThreshold: BigDecimal? = null,
        val deliveryModes: List<String>? = null,
        val workingTimeSlotSize: Int? = null,
        val minimumOrderProcessingTime: Int? = null,
        val tables: List<Table>? = null
    )

    /**
     * A table of the sales point, by id and display name.
     */
    data class Table(
        val id: String? = null,
        val name: String? = null
    )
}
