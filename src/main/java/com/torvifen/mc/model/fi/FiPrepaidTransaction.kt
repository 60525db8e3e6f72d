package com.torvifen.mc.model.fi

import java.math.BigDecimal
import org.joda.time.DateTime

/**
 * A movement of a prepaid account: a top-up has a positive amount, a purchase a negative one.
 */
data class FiPrepaidTransaction(
    val id: Long,
    val datetime: DateTime,
    val amount: BigDecimal,
    val description: String?,
    val salesPointName: String?
)
