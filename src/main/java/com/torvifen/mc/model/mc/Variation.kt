package com.torvifen.mc.model.mc

import java.math.BigDecimal

/**
 * A price variation of the given type; variation is the amount.
 */
class Variation(
    val type: McVariationType,
    val variation: BigDecimal
)
