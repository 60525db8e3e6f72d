// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * One option value that identifies a sku, through its binding.
 */
data class SkuOptionValue(
    val optionValueBinding: OptionValueBinding? = null,
)
