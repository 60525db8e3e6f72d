/*
 * Holds the cart lines with the sales point, minimum order amount and variation.
 */
package com.torvifen.mc.model.mc

import java.math.BigDecimal

class Cart(
        val items: List<CartItem>,
        val salesPoint: String?,
        val minimumOrderAmount: BigDecimal?,
        val variation: BigDecimal?
)
