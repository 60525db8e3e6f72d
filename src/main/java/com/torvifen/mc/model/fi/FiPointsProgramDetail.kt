package com.torvifen.mc.model.fi

import java.math.BigDecimal
import org.joda.time.DateTime

/**
 * A points program with the customer's points in it, for the list and the detail; description
 * holds HTML. A data class, because lists compare items by equality.
 */
data class FiPointsProgramDetail(
    val id: Long,
    val name: String,
    val description: String?,
    val image: String?,
    val startDate: DateTime?,
    val endDate: DateTime?,
    val points: BigDecimal,
    val rules: List<Rule>
) {
    /**
     * What the rule says, and the points it gives (or costs, for a prize); points may be unknown.
     */
    data class Rule(
        val description: String,
        val points: BigDecimal?
    )
}
