package com.torvifen.mc.sources.network.mp.api.model

import java.math.BigDecimal

/**
 * Answer of `GET configuration/salesPoints/{idSalesPoint}`. Every field may be missing from the
 * JSON, so all are nullable.
 */
data class SalesPointDetailsResponse(
    val id: Long? = null,
    val name: String? = null,
    val street: String? = null,
    val zipCode: String? = null,
    val city: String? = null,
    val district: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val latitude: BigDecimal? = null,
    val longitude: BigDecimal? = null,
    val imageUrl: String? = null,
    val documentsLimitExceeded: Boolean? = null
)
