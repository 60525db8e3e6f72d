// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

import java.math.BigDecimal

/**
 * An option value chosen on a bill row, with a fixed [price] or a [percentagePrice].
 */
data class BillItemOptionValue(
    val idOptionValue: String? = null,
    val price: BigDecimal? = null,
    val percentagePrice: BigDecimal? = null,
    val optionValue: OptionValue? = null,
)
