package com.torvifen.mc.model.fi

import java.math.BigDecimal
import java.util.Currency

/**
 * A prepaid (credit) account with its balance; currency is null when the backend sends none or an
 * unknown code. A data class, because lists compare items by equality.
 */
data class FiPrepaidAccountDetail(
    val id: Long,
    val name: String,
    val balance: BigDecimal,
    val currency: Currency?
)
