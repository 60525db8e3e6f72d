/*
 * Plain holder of a sales point's display data; image, contact fields, coordinates and the limit
 * flag may each be null.
 */
package com.torvifen.mc.model.mc

import java.math.BigDecimal

class McSalesPointDetails(
    val name: String,
    val address: String,
    val salesPointId: Long,
    val imageUrl: String?,
    val phone: String?,
    val email: String?,
    val latitude: BigDecimal?,
    val longitude: BigDecimal?,
    val documentsLimitExceeded: Boolean?
)
