package com.torvifen.mc.model.fi

import java.math.BigDecimal
import java.util.Currency

/**
 * A prepaid (credit) account with its balance; id opens its transactions. currency is null when
 * the backend sends none or an unknown code. A data class, because lists compare items by
 * equality.
 */
data class FiPrepaidAccount(
    val id: Long,
    val name: String,
    val balance: BigDecimal,
    val currency: Currency?
)
