package com.torvifen.mc.ui.products.products

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the products destination (Screen.McScreen.ProductsScreen.Products): the
 * category whose products to list, or the text to search; either may be null (absent).
 */
data class ProductsFragmentArgs(
    val categoryId: String? = null,
    val query: String? = null
) : NavArgs {

    /**
     * A null argument is still written under its key; fromBundle reads it back as null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("categoryId", this.categoryId)
        result.putString("query", this.query)
        return result
    }

    companion object {
        /**
         * Both arguments are nullable and default to null, so a missing key reads as null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductsFragmentArgs {
            // Set before any read, so the bundle is read with this app's class loader.
            bundle.classLoader = ProductsFragmentArgs::class.java.classLoader
            // Checking containsKey first means a missing key and a stored null both give null.
            val __categoryId: String? = if (bundle.containsKey("categoryId")) bundle.getString("categoryId") else null
            val __query: String? = if (bundle.containsKey("query")) bundle.getString("query") else null
            return ProductsFragmentArgs(__categoryId, __query)
        }
    }
}
