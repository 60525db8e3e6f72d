// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * The category of an item, read for the option bindings the item inherits.
 */
data class Category(
    val optionBindings: List<OptionBinding>? = null,
    val optionValueBindings: List<OptionValueBinding>? = null,
)
