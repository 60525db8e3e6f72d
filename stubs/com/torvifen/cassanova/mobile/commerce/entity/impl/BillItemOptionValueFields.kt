// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Which fields of a [BillItemOptionValue] to return (see [BillFields]).
 */
data class BillItemOptionValueFields(
    val idOptionValue: Boolean? = null,
    val price: Boolean? = null,
    val percentagePrice: Boolean? = null,
    val optionValue: OptionValueFields? = null,
)
