// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Binds an option value to an item or category, with its own prices.
 */
data class OptionValueBinding(
    val idOptionValue: String? = null,
    val optionValue: OptionValue? = null,
    val prices: List<Price>? = null,
    val isDefault: Boolean? = null,
)
