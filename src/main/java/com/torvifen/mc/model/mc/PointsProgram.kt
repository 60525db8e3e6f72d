package com.torvifen.mc.model.mc

import java.math.BigDecimal
import org.joda.time.DateTime

/**
 * A points program with the customer's points in it, for the list and the detail; id opens its
 * detail and description holds HTML. A data class, because lists compare items by equality.
 */
data class PointsProgram(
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
