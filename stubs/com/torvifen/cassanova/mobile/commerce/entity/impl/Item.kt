// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * A catalogue item with its prices, skus, images and option bindings.
 */
data class Item(
    val id: String? = null,
    val idCategory: String? = null,
    val idDepartment: String? = null,
    val description: String? = null,
    val descriptionExtended: String? = null,
    val soldByWeight: Boolean? = null,
    val category: Category? = null,
    val department: Department? = null,
    val itemImages: List<ItemImage>? = null,
    val prices: List<Price>? = null,
    val sku: List<Sku>? = null,
    val optionBindings: List<OptionBinding>? = null,
    val optionValueBindings: List<OptionValueBinding>? = null,
)
