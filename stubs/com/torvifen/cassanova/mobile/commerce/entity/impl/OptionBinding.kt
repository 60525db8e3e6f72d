// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.BindingType

/**
 * Binds an option to an item or category. The app reads the binding type through
 * [getBindingType], so the property itself is private.
 */
data class OptionBinding(
    val idOption: String? = null,
    val option: Option? = null,
    val position: Int? = null,
    private val bindingType: BindingType? = null,
) {
    fun getBindingType(): BindingType? = bindingType
}
