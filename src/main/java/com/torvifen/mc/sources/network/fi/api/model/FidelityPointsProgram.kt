package com.torvifen.mc.sources.network.fi.api.model

import java.math.BigDecimal

/**
 * A points program with the signed-in customer's points in it. description holds HTML; dates are
 * ISO-8601 instants.
 */
data class FidelityPointsProgram(
    val id: Long? = null,
    val name: String? = null,
    val description: String? = null,
    val image: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val points: BigDecimal? = null,
    val rules: List<Rule>? = null
) {
    /**
     * What the rule says, and the points it gives (or costs, for a prize).
     */
    data class Rule(
        val description: String? = null,
        val points: BigDecimal? = null
    )
}
