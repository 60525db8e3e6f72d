package com.torvifen.mc.sources.network.fi.api.model

import java.math.BigDecimal

/**
 * A prepaid (credit) account of the signed-in customer; currency is an ISO 4217 code.
 */
data class PrepaidAccount(
    val id: Long? = null,
    val name: String? = null,
    val balance: BigDecimal? = null,
    val currency: String? = null
)

/**
 * A movement of a prepaid account: a top-up (positive amount) or a purchase (negative); datetime
 * is an ISO-8601 instant.
 */
data class PrepaidAccountTransaction(
    val id: Long? = null,
    val datetime: String? = null,
    val amount: BigDecimal? = null,
    val description: String? = null,
    val salesPointName: String? = null
)
